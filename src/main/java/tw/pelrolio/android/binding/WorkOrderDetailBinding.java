/*
 * Binds a work order detail layout to typed fields: device, type, work-hour, ratio and cause
 * texts, a content edit field, cost and charge rows, a signer preview, three buttons and a
 * RecyclerView, all under an included title bar. Slot 0 is the root, slot 1 the title bar's
 * binding, and slots 2 to 27 the ID'd views listed in viewsWithIds. The constructor reads each
 * array slot into its field, links the title bar and marks everything dirty. With no bound
 * expressions of its own, a pass only clears the flag and runs the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class WorkOrderDetailBinding extends ViewDataBinding {
    /**
     * 28 slots: the root, the title bar and 26 ID'd views. This must equal the 28 passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(28);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final ImageView chargeStandardImage;
    @NonNull
    public final LinearLayout chargeStandardLayout;
    @NonNull
    public final TextView chargeStandardText;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final ImageView cleanImage;
    @NonNull
    public final RelativeLayout costLayout;
    /**
     * -1 during construction, 2 after invalidateAll, 0 once executeBindings has read it.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final EditText completeContentEdit;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final LinearLayout dealLayout;
    @NonNull
    public final RelativeLayout deviceLayout;
    @NonNull
    public final TextView dueAmountText;
    @NonNull
    public final Button amountButton;
    @NonNull
    public final TextView kpiRatioText;
    @NonNull
    public final TextView overdueReasonText;
    @NonNull
    public final TextView ratedWorkHourText;
    @NonNull
    public final TextView reportSmallTypeText;
    @NonNull
    public final LinearLayout roomSignLayout;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout signUserPreviewLayout;
    /**
     * Slot 1 of the array; invalidateAll, hasPendingBindings and executeBindings all call into it.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ImageView signUserImage;
    @NonNull
    public final TextView signUserText;
    @NonNull
    public final TextView viewNameText;

    static {
        // The include's parent is the root (slot 0), and its binding, built from
        // include_title_bar, lands in slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // Slots run from ll_device at 2 to btn_camera at 27. A new ID would take slot 28 and
        // require both counts to become 29.
        viewsWithIds.put(R.id.ll_device, 2);
        viewsWithIds.put(R.id.tv_view_name, 3);
        viewsWithIds.put(R.id.tv_device_name, 4);
        viewsWithIds.put(R.id.im_clean, 5);
        viewsWithIds.put(R.id.tv_report_small_type, 6);
        viewsWithIds.put(R.id.tv_rated_work_hour, 7);
        viewsWithIds.put(R.id.tv_kpi_ratio, 8);
        viewsWithIds.put(R.id.et_report_complete_content, 9);
        viewsWithIds.put(R.id.tv_cause, 10);
        viewsWithIds.put(R.id.tv_overdue_reason, 11);
        viewsWithIds.put(R.id.im_delete, 12);
        viewsWithIds.put(R.id.ll_room_sign, 13);
        viewsWithIds.put(R.id.tv_room_sign, 14);
        viewsWithIds.put(R.id.rl_cost, 15);
        viewsWithIds.put(R.id.tv_due_amount, 16);
        viewsWithIds.put(R.id.btn_amount, 17);
        viewsWithIds.put(R.id.ll_charge_standard, 18);
        viewsWithIds.put(R.id.tv_charge_standard, 19);
        // img_charge_standard is at slot 20, after its text at 19, although the field declarations
        // put chargeStandardImage first.
        viewsWithIds.put(R.id.img_charge_standard, 20);
        viewsWithIds.put(R.id.tv_sign_user, 21);
        viewsWithIds.put(R.id.ll_sign_user_preview, 22);
        viewsWithIds.put(R.id.iv_sign_user, 23);
        viewsWithIds.put(R.id.ll_deal, 24);
        viewsWithIds.put(R.id.btn_complete, 25);
        viewsWithIds.put(R.id.rv_main, 26);
        viewsWithIds.put(R.id.btn_camera, 27);
    }

    public WorkOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Walks the tree under root once and fills the 28 slots from the two tables.
        Object[] bindings = mapBindings(bindingComponent, root, 28, includes, viewsWithIds);
        // Fields are read by slot, not in declaration order; amountButton reads slot 17, which
        // viewsWithIds gives to btn_amount.
        this.amountButton = (Button) bindings[17];
        this.cameraButton = (Button) bindings[27];
        this.completeButton = (Button) bindings[25];
        // A cast throws ClassCastException if the layout holds another widget type at that ID.
        this.completeContentEdit = (EditText) bindings[9];
        this.cleanImage = (ImageView) bindings[5];
        this.deleteImage = (ImageView) bindings[12];
        this.chargeStandardImage = (ImageView) bindings[20];
        this.titleBar = (ToolbarBinding) bindings[1];
        // The child binding is registered right after assignment so invalidateAll and
        // executeBindingsOn reach it.
        setContainedBinding(this.titleBar);
        this.signUserImage = (ImageView) bindings[23];
        this.chargeStandardLayout = (LinearLayout) bindings[18];
        this.dealLayout = (LinearLayout) bindings[24];
        // deviceLayout and costLayout are held as RelativeLayout, so the views at ll_device and
        // rl_cost must be of that type.
        this.deviceLayout = (RelativeLayout) bindings[2];
        this.roomSignLayout = (LinearLayout) bindings[13];
        this.signUserPreviewLayout = (LinearLayout) bindings[22];
        this.rootView = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once the root has been matched to slot 0.
        this.rootView.setTag(null);
        this.costLayout = (RelativeLayout) bindings[15];
        this.recyclerView = (RecyclerView) bindings[26];
        this.causeText = (TextView) bindings[10];
        this.chargeStandardText = (TextView) bindings[19];
        this.deviceNameText = (TextView) bindings[4];
        this.dueAmountText = (TextView) bindings[16];
        this.kpiRatioText = (TextView) bindings[8];
        this.overdueReasonText = (TextView) bindings[11];
        this.ratedWorkHourText = (TextView) bindings[7];
        this.reportSmallTypeText = (TextView) bindings[6];
        this.roomSignText = (TextView) bindings[14];
        this.signUserText = (TextView) bindings[21];
        this.viewNameText = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be looked up from it.
        setRootTag(root);
        // Runs last so that every field, including titleBar, is set before the title bar is
        // invalidated and a pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flag to 2, invalidates the title bar and schedules a single pass covering both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of the flag; the child is asked after it is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, so this is false only when both are clean.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets an invalidateAll made during
            // the pass trigger another one.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(this.titleBar);
    }
}
