/*
 * Resolves a large report-detail layout into typed fields. These include many report texts, two
 * radio groups and four radio buttons, call and sign-user images, three buttons, four linear
 * layouts, a main list and a schedule list. The constructor walks the view tree once with
 * mapBindings and casts each slot to its field. After that, the class binds no data. The dirty
 * flag records only whether a rebind is pending: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportDetailBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 43 in the order ids are put here. Slot 0 is the root, so mapBindings
        // needs 44 entries. Any id added past 43 needs that count raised.
        viewsWithIds.put(R.id.tv_comm_name, 1);
        viewsWithIds.put(R.id.tv_report_number, 2);
        // Slot 3 is the complaints radio group, and slots 4 and 5 are the complaints radio
        // buttons. The responsible group follows the same pattern at slots 8, 9 and 10.
        viewsWithIds.put(R.id.rg_report_complaints, 3);
        viewsWithIds.put(R.id.rb_report_complaints_1, 4);
        viewsWithIds.put(R.id.rb_report_complaints_2, 5);
        viewsWithIds.put(R.id.tv_source, 6);
        viewsWithIds.put(R.id.tv_report_content, 7);
        viewsWithIds.put(R.id.rg_report_responsible, 8);
        viewsWithIds.put(R.id.rb_report_responsible_1, 9);
        viewsWithIds.put(R.id.rb_report_responsible_2, 10);
        viewsWithIds.put(R.id.tv_report_bigtype_name, 11);
        viewsWithIds.put(R.id.tv_report_roomsign, 12);
        viewsWithIds.put(R.id.tv_report_area, 13);
        viewsWithIds.put(R.id.tv_report_incidentMan, 14);
        viewsWithIds.put(R.id.tv_phone, 15);
        // tv_phone (slot 15) and tv_report_phone (slot 16) are separate views. They are read into
        // phoneText and reportPhoneText respectively.
        viewsWithIds.put(R.id.tv_report_phone, 16);
        viewsWithIds.put(R.id.iv_call, 17);
        viewsWithIds.put(R.id.tv_time_left, 18);
        viewsWithIds.put(R.id.tv_report_incidentdata, 19);
        viewsWithIds.put(R.id.tv_report_deallimit, 20);
        viewsWithIds.put(R.id.tv_report_dispdata, 21);
        viewsWithIds.put(R.id.tv_report_receivingdate, 22);
        viewsWithIds.put(R.id.tv_report_arrivedata, 23);
        viewsWithIds.put(R.id.tv_report_dealman, 24);
        // ll_report_assistant (slot 25) and tv_report_assistant (slot 26) become assistantLayout
        // and assistantText.
        viewsWithIds.put(R.id.ll_report_assistant, 25);
        viewsWithIds.put(R.id.tv_report_assistant, 26);
        viewsWithIds.put(R.id.tv_report_fine, 27);
        viewsWithIds.put(R.id.tv_report_deal_situation, 28);
        viewsWithIds.put(R.id.tv_overdue, 29);
        viewsWithIds.put(R.id.tv_close_name, 30);
        viewsWithIds.put(R.id.tv_close_type, 31);
        viewsWithIds.put(R.id.tv_close_situation, 32);
        viewsWithIds.put(R.id.tv_close_time, 33);
        viewsWithIds.put(R.id.tv_sign, 34);
        // Slots 35 and 36 are the sign-user preview layout and the sign-user image, which become
        // signPreviewLayout and signUserImage.
        viewsWithIds.put(R.id.ll_sign_user_preview, 35);
        viewsWithIds.put(R.id.iv_sign_user, 36);
        // Slot 37 is the button layout. Slots 38 to 40 are the follow, close and cancel buttons,
        // which the constructor reads in reverse order.
        viewsWithIds.put(R.id.ll_btn, 37);
        viewsWithIds.put(R.id.btn_follow, 38);
        viewsWithIds.put(R.id.btn_close, 39);
        viewsWithIds.put(R.id.btn_cancel, 40);
        // The two recycler views sit at slots 41 and 43, with the schedule layout at slot 42
        // between them.
        viewsWithIds.put(R.id.rv_main, 41);
        viewsWithIds.put(R.id.ll_schedule, 42);
        viewsWithIds.put(R.id.rv_schedule, 43);
    }
    // views
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button followButton;
    @NonNull
    public final ImageView callImage;
    @NonNull
    public final ImageView signUserImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout assistantLayout;
    @NonNull
    public final LinearLayout scheduleLayout;
    @NonNull
    public final LinearLayout signPreviewLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton complaintsRadio1;
    @NonNull
    public final RadioButton complaintsRadio2;
    @NonNull
    public final RadioButton responsibleRadio1;
    @NonNull
    public final RadioButton responsibleRadio2;
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final RecyclerView mainRecycler;
    @NonNull
    public final RecyclerView scheduleRecycler;
    @NonNull
    public final TextView closeNameText;
    @NonNull
    public final TextView closeSituationText;
    @NonNull
    public final TextView closeTimeText;
    @NonNull
    public final TextView closeTypeText;
    @NonNull
    public final TextView commNameText;
    @NonNull
    public final TextView overdueText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView arriveDateText;
    @NonNull
    public final TextView assistantText;
    @NonNull
    public final TextView bigTypeText;
    @NonNull
    public final TextView reportContentText;
    @NonNull
    public final TextView dealSituationText;
    @NonNull
    public final TextView dealLimitText;
    @NonNull
    public final TextView dealManText;
    @NonNull
    public final TextView dispDateText;
    @NonNull
    public final TextView fineText;
    @NonNull
    public final TextView incidentManText;
    @NonNull
    public final TextView incidentDateText;
    @NonNull
    public final TextView reportNumberText;
    @NonNull
    public final TextView reportPhoneText;
    @NonNull
    public final TextView receivingDateText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeLeftText;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public ReportDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fields are assigned grouped by type rather than in slot order. The slot number in each
        // cast, not the order of the lines, ties a field to its id. A cast to the wrong view type
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, includes, viewsWithIds);
        this.cancelButton = (Button) bindings[40];
        this.closeButton = (Button) bindings[39];
        this.followButton = (Button) bindings[38];
        this.callImage = (ImageView) bindings[17];
        this.signUserImage = (ImageView) bindings[36];
        this.buttonsLayout = (LinearLayout) bindings[37];
        this.assistantLayout = (LinearLayout) bindings[25];
        this.scheduleLayout = (LinearLayout) bindings[42];
        this.signPreviewLayout = (LinearLayout) bindings[35];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after slot 0 is captured. Because the field is private,
        // callers get the root through the binding's root view.
        this.rootLayout.setTag(null);
        this.complaintsRadio1 = (RadioButton) bindings[4];
        this.complaintsRadio2 = (RadioButton) bindings[5];
        this.responsibleRadio1 = (RadioButton) bindings[9];
        this.responsibleRadio2 = (RadioButton) bindings[10];
        // complaintsGroup reads slot 3 and responsibleGroup reads slot 8, matching
        // rg_report_complaints and rg_report_responsible.
        this.complaintsGroup = (RadioGroup) bindings[3];
        this.responsibleGroup = (RadioGroup) bindings[8];
        this.mainRecycler = (RecyclerView) bindings[41];
        this.scheduleRecycler = (RecyclerView) bindings[43];
        // The close texts map as name to 30, type to 31, situation to 32 and time to 33. The
        // fields are assigned in a different order from their slots.
        this.closeNameText = (TextView) bindings[30];
        this.closeSituationText = (TextView) bindings[32];
        this.closeTimeText = (TextView) bindings[33];
        this.closeTypeText = (TextView) bindings[31];
        this.commNameText = (TextView) bindings[1];
        this.overdueText = (TextView) bindings[29];
        this.phoneText = (TextView) bindings[15];
        // areaText is slot 13 (tv_report_area) and bigTypeText is slot 11
        // (tv_report_bigtype_name). Report texts are spread across slots 1 to 34 rather than
        // grouped.
        this.areaText = (TextView) bindings[13];
        this.arriveDateText = (TextView) bindings[23];
        this.assistantText = (TextView) bindings[26];
        this.bigTypeText = (TextView) bindings[11];
        this.reportContentText = (TextView) bindings[7];
        this.dealSituationText = (TextView) bindings[28];
        this.dealLimitText = (TextView) bindings[20];
        this.dealManText = (TextView) bindings[24];
        this.dispDateText = (TextView) bindings[21];
        this.fineText = (TextView) bindings[27];
        this.incidentManText = (TextView) bindings[14];
        this.incidentDateText = (TextView) bindings[19];
        this.reportNumberText = (TextView) bindings[2];
        this.reportPhoneText = (TextView) bindings[16];
        this.receivingDateText = (TextView) bindings[22];
        this.roomSignText = (TextView) bindings[12];
        this.signText = (TextView) bindings[34];
        this.sourceText = (TextView) bindings[6];
        // Slot 18 is tv_time_left. With this line, all 43 id slots plus slot 0 have each been read
        // exactly once.
        this.timeLeftText = (TextView) bindings[18];
        setRootTag(root);
        // The pass this schedules only clears the flag, because executeBindings sets nothing on
        // the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 and the constructor's -1 mean the same here, since only zero versus nonzero
                // is tested.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while a rebind is pending: from construction until the next executeBindings(), and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with the set in invalidateAll, so a mark made after
            // this point stays for the next pass.
            this.dirtyFlags = 0;
        }
    }
}
