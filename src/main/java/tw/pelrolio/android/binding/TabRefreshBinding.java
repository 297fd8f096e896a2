/*
 * Binds one screen's views: a title bar include, a TabLayout, a MaterialRefreshLayout, a
 * RecyclerView and an empty-content include, inside a LinearLayout and a RelativeLayout. The
 * constructor maps a seven-slot array, registers both includes as contained bindings and requests
 * the first rebind. invalidateAll(), hasPendingBindings() and executeBindings() deal with this
 * binding's flag under the lock and then with the title bar, followed by the empty-content
 * binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class TabRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final EmptyContentBinding includeNoContent;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout relativeRoot;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TabLayout tabLayout;
    private long mDirtyFlags = -1;

    static {
        // The title bar include goes under slot 0 into slot 2, and the empty-content include goes
        // under slot 1 into slot 3.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        // Slot 4, from the tab id, becomes tabLayout. Slots 5 and 6 become refresh and rvMain.
        viewsWithIds.put(R.id.tab, 4);
        viewsWithIds.put(R.id.refresh, 5);
        viewsWithIds.put(R.id.rv_main, 6);
    }

    public TabRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 2, so invalidateAll() uses 1 << 2 = 4.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        this.includeNoContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.titleBar = (ToolbarBinding) bindings[2];
        // Both includes are assigned and registered before invalidateAll(), which calls into each
        // of them.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        // Clears both container tags after mapping has placed them in slots 0 and 1.
        this.relativeRoot.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rvMain = (RecyclerView) bindings[6];
        this.tabLayout = (TabLayout) bindings[4];
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The included bindings are dirtied before requestRebind(), so the single pass covers them
        // too.
        titleBar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The empty-content binding is checked only when the title bar reports nothing pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear in one locked block, so an invalidateAll() racing this pass is either consumed or
            // left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar pass before the empty-content pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(includeNoContent);
    }
}
