/*
 * Gives typed access to the views of a report form rooted at a ScrollView. These are buttons, edit
 * fields, images and layouts, three radio groups with two buttons each, two RecyclerViews and many
 * TextViews. The constructor has mapBindings walk the inflated tree once into a 59-slot array,
 * with slot 0 as the root and slots 1 to 58 from the id table below. It casts each slot into its
 * field and marks the binding dirty. No variables or includes are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportFormBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id to a slot; slots run from 1 to 58 with no gaps, and the count
        // passed to mapBindings must exceed the largest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_report_num, 1);
        // The complaints group and its two buttons take slots 2 to 4; the constructor reads them
        // back from exactly these slots.
        sViewsWithIds.put(R.id.rg_report_complaints, 2);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 3);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 4);
        sViewsWithIds.put(R.id.tv_source, 5);
        sViewsWithIds.put(R.id.et_report_content, 6);
        sViewsWithIds.put(R.id.rg_report_responsible, 7);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 8);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 9);
        sViewsWithIds.put(R.id.tv_report_category, 10);
        sViewsWithIds.put(R.id.tv_report_small_type, 11);
        sViewsWithIds.put(R.id.tv_report_room_sign, 12);
        sViewsWithIds.put(R.id.tv_report_room_name, 13);
        // The view with id ll_device is read back as a RelativeLayout (deviceLayout), so the
        // layout must declare it as one; the other ll_ ids are read as LinearLayouts.
        sViewsWithIds.put(R.id.ll_device, 14);
        sViewsWithIds.put(R.id.tv_view_name, 15);
        sViewsWithIds.put(R.id.tv_device_name, 16);
        sViewsWithIds.put(R.id.im_clean, 17);
        sViewsWithIds.put(R.id.tv_report_username, 18);
        sViewsWithIds.put(R.id.tv_report_contact, 19);
        sViewsWithIds.put(R.id.iv_call, 20);
        sViewsWithIds.put(R.id.tv_reserve_time, 21);
        sViewsWithIds.put(R.id.tv_deal_limit, 22);
        sViewsWithIds.put(R.id.btn_delay_apply, 23);
        sViewsWithIds.put(R.id.tv_dispatch_time, 24);
        sViewsWithIds.put(R.id.tv_receiving_time, 25);
        sViewsWithIds.put(R.id.btn_receiving, 26);
        sViewsWithIds.put(R.id.tv_arrive_time, 27);
        sViewsWithIds.put(R.id.btn_arrive, 28);
        sViewsWithIds.put(R.id.tv_deal_man, 29);
        sViewsWithIds.put(R.id.btn_assist_apply, 30);
        sViewsWithIds.put(R.id.tv_assistant_man, 31);
        sViewsWithIds.put(R.id.tv_rated_work_hour, 32);
        sViewsWithIds.put(R.id.tv_kpi_ratio, 33);
        sViewsWithIds.put(R.id.et_report_complete_content, 34);
        sViewsWithIds.put(R.id.tv_cause, 35);
        sViewsWithIds.put(R.id.tv_overdue_reason, 36);
        sViewsWithIds.put(R.id.im_delete, 37);
        sViewsWithIds.put(R.id.tv_due_amount, 38);
        sViewsWithIds.put(R.id.btn_amount, 39);
        sViewsWithIds.put(R.id.tv_sign_user, 40);
        sViewsWithIds.put(R.id.ll_sign_user_preview, 41);
        sViewsWithIds.put(R.id.iv_sign_user, 42);
        sViewsWithIds.put(R.id.rg_conclusion, 43);
        sViewsWithIds.put(R.id.rb_conclusion_true, 44);
        sViewsWithIds.put(R.id.rb_conclusion_false, 45);
        sViewsWithIds.put(R.id.ll_link_up, 46);
        sViewsWithIds.put(R.id.tv_link_time, 47);
        sViewsWithIds.put(R.id.ed_link_content, 48);
        sViewsWithIds.put(R.id.tv_link, 49);
        sViewsWithIds.put(R.id.ll_deal, 50);
        sViewsWithIds.put(R.id.btn_follow_up, 51);
        sViewsWithIds.put(R.id.btn_forward, 52);
        sViewsWithIds.put(R.id.btn_complete, 53);
        sViewsWithIds.put(R.id.btn_del, 54);
        sViewsWithIds.put(R.id.rv_main, 55);
        sViewsWithIds.put(R.id.btn_camera, 56);
        sViewsWithIds.put(R.id.ll_schedule, 57);
        sViewsWithIds.put(R.id.rv_schedule, 58);
    }

    // views
    @NonNull
    public final Button amountButton;
    @NonNull
    public final Button arriveButton;
    @NonNull
    public final Button assistApplyButton;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button delayApplyButton;
    @NonNull
    public final Button followUpButton;
    @NonNull
    public final Button forwardButton;
    @NonNull
    public final Button receivingButton;
    @NonNull
    public final EditText linkContentEdit;
    @NonNull
    public final EditText completeContentEdit;
    /**
     * Filled from the et_report_content view but typed as TextView, so only TextView methods are
     * reachable through this field.
     */
    @NonNull
    public final TextView reportContent;
    @NonNull
    public final ImageView cleanImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView callImage;
    @NonNull
    public final ImageView signUserImage;
    @NonNull
    public final LinearLayout dealLayout;
    @NonNull
    public final RelativeLayout deviceLayout;
    @NonNull
    public final LinearLayout linkUpLayout;
    @NonNull
    public final LinearLayout scheduleLayout;
    @NonNull
    public final LinearLayout signUserPreviewLayout;
    /**
     * Private; callers reach the root through the base class's getRoot().
     */
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final RadioButton conclusionFalseRadio;
    @NonNull
    public final RadioButton conclusionTrueRadio;
    @NonNull
    public final RadioButton complaints1Radio;
    @NonNull
    public final RadioButton complaints2Radio;
    @NonNull
    public final RadioButton responsible1Radio;
    @NonNull
    public final RadioButton responsible2Radio;
    @NonNull
    public final RadioGroup conclusionGroup;
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final RecyclerView scheduleList;
    @NonNull
    public final TextView arriveTimeText;
    @NonNull
    public final TextView assistantManText;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView dealLimitText;
    @NonNull
    public final TextView dealManText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView dispatchTimeText;
    @NonNull
    public final TextView dueAmountText;
    @NonNull
    public final TextView kpiRatioText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView linkTimeText;
    @NonNull
    public final TextView overdueReasonText;
    @NonNull
    public final TextView ratedWorkHourText;
    @NonNull
    public final TextView receivingTimeText;
    @NonNull
    public final TextView reportCategoryText;
    @NonNull
    public final TextView reportContactText;
    @NonNull
    public final TextView reportNumText;
    @NonNull
    public final TextView reportRoomNameText;
    @NonNull
    public final TextView reportRoomSignText;
    @NonNull
    public final TextView reportSmallTypeText;
    @NonNull
    public final TextView reportUsernameText;
    @NonNull
    public final TextView reserveTimeText;
    @NonNull
    public final TextView signUserText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView viewNameText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ReportFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing observable is registered, so mDirtyFlags alone decides
        // whether a rebind is pending.
        super(bindingComponent, root, 0);

        // 59 slots: index 0 for the root ScrollView plus 58 views by id; each found view is stored
        // at its slot index, so the count must be larger than every slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        // Each field reads the slot its id maps to above, for example btn_amount maps to 39, so
        // amountButton reads bindings[39]. If the layout puts another view type under that id, the
        // cast throws ClassCastException.
        this.amountButton = (Button) bindings[39];
        this.arriveButton = (Button) bindings[28];
        this.assistApplyButton = (Button) bindings[30];
        this.cameraButton = (Button) bindings[56];
        this.completeButton = (Button) bindings[53];
        this.deleteButton = (Button) bindings[54];
        this.delayApplyButton = (Button) bindings[23];
        this.followUpButton = (Button) bindings[51];
        this.forwardButton = (Button) bindings[52];
        this.receivingButton = (Button) bindings[26];
        this.linkContentEdit = (EditText) bindings[48];
        this.completeContentEdit = (EditText) bindings[34];
        // The cast to TextView succeeds whether the view is a TextView or an EditText, since
        // EditText extends TextView.
        this.reportContent = (TextView) bindings[6];
        this.cleanImage = (ImageView) bindings[17];
        this.deleteImage = (ImageView) bindings[37];
        this.callImage = (ImageView) bindings[20];
        this.signUserImage = (ImageView) bindings[42];
        this.dealLayout = (LinearLayout) bindings[50];
        this.deviceLayout = (RelativeLayout) bindings[14];
        this.linkUpLayout = (LinearLayout) bindings[46];
        this.scheduleLayout = (LinearLayout) bindings[57];
        this.signUserPreviewLayout = (LinearLayout) bindings[41];

        this.rootScroll = (ScrollView) bindings[0];
        // Clears the binding marker that mapBindings used to locate the root, which has no entry
        // in sViewsWithIds.
        this.rootScroll.setTag(null);

        // Each radio group and its two buttons come from adjacent slots: conclusion 43 to 45,
        // complaints 2 to 4, responsible 7 to 9.
        this.conclusionFalseRadio = (RadioButton) bindings[45];
        this.conclusionTrueRadio = (RadioButton) bindings[44];
        this.complaints1Radio = (RadioButton) bindings[3];
        this.complaints2Radio = (RadioButton) bindings[4];
        this.responsible1Radio = (RadioButton) bindings[8];
        this.responsible2Radio = (RadioButton) bindings[9];
        this.conclusionGroup = (RadioGroup) bindings[43];
        this.complaintsGroup = (RadioGroup) bindings[2];
        this.responsibleGroup = (RadioGroup) bindings[7];
        // Both RecyclerViews are only located here; this class sets no adapter or layout manager
        // on them.
        this.mainList = (RecyclerView) bindings[55];
        this.scheduleList = (RecyclerView) bindings[58];
        this.arriveTimeText = (TextView) bindings[27];
        this.assistantManText = (TextView) bindings[31];
        this.causeText = (TextView) bindings[35];
        this.dealLimitText = (TextView) bindings[22];
        this.dealManText = (TextView) bindings[29];
        this.deviceNameText = (TextView) bindings[16];
        this.dispatchTimeText = (TextView) bindings[24];
        this.dueAmountText = (TextView) bindings[38];
        this.kpiRatioText = (TextView) bindings[33];
        this.linkText = (TextView) bindings[49];
        this.linkTimeText = (TextView) bindings[47];
        this.overdueReasonText = (TextView) bindings[36];
        this.ratedWorkHourText = (TextView) bindings[32];
        this.receivingTimeText = (TextView) bindings[25];
        this.reportCategoryText = (TextView) bindings[10];
        this.reportContactText = (TextView) bindings[19];
        this.reportNumText = (TextView) bindings[1];
        this.reportRoomNameText = (TextView) bindings[13];
        this.reportRoomSignText = (TextView) bindings[12];
        this.reportSmallTypeText = (TextView) bindings[11];
        this.reportUsernameText = (TextView) bindings[18];
        this.reserveTimeText = (TextView) bindings[21];
        this.signUserText = (TextView) bindings[40];
        this.sourceText = (TextView) bindings[5];
        this.viewNameText = (TextView) bindings[15];

        // Stores this binding on the root so it can be looked up from the inflated view.
        setRootTag(root);
        // Called last so the rebind is requested only once every final field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only nonzero value this class writes; any nonzero value makes
            // hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so a concurrent invalidateAll or
            // executeBindings is fully seen or not at all.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Copy and zero share one locked block, so an invalidateAll that lands afterwards sets
            // 0x1 again and schedules another pass rather than being cleared.
            mDirtyFlags = 0;


        }

        return;
    }
}
