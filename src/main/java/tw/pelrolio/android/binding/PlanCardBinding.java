/*
 * Gives typed access to a plan card: the CardView root, a LinearLayout found by main_content, and
 * the TextViews for plan name and plan date. The constructor copies the slots that mapBindings
 * fills through the static id table into fields, registers the binding on the root and calls
 * invalidateAll. The remaining methods only raise or clear dirtyFlags under the object lock and
 * never set view content.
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

public class PlanCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Sends main_content, tv_plan_name and tv_plan_date to slots 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final LinearLayout mainContentLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView planDateText;
    @NonNull
    public final TextView planNameText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_content, 1);
        viewsWithIds.put(R.id.tv_plan_name, 2);
        viewsWithIds.put(R.id.tv_plan_date, 3);
    }

    public PlanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 4 gives slots 0 to 3, with slot 0 taken by the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mainContentLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        // tv_plan_date is in slot 3 and tv_plan_name in slot 2, so the field order here does not
        // follow the slot order.
        this.planDateText = (TextView) bindings[3];
        this.planNameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind outside the lock.
     */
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
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag in the same locked step that reads it, so no invalidateAll is dropped in
        // between.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
