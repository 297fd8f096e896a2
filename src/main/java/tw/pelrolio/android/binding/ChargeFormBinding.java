/*
 * Binds the charge form layout's views to typed fields. The constructor has the data binding
 * library map the inflated tree into a 16-slot array, casts each slot to its widget type, and
 * registers the included title bar as a child binding. Rebinding only tracks a dirty-flag word:
 * invalidateAll sets it and cascades to the title bar, hasPendingBindings reports pending work in
 * either, and executeBindings clears it and runs the title bar's pass. The static block must fill
 * includes and viewIds before any constructor runs, because mapBindings reads them.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ChargeFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Spinner amountSpinner;
    @NonNull
    public final TextView appendix;
    @NonNull
    public final TextView charge;
    @NonNull
    public final TextView classify;
    @NonNull
    public final Spinner closeSpinner;
    @NonNull
    public final TextView improper;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView manage;
    @NonNull
    public final TextView performance;
    @NonNull
    public final TextView picture;
    @NonNull
    public final TextView sign;
    @NonNull
    public final Spinner causeSpinner;
    @NonNull
    public final TextView sum;
    @NonNull
    public final Switch amountSwitch;
    @NonNull
    public final TextView time;
    /**
     * Pending-rebind bits, read and written under synchronized(this). The field starts at -1 (all
     * bits set), and invalidateAll resets it to one bit.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ChargeFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the local field count, 1 here, which matches the one included
        // binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The array has 16 slots, one more than the highest slot in viewIds (15). Each cast below
        // must match the widget type in the layout, or it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 16,
                ChargeFormBinding.includes, ChargeFormBinding.viewIds);
        // Field names are independent of view ids. For example, slot 12 comes from R.id.amount,
        // and slot 11 (R.id.sw_amount) becomes amountSwitch.
        this.amountSpinner = (Spinner) bindings[12];
        this.appendix = (TextView) bindings[9];
        this.charge = (TextView) bindings[10];
        this.classify = (TextView) bindings[4];
        this.closeSpinner = (Spinner) bindings[14];
        this.improper = (TextView) bindings[15];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Ties the title bar's rebinds and lifecycle to this binding.
        setContainedBinding(this.titleBar);
        this.manage = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.performance = (TextView) bindings[6];
        this.picture = (TextView) bindings[8];
        this.sign = (TextView) bindings[13];
        this.causeSpinner = (Spinner) bindings[3];
        this.sum = (TextView) bindings[7];
        this.amountSwitch = (Switch) bindings[11];
        this.time = (TextView) bindings[5];
        setRootTag(root);
        // Must come after every field is assigned, because it dereferences titleBar and schedules
        // the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the local field count of 1.
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so callers see the whole tree.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        includes = new IncludedLayouts(16);
        ChargeFormBinding.includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        ChargeFormBinding.viewIds.put(R.id.manage, 2);
        ChargeFormBinding.viewIds.put(R.id.sp_cause, 3);
        ChargeFormBinding.viewIds.put(R.id.classfiy, 4);
        ChargeFormBinding.viewIds.put(R.id.time, 5);
        ChargeFormBinding.viewIds.put(R.id.performance, 6);
        ChargeFormBinding.viewIds.put(R.id.sum, 7);
        ChargeFormBinding.viewIds.put(R.id.picture, 8);
        ChargeFormBinding.viewIds.put(R.id.appendix, 9);
        ChargeFormBinding.viewIds.put(R.id.charge, 10);
        ChargeFormBinding.viewIds.put(R.id.sw_amount, 11);
        ChargeFormBinding.viewIds.put(R.id.amount, 12);
        ChargeFormBinding.viewIds.put(R.id.sign, 13);
        ChargeFormBinding.viewIds.put(R.id.close, 14);
        ChargeFormBinding.viewIds.put(R.id.improper, 15);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock means an invalidateAll that runs after this
            // point schedules a fresh pass.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // No values are set on this layout's own views; the pass only forwards to the title bar.
        executeBindingsOn(this.titleBar);
    }
}
