/*
 * Wraps a fee payment form with three fee detail labels, two text inputs, an amount label and a
 * pay control. The constructor maps each view into an array slot using the static id table and
 * casts each slot to its field. It then registers the binding on the root and calls invalidateAll
 * to request the first binding pass. No expressions are bound, so the pass only clears the dirty
 * flag that hasPendingBindings reads.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FeePaymentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 7. Slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_fee_project, 1);
        sViewsWithIds.put(R.id.tv_fee_standard, 2);
        sViewsWithIds.put(R.id.tv_fee_way, 3);
        sViewsWithIds.put(R.id.et_due_amount, 4);
        sViewsWithIds.put(R.id.et_fee_memo, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
    }

    /**
     * Holds the view found under R.id.et_due_amount in slot 4, as the constructor's cast shows.
     */
    @NonNull
    public final EditText etPaidAmount;

    @NonNull
    public final EditText etFeeMemo;

    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFeeProject;

    @NonNull
    public final TextView tvFeeStandard;

    @NonNull
    public final TextView tvFeeWay;

    @NonNull
    public final TextView tvPay;
    /**
     * Begins at -1 so a binding pass is pending from the start. executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FeePaymentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The count is 8, which is the root plus seven ids. It must exceed the largest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // bindings[4] is the EditText with id et_due_amount. bindings[5] is the memo field.
        this.etPaidAmount = ((EditText) bindings[4]);
        this.etFeeMemo = ((EditText) bindings[5]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Removes the layout tag from the root once it has served to find the root.
        this.layoutRoot.setTag(null);
        // Slot 6 is tv_amount and slot 7, below, is tv_pay.
        this.tvAmount = ((TextView) bindings[6]);
        this.tvFeeProject = ((TextView) bindings[1]);
        this.tvFeeStandard = ((TextView) bindings[2]);
        this.tvFeeWay = ((TextView) bindings[3]);
        this.tvPay = ((TextView) bindings[7]);

        // Links this binding to the root view for later lookup.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Defers executeBindings to the framework instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is due. That includes the initial -1 and the 1 set by
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
