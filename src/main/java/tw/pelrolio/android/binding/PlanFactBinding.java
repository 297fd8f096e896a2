/*
 * Binds two recycler lists, mapped from the ids rl_plan and rl_fact, under a linear root,
 * resolving them by id when constructed. The binding has no variables. Its only state is the dirty
 * flag that invalidateAll sets and executeBindings clears, and hasPendingBindings reports whether
 * that flag is nonzero.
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

public class PlanFactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_plan, 1);
        // The slot numbers tie ids to fields: rl_plan fills slot 1 (planList) and rl_fact fills
        // slot 2 (factList). Swapping the numbers here swaps the two fields.
        viewsWithIds.put(R.id.rl_fact, 2);
    }
    // views
    @NonNull
    public final RecyclerView factList;
    @NonNull
    public final RecyclerView planList;
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public PlanFactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.factList = (RecyclerView) bindings[2];
        this.planList = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is private, so callers reach the root through the binding's root view
        // instead. Its layout tag is cleared once it has been captured from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
