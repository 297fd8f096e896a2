/*
 * Wraps a report form with a RadioGroup, two RadioButtons, a category label, a duty user label, a
 * reason input and a relay button. The constructor fills eight slots through mapBindings using the
 * static id table and casts each one to its typed field. It then clears the root tag, registers
 * the binding on the root and calls invalidateAll to schedule the first pass. The layout has no
 * bound expressions, so that pass only clears the dirty flag kept under the object's lock.
 */
package tw.pelrolio.android.binding;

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

public class ReportResponsibleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RadioGroup gets slot 1 and the two RadioButtons get slots 2 and 3. The labels, input
        // and button take 4 to 7.
        sViewsWithIds.put(R.id.rg_report_responsible, 1);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 2);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 3);
        sViewsWithIds.put(R.id.tv_report_big_type, 4);
        sViewsWithIds.put(R.id.tv_dutyUser, 5);
        sViewsWithIds.put(R.id.et_report_del_reason, 6);
        sViewsWithIds.put(R.id.btn_relay, 7);
    }

    @NonNull
    public final Button btnRelay;

    @NonNull
    public final EditText etReportDelReason;

    @NonNull
    private final LinearLayout layoutRoot;

    /**
     * Holds the view under R.id.rb_report_responsible_1, from slot 2.
     */
    @NonNull
    public final RadioButton rbResponsible1;

    @NonNull
    public final RadioButton rbResponsible2;

    @NonNull
    public final RadioGroup rgReportResponsible;

    @NonNull
    public final TextView tvDutyUser;

    @NonNull
    public final TextView tvReportBigType;
    /**
     * Starts at -1 so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReportResponsibleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 8 slots: the root at 0 plus seven ids at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // btn_relay was put at 7 and et_report_del_reason at 6, which are the slots read here.
        this.btnRelay = ((Button) bindings[7]);
        this.etReportDelReason = ((EditText) bindings[6]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag once it has located the root.
        this.layoutRoot.setTag(null);
        this.rbResponsible1 = ((RadioButton) bindings[2]);
        this.rbResponsible2 = ((RadioButton) bindings[3]);
        // Slot 1 must hold a RadioGroup for this cast to succeed.
        this.rgReportResponsible = ((RadioGroup) bindings[1]);
        // tv_dutyUser is slot 5 and tv_report_big_type is slot 4.
        this.tvDutyUser = ((TextView) bindings[5]);
        this.tvReportBigType = ((TextView) bindings[4]);

        // Binds this object to the root view so it can be found from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Defers executeBindings to the framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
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
