/*
 * Binds a report filter form into typed fields. The form has a project chooser row, a number
 * field, four radio groups with two buttons each, time rows with clear icons, selection labels, a
 * state spinner and a search button. mapBindings fills a 37-slot array: slot 0 is the root, slot 1
 * the included title bar, and slots 2 to 36 the views listed in VIEWS_BY_ID. The constructor casts
 * each slot into its field. No variables are bound, so the flag methods only queue, report and
 * clear a rebind, and each of them passes that step on to the title bar binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportFilterBinding extends ViewDataBinding {
    /**
     * Records one include inside slot 0 (the root) whose binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Id-to-slot table. Each id appears once here, since a second put for the same id in a
     * SparseIntArray would replace the earlier slot.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1, so hasPendingBindings stays true until the first executeBindings.
     * invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText edNumber;
    @NonNull
    public final ImageView ivChooseProjectClean;
    @NonNull
    public final ImageView ivDealEndTimeClean;
    @NonNull
    public final ImageView ivDealStartTimeClean;
    @NonNull
    public final ImageView ivEndTimeClean;
    @NonNull
    public final ImageView ivStartTimeClean;
    /**
     * Typed as a plain View, so the cast from slot 2 accepts any view class carrying that id.
     */
    @NonNull
    public final View lineChooseProject;
    @NonNull
    public final LinearLayout llChooseProject;
    /**
     * Private: in this class the root is used only to clear its tag, and callers reach it through
     * the base class's getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton rbReportOrigin1;
    @NonNull
    public final RadioButton rbReportOrigin2;
    @NonNull
    public final RadioButton rbReportSeat1;
    @NonNull
    public final RadioButton rbReportSeat2;
    @NonNull
    public final RadioButton rbReportTousu1;
    @NonNull
    public final RadioButton rbReportTousu2;
    @NonNull
    public final RadioButton rbReportType1;
    @NonNull
    public final RadioButton rbReportType2;
    @NonNull
    public final RadioGroup rgReportOrigin;
    @NonNull
    public final RadioGroup rgReportSeat;
    @NonNull
    public final RadioGroup rgReportTousu;
    @NonNull
    public final RadioGroup rgReportType;
    @NonNull
    public final Spinner spinnerReportState;
    /**
     * Included title bar binding from slot 1. It is invalidated, checked and executed together
     * with this binding.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvDealEndTime;
    @NonNull
    public final TextView tvDealStartTime;
    @NonNull
    public final TextView tvDealTimeTitle;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvGenre;
    @NonNull
    public final TextView tvReportStatus;
    @NonNull
    public final TextView tvSelectDealUser;
    @NonNull
    public final TextView tvSelectHousekeeperUser;
    @NonNull
    public final TextView tvSelectPublic;
    @NonNull
    public final TextView tvSelectResponsibleUser;
    @NonNull
    public final TextView tvSelectRoom;
    @NonNull
    public final TextView tvStartTime;

    public ReportFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single included binding in this layout.
        super(bindingComponent, root, 1);
        // Example trace: R.id.btn_search is put at 36, so the button comes out of bindings[36] as
        // searchButton. The array length 37 has to exceed the highest slot, 36.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 37, INCLUDES, VIEWS_BY_ID);
        this.searchButton = (Button) bindings[36];
        this.edNumber = (EditText) bindings[6];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers this binding as the title bar binding's parent right after the binding is read
        // from slot 1.
        setContainedBinding(this.titleBar);
        this.ivChooseProjectClean = (ImageView) bindings[5];
        // Each clear icon takes the slot after the label it sits beside. For example,
        // tvDealStartTime is at 26 and ivDealStartTimeClean at 27, and tvDealEndTime is at 28 and
        // ivDealEndTimeClean at 29.
        this.ivDealEndTimeClean = (ImageView) bindings[29];
        this.ivDealStartTimeClean = (ImageView) bindings[27];
        this.ivEndTimeClean = (ImageView) bindings[24];
        this.ivStartTimeClean = (ImageView) bindings[22];
        this.lineChooseProject = (View) bindings[2];
        this.llChooseProject = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each radio group sits in the slot just before its two buttons. For example,
        // rgReportOrigin is at 10 and its buttons at 11 and 12, while rgReportType is at 7 with
        // buttons at 8 and 9.
        this.rbReportOrigin1 = (RadioButton) bindings[11];
        this.rbReportOrigin2 = (RadioButton) bindings[12];
        this.rbReportSeat1 = (RadioButton) bindings[14];
        this.rbReportSeat2 = (RadioButton) bindings[15];
        this.rbReportTousu1 = (RadioButton) bindings[17];
        this.rbReportTousu2 = (RadioButton) bindings[18];
        this.rbReportType1 = (RadioButton) bindings[8];
        this.rbReportType2 = (RadioButton) bindings[9];
        this.rgReportOrigin = (RadioGroup) bindings[10];
        this.rgReportSeat = (RadioGroup) bindings[13];
        this.rgReportTousu = (RadioGroup) bindings[16];
        this.rgReportType = (RadioGroup) bindings[7];
        // The spinner is at 35, just before the search button in the last slot.
        this.spinnerReportState = (Spinner) bindings[35];
        this.tvCommunity = (TextView) bindings[4];
        this.tvDealEndTime = (TextView) bindings[28];
        this.tvDealStartTime = (TextView) bindings[26];
        this.tvDealTimeTitle = (TextView) bindings[25];
        this.tvEndTime = (TextView) bindings[23];
        this.tvGenre = (TextView) bindings[19];
        this.tvReportStatus = (TextView) bindings[30];
        this.tvSelectDealUser = (TextView) bindings[31];
        this.tvSelectHousekeeperUser = (TextView) bindings[33];
        this.tvSelectPublic = (TextView) bindings[34];
        this.tvSelectResponsibleUser = (TextView) bindings[32];
        this.tvSelectRoom = (TextView) bindings[20];
        this.tvStartTime = (TextView) bindings[21];
        // The root is tagged with this binding only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags, invalidates the title bar, then requests a rebind, in that order, so the
     * scheduled pass sees both bindings dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's own flags are nonzero; otherwise the answer comes from the title
     * bar binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * Clears the flags under the lock, then executes the title bar's pending bindings; nothing in
     * this layout is set from variables.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    static {
        // The 37 matches the array size passed to mapBindings in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(37);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        VIEWS_BY_ID = new SparseIntArray();
        // Slots 2 to 36 run without gaps, so every index below 37 except 0 and 1 is filled from
        // this table.
        VIEWS_BY_ID.put(R.id.line_choose_project, 2);
        VIEWS_BY_ID.put(R.id.ll_choose_project, 3);
        VIEWS_BY_ID.put(R.id.tv_community, 4);
        VIEWS_BY_ID.put(R.id.iv_choose_project_clean, 5);
        VIEWS_BY_ID.put(R.id.ed_number, 6);
        VIEWS_BY_ID.put(R.id.rg_report_type, 7);
        VIEWS_BY_ID.put(R.id.rb_report_type_1, 8);
        VIEWS_BY_ID.put(R.id.rb_report_type_2, 9);
        VIEWS_BY_ID.put(R.id.rg_report_origin, 10);
        VIEWS_BY_ID.put(R.id.rb_report_origin_1, 11);
        VIEWS_BY_ID.put(R.id.rb_report_origin_2, 12);
        VIEWS_BY_ID.put(R.id.rg_report_seat, 13);
        VIEWS_BY_ID.put(R.id.rb_report_seat_1, 14);
        VIEWS_BY_ID.put(R.id.rb_report_seat_2, 15);
        VIEWS_BY_ID.put(R.id.rg_report_tousu, 16);
        VIEWS_BY_ID.put(R.id.rb_report_tousu_1, 17);
        VIEWS_BY_ID.put(R.id.rb_report_tousu_2, 18);
        VIEWS_BY_ID.put(R.id.tv_genre, 19);
        VIEWS_BY_ID.put(R.id.tv_select_room, 20);
        VIEWS_BY_ID.put(R.id.tv_start_time, 21);
        VIEWS_BY_ID.put(R.id.iv_start_time_clean, 22);
        VIEWS_BY_ID.put(R.id.tv_end_time, 23);
        VIEWS_BY_ID.put(R.id.iv_end_time_clean, 24);
        VIEWS_BY_ID.put(R.id.tv_deal_time_title, 25);
        VIEWS_BY_ID.put(R.id.tv_deal_start_time, 26);
        VIEWS_BY_ID.put(R.id.iv_deal_start_time_clean, 27);
        VIEWS_BY_ID.put(R.id.tv_deal_end_time, 28);
        VIEWS_BY_ID.put(R.id.iv_deal_end_time_clean, 29);
        // The status label, the user and public selectors, the spinner and the search button take
        // the last slots, 30 to 36.
        VIEWS_BY_ID.put(R.id.tv_report_status, 30);
        VIEWS_BY_ID.put(R.id.tv_select_deal_user, 31);
        VIEWS_BY_ID.put(R.id.tv_select_responsible_user, 32);
        VIEWS_BY_ID.put(R.id.tv_select_housekeeper_user, 33);
        VIEWS_BY_ID.put(R.id.tv_select_public, 34);
        VIEWS_BY_ID.put(R.id.spinner_report_state, 35);
        VIEWS_BY_ID.put(R.id.btn_search, 36);
    }
}
