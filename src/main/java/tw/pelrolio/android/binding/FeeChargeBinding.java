/*
 * Binds a form layout under a root LinearLayout with twenty views: ten text labels, seven text
 * inputs, a radio group and two radio buttons. No variables or includes are declared, so the class
 * only resolves the views once and exposes them as fields. Its dirty flag, guarded by this
 * object's lock, tracks whether a rebind is pending. The constructor maps the views and assigns
 * every field before calling invalidateAll, which sets the flag and schedules the rebind;
 * executeBindings later completes it by clearing the flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FeeChargeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 20 in this order and slot 0 is the root, so the bindings array needs
        // 21 entries. For example, R.id.et_due_amount is given slot 14, which the constructor
        // reads back as dueAmountInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.tv_fee_project, 3);
        sViewsWithIds.put(R.id.tv_fee_standard, 4);
        sViewsWithIds.put(R.id.et_standard_formula, 5);
        sViewsWithIds.put(R.id.et_charge_calc, 6);
        sViewsWithIds.put(R.id.et_standard_amount, 7);
        sViewsWithIds.put(R.id.et_number_1, 8);
        sViewsWithIds.put(R.id.et_number_2, 9);
        sViewsWithIds.put(R.id.tv_fee_start_date, 10);
        sViewsWithIds.put(R.id.tv_fee_end_date, 11);
        sViewsWithIds.put(R.id.tv_fee_date, 12);
        sViewsWithIds.put(R.id.tv_should_fee_date, 13);
        sViewsWithIds.put(R.id.et_due_amount, 14);
        sViewsWithIds.put(R.id.et_fee_memo, 15);
        sViewsWithIds.put(R.id.rg_select, 16);
        sViewsWithIds.put(R.id.rb_yes, 17);
        sViewsWithIds.put(R.id.rb_no, 18);
        sViewsWithIds.put(R.id.tv_amount, 19);
        sViewsWithIds.put(R.id.tv_pay, 20);
    }

    @NonNull
    public final EditText chargeCalcInput;
    @NonNull
    public final EditText dueAmountInput;
    @NonNull
    public final EditText feeMemoInput;
    @NonNull
    public final EditText number1Input;
    @NonNull
    public final EditText number2Input;
    @NonNull
    public final EditText standardAmountInput;
    @NonNull
    public final EditText standardFormulaInput;
    @NonNull
    public final RadioButton noRadio;
    @NonNull
    public final RadioButton yesRadio;
    @NonNull
    public final RadioGroup selectGroup;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextView feeDateLabel;
    @NonNull
    public final TextView feeEndDateLabel;
    @NonNull
    public final TextView feeProjectLabel;
    @NonNull
    public final TextView feeStandardLabel;
    @NonNull
    public final TextView feeStartDateLabel;
    @NonNull
    public final TextView houseLabel;
    @NonNull
    public final TextView payLabel;
    @NonNull
    public final TextView shouldFeeDateLabel;
    @NonNull
    public final TextView usernameLabel;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public FeeChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills each slot from the view tree. Each cast below must match the view type
        // in the layout, or construction fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.chargeCalcInput = (EditText) bindings[6];
        this.dueAmountInput = (EditText) bindings[14];
        this.feeMemoInput = (EditText) bindings[15];
        this.number1Input = (EditText) bindings[8];
        this.number2Input = (EditText) bindings[9];
        this.standardAmountInput = (EditText) bindings[7];
        this.standardFormulaInput = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below then stores this binding there instead.
        this.rootLayout.setTag(null);
        this.noRadio = (RadioButton) bindings[18];
        this.yesRadio = (RadioButton) bindings[17];
        this.selectGroup = (RadioGroup) bindings[16];
        this.amountLabel = (TextView) bindings[19];
        this.feeDateLabel = (TextView) bindings[12];
        this.feeEndDateLabel = (TextView) bindings[11];
        this.feeProjectLabel = (TextView) bindings[3];
        this.feeStandardLabel = (TextView) bindings[4];
        this.feeStartDateLabel = (TextView) bindings[10];
        this.houseLabel = (TextView) bindings[1];
        this.payLabel = (TextView) bindings[20];
        this.shouldFeeDateLabel = (TextView) bindings[13];
        this.usernameLabel = (TextView) bindings[2];
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag with no local fields. It is set under the lock, and requestRebind() runs after
     * the lock is released.
     */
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
        // Reading and zeroing under one lock means an invalidateAll racing with this pass is not
        // lost; it either lands before the reset or stays pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
