/*
 * Holds typed references to the views of a fee-entry screen and to its included title-bar binding,
 * found once by walking the inflated view tree. The static tables assign each view a slot. The
 * constructor casts each slot into a field, links the include as a child binding, and ends by
 * invalidating everything so a first rebind is scheduled. The class declares no variables of its
 * own, so a rebind only clears its dirty flags and forwards execution to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class AddFeeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button addFeeButton;
    @NonNull
    public final EditText chargeCalcEdit;
    @NonNull
    public final EditText dueAmountEdit;
    @NonNull
    public final EditText feeMemoEdit;
    @NonNull
    public final EditText number1Edit;
    @NonNull
    public final EditText number2Edit;
    @NonNull
    public final EditText standardAmountEdit;
    @NonNull
    public final EditText standardFormulaEdit;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    public final RadioButton noRadio;
    @NonNull
    public final RadioButton yesRadio;
    @NonNull
    public final RadioGroup selectRadioGroup;
    @NonNull
    public final TextView feeDateText;
    @NonNull
    public final TextView feeEndDateText;
    @NonNull
    public final TextView feeProjectText;
    @NonNull
    public final TextView feeStandardText;
    @NonNull
    public final TextView feeStartDateText;
    @NonNull
    public final TextView shouldFeeDateText;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * Bit set of pending changes, read and written only while holding this instance's monitor. A
     * nonzero value means a rebind has work.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fee_project, 2);
        sViewsWithIds.put(R.id.tv_fee_standard, 3);
        sViewsWithIds.put(R.id.et_standard_formula, 4);
        sViewsWithIds.put(R.id.et_charge_calc, 5);
        sViewsWithIds.put(R.id.et_standard_amount, 6);
        sViewsWithIds.put(R.id.et_number_1, 7);
        sViewsWithIds.put(R.id.et_number_2, 8);
        sViewsWithIds.put(R.id.tv_fee_start_date, 9);
        sViewsWithIds.put(R.id.tv_fee_end_date, 10);
        sViewsWithIds.put(R.id.tv_fee_date, 11);
        sViewsWithIds.put(R.id.tv_should_fee_date, 12);
        sViewsWithIds.put(R.id.et_due_amount, 13);
        sViewsWithIds.put(R.id.et_fee_memo, 14);
        sViewsWithIds.put(R.id.rg_select, 15);
        sViewsWithIds.put(R.id.rb_yes, 16);
        sViewsWithIds.put(R.id.rb_no, 17);
        sViewsWithIds.put(R.id.btn_add_fee, 18);
    }

    public AddFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one local field slot, and invalidateAll uses the bit just
        // above it.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Returns one entry per slot, so 19 must equal the IncludedLayouts size. A mismatch would
        // put views at the wrong indexes or past the end of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addFeeButton = (Button) bindings[18];
        this.chargeCalcEdit = (EditText) bindings[5];
        this.dueAmountEdit = (EditText) bindings[13];
        this.feeMemoEdit = (EditText) bindings[14];
        this.number1Edit = (EditText) bindings[7];
        this.number2Edit = (EditText) bindings[8];
        this.standardAmountEdit = (EditText) bindings[6];
        this.standardFormulaEdit = (EditText) bindings[4];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Links the included title bar to this binding as its container.
        setContainedBinding(this.titleBar);
        this.mLinearLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root view now that mapBindings has used it to
        // locate slot 0.
        this.mLinearLayout.setTag(null);
        this.noRadio = (RadioButton) bindings[17];
        this.yesRadio = (RadioButton) bindings[16];
        this.selectRadioGroup = (RadioGroup) bindings[15];
        this.feeDateText = (TextView) bindings[11];
        this.feeEndDateText = (TextView) bindings[10];
        this.feeProjectText = (TextView) bindings[2];
        this.feeStandardText = (TextView) bindings[3];
        this.feeStartDateText = (TextView) bindings[9];
        this.shouldFeeDateText = (TextView) bindings[12];
        // Attaches this binding to the root view so it can be looked up from the view later. This
        // runs after every field has been assigned.
        setRootTag(root);
        // Schedules the first full bind, which also invalidates the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, the bit just above the single local field reserved in the constructor,
            // and marks a full rebind. It replaces the flags rather than ORing into them.
            this.mDirtyFlags = 2L;
        }
        // Passes the full invalidation on to the include, whose bindings are run from
        // executeBindings.
        this.titleBar.invalidateAll();
        // Queues a rebind pass instead of binding synchronously. executeBindings runs when the
        // pass fires.
        requestRebind();
    }

    // Pending while own flags are set or the included title bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    // No variables to bind; only the included title bar is executed
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are cleared under the lock before the child runs. An invalidateAll that
            // arrives during execution therefore sets them again and requests another pass instead
            // of being lost.
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }
}
