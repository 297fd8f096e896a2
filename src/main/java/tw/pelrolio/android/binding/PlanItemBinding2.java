/*
 * Gives typed access to a plan list card: the CardView root, a LinearLayout found by ll_view, and
 * five TextViews. All are resolved once through the static id-to-slot table passed to mapBindings.
 * The constructor casts each slot into its field, registers the binding on the root and marks it
 * dirty. invalidateAll, hasPendingBindings and executeBindings coordinate only through dirtyFlags
 * under the object lock, and executeBindings writes to no view.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Table slots run from 1 to 6, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final TextView incidentNumText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    /**
     * Nonzero means a rebind is pending, and the value starts at -1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView planTimeText;
    @NonNull
    public final TextView stateText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_view, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_plan_time, 3);
        viewsWithIds.put(R.id.tv_incident_num, 4);
        // The id tv_nam is mapped to slot 5, which becomes nameText in the constructor.
        viewsWithIds.put(R.id.tv_nam, 5);
        viewsWithIds.put(R.id.tv_state, 6);
    }

    public PlanItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 7 covers slots 0 to 6. Raising the highest slot in the table also requires
        // raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.incidentNumText = (TextView) bindings[4];
        // This takes slot 5, the view found under R.id.tv_nam.
        this.nameText = (TextView) bindings[5];
        this.planTimeText = (TextView) bindings[3];
        this.stateText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Evaluated under the lock so that it agrees with the last write made by invalidateAll
            // or executeBindings.
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
