/*
 * Binds a layout whose root RelativeLayout holds a RecyclerView and a floating action button, with
 * no variables and no includes. The constructor maps the views once. The dirty flag, guarded by
 * this object's lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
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
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class FabTypeListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root and the two id-only views take slots 1 and 2, so mapBindings
        // is called with a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_view, 1);
        sViewsWithIds.put(R.id.fab_type, 2);
    }

    @NonNull
    public final FloatingActionButton fabType;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public FabTypeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are reserved, so the invalidate-all flag is bit 0 (0x1).
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fabType = (FloatingActionButton) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Stores this binding as the root's tag so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only the pending flags are cleared.
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so a concurrent invalidateAll is
        // either seen now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
