package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

/**
 * Slots: 0 LinearLayout root, 1 RelativeLayout, 2 title bar, 3 no-content include, 4 rv_main.
 */
public class NoContentListBinding extends ViewDataBinding {
    /**
     * Must equal the count of 5 passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(5);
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
    public final RecyclerView rvMain;
    private long mDirtyFlags = -1;

    static {
        // Calls are keyed by their first argument, the parent slot, so listing slot 1 before slot
        // 0 changes nothing.
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_main, 4);
    }

    public NoContentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 2, so invalidateAll() uses 1 << 2 = 4.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
        this.includeNoContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both tagged parents, slots 0 and 1, have their tags cleared once captured.
        this.rootLayout.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.rvMain = (RecyclerView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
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
        // The title bar is checked before the no-content include, and any true ends the check.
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
            // Snapshot and reset under the lock that invalidateAll() also takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(includeNoContent);
    }
}
