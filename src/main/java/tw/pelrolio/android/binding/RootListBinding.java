/*
 * Binds a layout whose root LinearLayout holds one RecyclerView, with no variables or includes,
 * and exposes that list as a field. The dirty flag, guarded by this object's lock, is set by
 * invalidateAll, checked by hasPendingBindings and cleared by executeBindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class RootListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rl_view takes slot 1 and the root is slot 0, which is why mapBindings is given a size of
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_view, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public RootListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are reserved, so bit 0 (0x1) is the invalidate-all flag.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass once every field is set.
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
        // Copy and reset happen together under the lock, so a flag set during this pass is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
