/*
 * Binds a layout with two includes: a title bar placed directly in the root linear layout, and the
 * empty-content layout inside a frame layout. The same layout also holds a refresh layout, a
 * recycler view and an add button found by id. The constructor maps all seven slots once, assigns
 * and registers both nested bindings, then marks everything dirty. Each lifecycle method handles
 * dirtyFlags under the object lock and then applies the same step to the title bar binding first
 * and the empty-content binding second.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for a title bar over a refreshable recycler view with an add button and an empty-content include.
 */
public class FreshFabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: root 0, frame layout 1, title bar binding 2, empty-content binding 3,
        // refresh layout 4, recycler view 5, button 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The empty-content include lives in the view at index 1 and binds to slot 3, while the
        // next line puts the title bar include in the root and binds it to slot 2.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_fresh, 4);
        sViewsWithIds.put(R.id.rl_view, 5);
        sViewsWithIds.put(R.id.fab_add, 6);
    }

    @NonNull
    public final FloatingActionButton addFab;

    @Nullable
    public final ToolbarBinding titleBarBinding;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @Nullable
    public final EmptyContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final FrameLayout contentLayout;

    public FreshFabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are counted here, so bits 0 and 1 belong to them and the invalidate-all
        // flag becomes 0x4.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addFab = (FloatingActionButton) bindings[6];
        this.titleBarBinding = (ToolbarBinding) bindings[2];
        // Both nested bindings must be registered before invalidateAll runs, because it
        // dereferences each of them.
        setContainedBinding(titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContentBinding = (EmptyContentBinding) bindings[3];
        setContainedBinding(noContentBinding);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the two field bits, matching the count of 2 in the super call.
            dirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        noContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked before the empty-content layout, and the first pending binding
        // found ends the check with true.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (noContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nested bindings run in the same order used by invalidateAll and hasPendingBindings:
        // title bar, then empty content.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(noContentBinding);

    }
}
