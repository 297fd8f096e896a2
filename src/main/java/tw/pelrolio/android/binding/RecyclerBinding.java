/*
 * Wraps a layout that holds a single RecyclerView under a LinearLayout root. The constructor gets
 * the two views from a two-slot mapBindings array, clears the root tag and attaches the binding to
 * the root. It ends with invalidateAll, which sets the dirty flag and schedules executeBindings.
 * That pass binds nothing and only resets the flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class RecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rl_view goes to slot 1. Slot 0 is the root.
        sViewsWithIds.put(R.id.rl_view, 1);
    }

    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final RecyclerView rlView;
    /**
     * Starts with all bits set, so a pass is pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 2 slots, one for the root and one for the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        // The support library RecyclerView type must match the view under R.id.rl_view, or the
        // cast throws.
        this.rlView = ((RecyclerView) bindings[1]);

        // Stores this binding on the root so the root can lead back to it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Leaves the timing of executeBindings to the framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reads and clears the flag under one lock, matching invalidateAll and hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
