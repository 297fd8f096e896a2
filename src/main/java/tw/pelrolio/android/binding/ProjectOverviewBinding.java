/*
 * Binds the project overview screen. The constructor maps the inflated tree into 47 slots, casts
 * each slot to an ImageView, CountDownLine, LinearLayout, TextView or plain View, and registers
 * the included title bar as a child binding. Most rows arrive as a LinearLayout container plus its
 * TextView, and each rate arrives as a TextView plus a CountDownLine drawn beside it. Rebinding
 * only tracks a dirty-flag word: invalidateAll sets it and cascades to the title bar,
 * hasPendingBindings checks both, and executeBindings clears it and runs the title bar's pass. The
 * static block must fill includes and viewIds before the constructor runs.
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
import tw.pelrolio.android.view.CountDownLine;

public class ProjectOverviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView publicProjectIcon;
    /**
     * The four CountDownLine fields sit in odd slots 37 to 43, each one slot above the rate
     * TextView it accompanies.
     */
    @NonNull
    public final CountDownLine checkinRateLine;
    @NonNull
    public final CountDownLine decorationRateLine;
    @NonNull
    public final CountDownLine emptyRateLine;
    @NonNull
    public final CountDownLine leaseRateLine;
    @NonNull
    public final View manageAreaLine;
    /**
     * Each account row is a container and text pair in consecutive slots. For example,
     * ll_account_checkin is at 24 and tv_account_checkin at 25, a pattern that runs from 22 to 35.
     */
    @NonNull
    public final LinearLayout accountCheckinLayout;
    @NonNull
    public final LinearLayout accountEmptyLayout;
    @NonNull
    public final LinearLayout accountHouseNumLayout;
    @NonNull
    public final LinearLayout accountHouseNumUnLayout;
    @NonNull
    public final LinearLayout accountLeaseLayout;
    @NonNull
    public final LinearLayout accountNumLayout;
    @NonNull
    public final LinearLayout accountRenovationLayout;
    @NonNull
    public final LinearLayout buildingCountLayout;
    @NonNull
    public final LinearLayout houseCountLayout;
    @NonNull
    public final LinearLayout manageAreaLayout;
    @NonNull
    public final LinearLayout manageProjectLayout;
    @NonNull
    public final LinearLayout publicProjectLayout;
    @NonNull
    public final LinearLayout residenceProjectLayout;
    @NonNull
    public final LinearLayout topHeadquartersLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView accountCheckinText;
    @NonNull
    public final TextView accountEmptyText;
    @NonNull
    public final TextView accountHouseNumText;
    @NonNull
    public final TextView accountHouseNumUnText;
    @NonNull
    public final TextView accountLeaseText;
    @NonNull
    public final TextView accountNumText;
    @NonNull
    public final TextView accountRenovationText;
    @NonNull
    public final TextView buildingCountText;
    @NonNull
    public final TextView builtupAreaText;
    @NonNull
    public final TextView checkinRateText;
    @NonNull
    public final TextView decorationRateText;
    @NonNull
    public final TextView emptyParkingLotNumText;
    @NonNull
    public final TextView emptyRateText;
    @NonNull
    public final TextView houseCountText;
    @NonNull
    public final TextView leaseRateText;
    @NonNull
    public final TextView manageAreaText;
    @NonNull
    public final TextView manageProjectText;
    @NonNull
    public final TextView parkingLotNumText;
    @NonNull
    public final TextView publicProjectText;
    @NonNull
    public final TextView receiveControlAreaText;
    @NonNull
    public final TextView receiveHouseAreaText;
    @NonNull
    public final TextView residenceProjectText;
    @NonNull
    public final TextView titlePublicProjectText;
    @NonNull
    public final TextView unReceiveHouseAreaText;
    @NonNull
    public final TextView usedParkingLotNumText;
    /**
     * Pending-rebind bits, guarded by synchronized(this). The field starts at -1 and is reset to
     * one bit by invalidateAll.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ProjectOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1, matching the single included binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 47 slots: the highest slot in viewIds is 46, plus one. Changing the layout's views means
        // renumbering viewIds, this size, IncludedLayouts(47) and the casts below together.
        Object[] bindings = mapBindings(bindingComponent, root, 47,
                ProjectOverviewBinding.includes, ProjectOverviewBinding.viewIds);
        // Slot 8 comes from R.id.iv_public_prokect.
        this.publicProjectIcon = (ImageView) bindings[8];
        this.checkinRateLine = (CountDownLine) bindings[41];
        this.decorationRateLine = (CountDownLine) bindings[37];
        this.emptyRateLine = (CountDownLine) bindings[43];
        this.leaseRateLine = (CountDownLine) bindings[39];
        // Kept as a plain View; no subclass is assumed for this slot.
        this.manageAreaLine = (View) bindings[13];
        this.accountCheckinLayout = (LinearLayout) bindings[24];
        this.accountEmptyLayout = (LinearLayout) bindings[34];
        this.accountHouseNumLayout = (LinearLayout) bindings[28];
        this.accountHouseNumUnLayout = (LinearLayout) bindings[30];
        this.accountLeaseLayout = (LinearLayout) bindings[26];
        this.accountNumLayout = (LinearLayout) bindings[22];
        this.accountRenovationLayout = (LinearLayout) bindings[32];
        this.buildingCountLayout = (LinearLayout) bindings[14];
        this.houseCountLayout = (LinearLayout) bindings[16];
        this.manageAreaLayout = (LinearLayout) bindings[11];
        this.manageProjectLayout = (LinearLayout) bindings[3];
        this.publicProjectLayout = (LinearLayout) bindings[7];
        this.residenceProjectLayout = (LinearLayout) bindings[5];
        this.topHeadquartersLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes the title bar a child binding, so rebinds and lifecycle flow into it.
        setContainedBinding(this.titleBar);
        this.accountCheckinText = (TextView) bindings[25];
        this.accountEmptyText = (TextView) bindings[35];
        this.accountHouseNumText = (TextView) bindings[29];
        this.accountHouseNumUnText = (TextView) bindings[31];
        this.accountLeaseText = (TextView) bindings[27];
        this.accountNumText = (TextView) bindings[23];
        this.accountRenovationText = (TextView) bindings[33];
        this.buildingCountText = (TextView) bindings[15];
        // Slots 18 to 21 are bare TextViews with no container of their own in viewIds.
        this.builtupAreaText = (TextView) bindings[18];
        this.checkinRateText = (TextView) bindings[40];
        this.decorationRateText = (TextView) bindings[36];
        this.emptyParkingLotNumText = (TextView) bindings[46];
        this.emptyRateText = (TextView) bindings[42];
        this.houseCountText = (TextView) bindings[17];
        this.leaseRateText = (TextView) bindings[38];
        this.manageAreaText = (TextView) bindings[12];
        this.manageProjectText = (TextView) bindings[4];
        this.parkingLotNumText = (TextView) bindings[44];
        this.publicProjectText = (TextView) bindings[10];
        this.receiveControlAreaText = (TextView) bindings[19];
        this.receiveHouseAreaText = (TextView) bindings[20];
        this.residenceProjectText = (TextView) bindings[6];
        this.titlePublicProjectText = (TextView) bindings[9];
        this.unReceiveHouseAreaText = (TextView) bindings[21];
        this.usedParkingLotNumText = (TextView) bindings[45];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, because it dereferences titleBar, which must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 equals 1 shifted left by the local field count of 1.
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
        // A pending title bar counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Sized to the same 47 slots passed to mapBindings.
        includes = new IncludedLayouts(47);
        ProjectOverviewBinding.includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // Slot numbers belong to this layout alone. ll_top_headquarters happens to be slot 2 in
        // the site overview as well, but ll_manage_area is 11 here and 3 there.
        ProjectOverviewBinding.viewIds.put(R.id.ll_top_headquarters, 2);
        ProjectOverviewBinding.viewIds.put(R.id.ll_manage_project, 3);
        ProjectOverviewBinding.viewIds.put(R.id.tv_manage_project, 4);
        ProjectOverviewBinding.viewIds.put(R.id.ll_residence_project, 5);
        ProjectOverviewBinding.viewIds.put(R.id.tv_residence_project, 6);
        ProjectOverviewBinding.viewIds.put(R.id.ll_public_project, 7);
        ProjectOverviewBinding.viewIds.put(R.id.iv_public_prokect, 8);
        ProjectOverviewBinding.viewIds.put(R.id.tv_title_public_project, 9);
        ProjectOverviewBinding.viewIds.put(R.id.tv_public_project, 10);
        ProjectOverviewBinding.viewIds.put(R.id.ll_manage_area, 11);
        ProjectOverviewBinding.viewIds.put(R.id.tv_manage_area, 12);
        ProjectOverviewBinding.viewIds.put(R.id.line_manage_area, 13);
        ProjectOverviewBinding.viewIds.put(R.id.ll_building_count, 14);
        ProjectOverviewBinding.viewIds.put(R.id.tv_building_count, 15);
        ProjectOverviewBinding.viewIds.put(R.id.ll_house_count, 16);
        ProjectOverviewBinding.viewIds.put(R.id.tv_house_count, 17);
        ProjectOverviewBinding.viewIds.put(R.id.tv_builtup_area, 18);
        ProjectOverviewBinding.viewIds.put(R.id.tv_receive_control_area, 19);
        ProjectOverviewBinding.viewIds.put(R.id.tv_receive_house_area, 20);
        ProjectOverviewBinding.viewIds.put(R.id.tv_unReceive_house_area, 21);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_num, 22);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_num, 23);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_checkin, 24);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_checkin, 25);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_lease, 26);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_lease, 27);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_house_num, 28);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_house_num, 29);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_house_num_un, 30);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_house_num_un, 31);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_renovation, 32);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_renovation, 33);
        ProjectOverviewBinding.viewIds.put(R.id.ll_account_empty, 34);
        ProjectOverviewBinding.viewIds.put(R.id.tv_account_empty, 35);
        // The rate rows alternate TextView then CountDownLine: tv_decoration_rate at 36 is
        // followed by line_decoration_rate at 37, and so on through tv_empty_rate 42 and
        // line_empty_rate 43.
        ProjectOverviewBinding.viewIds.put(R.id.tv_decoration_rate, 36);
        ProjectOverviewBinding.viewIds.put(R.id.line_decoration_rate, 37);
        ProjectOverviewBinding.viewIds.put(R.id.tv_lease_rate, 38);
        ProjectOverviewBinding.viewIds.put(R.id.line_lease_rate, 39);
        ProjectOverviewBinding.viewIds.put(R.id.tv_checkin_rate, 40);
        ProjectOverviewBinding.viewIds.put(R.id.line_checkin_rate, 41);
        ProjectOverviewBinding.viewIds.put(R.id.tv_empty_rate, 42);
        ProjectOverviewBinding.viewIds.put(R.id.line_empty_rate, 43);
        // The three parking counts are bare TextViews in slots 44 to 46.
        ProjectOverviewBinding.viewIds.put(R.id.tv_parking_lot_num, 44);
        ProjectOverviewBinding.viewIds.put(R.id.tv_used_parking_lot_num, 45);
        ProjectOverviewBinding.viewIds.put(R.id.tv_empty_parking_lot_num, 46);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, so an invalidateAll arriving afterwards
            // triggers another pass.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // No values are set on this layout's own views; only the title bar's bindings run.
        executeBindingsOn(this.titleBar);
    }
}
