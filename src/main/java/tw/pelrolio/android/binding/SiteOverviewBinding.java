/*
 * Binds the site overview screen. The constructor maps the inflated tree into 25 slots, casts each
 * slot to an ImageView, LinearLayout or TextView, and registers the included title bar as a child
 * binding. Rebinding only tracks a dirty-flag word: invalidateAll sets it and cascades to the
 * title bar, hasPendingBindings checks both, and executeBindings clears it and runs the title
 * bar's pass without touching this layout's own views. The static block must fill includes and
 * viewIds before the constructor runs.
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

public class SiteOverviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView publicAreaIcon;
    @NonNull
    public final ImageView publicProjectIcon;
    @NonNull
    public final LinearLayout buildingCountLayout;
    @NonNull
    public final LinearLayout houseCountLayout;
    @NonNull
    public final LinearLayout manageAreaLayout;
    @NonNull
    public final LinearLayout manageProjectLayout;
    @NonNull
    public final LinearLayout manageSiteLayout;
    @NonNull
    public final LinearLayout publicAreaLayout;
    @NonNull
    public final LinearLayout signProjectLayout;
    @NonNull
    public final LinearLayout topHeadquartersLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView checkInCountText;
    @NonNull
    public final TextView deliverCountText;
    @NonNull
    public final TextView landParkText;
    @NonNull
    public final TextView manageAreaText;
    @NonNull
    public final TextView manageProjectText;
    @NonNull
    public final TextView manageRegionText;
    @NonNull
    public final TextView manageSiteText;
    @NonNull
    public final TextView occupancyRateText;
    @NonNull
    public final TextView signAreaText;
    @NonNull
    public final TextView signCountText;
    @NonNull
    public final TextView signProjectText;
    @NonNull
    public final TextView titleManageSiteText;
    @NonNull
    public final TextView undergroundParkText;
    /**
     * Pending-rebind bits, guarded by synchronized(this). The field starts at -1 and is reset to
     * one bit by invalidateAll.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public SiteOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1, matching the single included binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 25 slots: the highest slot in viewIds is 24, plus one. The viewIds numbers, this size,
        // IncludedLayouts(25) and the casts must change together.
        Object[] bindings = mapBindings(bindingComponent, root, 25,
                SiteOverviewBinding.includes, SiteOverviewBinding.viewIds);
        this.publicAreaIcon = (ImageView) bindings[10];
        // Slot 15 comes from R.id.iv_public_prokect. The same id sits in slot 8 in the project
        // overview, because slots are numbered per layout.
        this.publicProjectIcon = (ImageView) bindings[15];
        this.buildingCountLayout = (LinearLayout) bindings[7];
        this.houseCountLayout = (LinearLayout) bindings[18];
        this.manageAreaLayout = (LinearLayout) bindings[3];
        this.manageProjectLayout = (LinearLayout) bindings[5];
        // Slot 14 comes from R.id.ll_manage_site. Its title and value texts are at 16 and 17, with
        // the icon at 15 between the container and the texts.
        this.manageSiteLayout = (LinearLayout) bindings[14];
        this.publicAreaLayout = (LinearLayout) bindings[9];
        this.signProjectLayout = (LinearLayout) bindings[12];
        this.topHeadquartersLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Ties the title bar's rebinds and lifecycle to this binding.
        setContainedBinding(this.titleBar);
        this.checkInCountText = (TextView) bindings[21];
        this.deliverCountText = (TextView) bindings[20];
        this.landParkText = (TextView) bindings[24];
        this.manageAreaText = (TextView) bindings[11];
        this.manageProjectText = (TextView) bindings[6];
        // manageRegionText takes slot 4, from R.id.tv_manage_region, while manageAreaText takes
        // slot 11, from R.id.tv_manage_area.
        this.manageRegionText = (TextView) bindings[4];
        this.manageSiteText = (TextView) bindings[17];
        this.occupancyRateText = (TextView) bindings[22];
        // signAreaText comes from slot 8, R.id.tv_sign_area, which is mapped right after
        // ll_building_count at 7.
        this.signAreaText = (TextView) bindings[8];
        this.signCountText = (TextView) bindings[19];
        this.signProjectText = (TextView) bindings[13];
        this.titleManageSiteText = (TextView) bindings[16];
        this.undergroundParkText = (TextView) bindings[23];
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Last, because it dereferences titleBar, which must already be assigned.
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
        // Pending work in the title bar also makes this binding pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        includes = new IncludedLayouts(25);
        SiteOverviewBinding.includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        SiteOverviewBinding.viewIds.put(R.id.ll_top_headquarters, 2);
        SiteOverviewBinding.viewIds.put(R.id.ll_manage_area, 3);
        SiteOverviewBinding.viewIds.put(R.id.tv_manage_region, 4);
        SiteOverviewBinding.viewIds.put(R.id.ll_manage_project, 5);
        SiteOverviewBinding.viewIds.put(R.id.tv_manage_project, 6);
        SiteOverviewBinding.viewIds.put(R.id.ll_building_count, 7);
        SiteOverviewBinding.viewIds.put(R.id.tv_sign_area, 8);
        SiteOverviewBinding.viewIds.put(R.id.ll_public_area, 9);
        SiteOverviewBinding.viewIds.put(R.id.iv_public_area, 10);
        SiteOverviewBinding.viewIds.put(R.id.tv_manage_area, 11);
        SiteOverviewBinding.viewIds.put(R.id.ll_sign_project, 12);
        SiteOverviewBinding.viewIds.put(R.id.tv_sign_project, 13);
        SiteOverviewBinding.viewIds.put(R.id.ll_manage_site, 14);
        SiteOverviewBinding.viewIds.put(R.id.iv_public_prokect, 15);
        SiteOverviewBinding.viewIds.put(R.id.tv_title_manage_site, 16);
        SiteOverviewBinding.viewIds.put(R.id.tv_manage_site, 17);
        SiteOverviewBinding.viewIds.put(R.id.ll_house_count, 18);
        // Slots 19 to 24 are bare TextViews for counts, rate and parking, with no container
        // entries of their own.
        SiteOverviewBinding.viewIds.put(R.id.tv_sign_count, 19);
        SiteOverviewBinding.viewIds.put(R.id.tv_deliver_count, 20);
        SiteOverviewBinding.viewIds.put(R.id.tv_check_in_count, 21);
        SiteOverviewBinding.viewIds.put(R.id.tv_occupancy_rate, 22);
        SiteOverviewBinding.viewIds.put(R.id.tv_underground_park, 23);
        SiteOverviewBinding.viewIds.put(R.id.tv_land_park, 24);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock lets a later invalidateAll schedule another
            // pass.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the title bar's bindings run; this layout sets no values itself.
        executeBindingsOn(this.titleBar);
    }
}
