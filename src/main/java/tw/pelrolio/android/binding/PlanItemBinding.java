/*
 * Exposes the views of a plan card, all found by ID: a private CardView root, a container
 * LinearLayout, and TextViews for the plan's name, date, three status labels and two check-point
 * labels. No values are bound here, and callers update these views through the public fields. The
 * dirty-flag methods only mark, report and clear a single refresh bit, so the rebind cycle
 * completes without touching any view.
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

public class PlanItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_plan_name, 2);
        sViewsWithIds.put(R.id.tv_plan_date, 3);
        sViewsWithIds.put(R.id.tv_plan_status_unstart, 4);
        sViewsWithIds.put(R.id.tv_plan_status_doing, 5);
        sViewsWithIds.put(R.id.tv_plan_status_completed, 6);
        sViewsWithIds.put(R.id.tv_must_check_point, 7);
        sViewsWithIds.put(R.id.tv_other_check_point, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvPlanDate;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanStatusCompleted;
    @NonNull
    public final TextView tvPlanStatusDoing;
    @NonNull
    public final TextView tvPlanStatusUnstart;

    public PlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: the CardView root at 0 and indexes 1 to 8 from sViewsWithIds. In
        // registration order these are the container, name, date, unstarted, doing, completed,
        // must check point and other check point.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llContainer = (LinearLayout) bindings[1];
        // The card is the only view reached through a layout binding tag, so it alone has its tag
        // cleared.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvMustCheckPoint = (TextView) bindings[7];
        this.tvOtherCheckPoint = (TextView) bindings[8];
        this.tvPlanDate = (TextView) bindings[3];
        this.tvPlanName = (TextView) bindings[2];
        this.tvPlanStatusCompleted = (TextView) bindings[6];
        this.tvPlanStatusDoing = (TextView) bindings[5];
        // Indexes 4, 5 and 6 are easy to mix up, and each status field must keep matching the ID
        // registered at that index.
        this.tvPlanStatusUnstart = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and the constructor's call here replaces the initial -1.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
