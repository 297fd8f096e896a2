/*
 * Binds a layout whose root frame layout holds a refresh layout and a recycler view found by id,
 * with no includes. The constructor maps three slots, stores them and marks the binding dirty. The
 * lifecycle methods only set, test or clear this binding's dirtyFlags under the object lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for a frame layout holding a refresh layout and a recycler view.
 */
public class RefreshRecyclerBinding4 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, refresh layout at 1 and recycler view (id rv) at 2, which gives the 3
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootLayout;

    public RefreshRecyclerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are counted, so invalidateAll uses the lowest bit, 0x1.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty after construction, so a pass is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, only the local flags decide whether work is pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, since this binding has no nested bindings to
            // run.
            this.dirtyFlags = 0;
        }

    }
}
