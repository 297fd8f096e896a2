/*
 * Gives typed access to one unpaid-fee row: eight TextViews, two LinearLayout containers and the
 * select ImageView, all under a LinearLayout root. mapBindings fills eleven slots in a single walk
 * of the inflated tree, using the id table built in the static block. The constructor casts each
 * slot to its field, clears the root's tag, attaches the binding to the root and calls
 * invalidateAll. No variables are bound, so a later executeBindings pass only resets the dirty
 * flag to zero.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_arrears_detail: one unpaid fee of a room with its urge counts and select icon.
 */
public class FeeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cost_name, 1);
        sViewsWithIds.put(R.id.tv_fees_due_date, 2);
        sViewsWithIds.put(R.id.tv_debts_amount, 3);
        sViewsWithIds.put(R.id.tv_debts_late_amount, 4);
        sViewsWithIds.put(R.id.layout_urge_fees, 5);
        sViewsWithIds.put(R.id.tv_urge_fees_count, 6);
        sViewsWithIds.put(R.id.tv_send_letter_count, 7);
        sViewsWithIds.put(R.id.tv_arrears_type_name, 8);
        sViewsWithIds.put(R.id.layout_select, 9);
        // The select icon is cast to ImageView rather than TextView. If the layout changes that
        // view's type, the cast in the constructor fails when the row is inflated.
        sViewsWithIds.put(R.id.iv_select, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvFeesDueDate;
    @NonNull
    public final TextView tvDebtsAmount;
    @NonNull
    public final TextView tvDebtsLateAmount;
    @NonNull
    public final LinearLayout layoutUrgeFees;
    @NonNull
    public final TextView tvUrgeFeesCount;
    @NonNull
    public final TextView tvSendLetterCount;
    @NonNull
    public final TextView tvArrearsTypeName;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final ImageView ivSelect;

    private long mDirtyFlags = -1L;

    public FeeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids above. The array must reach the highest slot, so
        // a new id at slot 11 needs this raised to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCostName = (TextView) bindings[1];
        this.tvFeesDueDate = (TextView) bindings[2];
        this.tvDebtsAmount = (TextView) bindings[3];
        this.tvDebtsLateAmount = (TextView) bindings[4];
        this.layoutUrgeFees = (LinearLayout) bindings[5];
        this.tvUrgeFeesCount = (TextView) bindings[6];
        this.tvSendLetterCount = (TextView) bindings[7];
        this.tvArrearsTypeName = (TextView) bindings[8];
        this.layoutSelect = (LinearLayout) bindings[9];
        this.ivSelect = (ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
