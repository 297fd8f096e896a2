/*
 * Gives typed access to an incident-detail layout: twenty TextViews and two RecyclerViews under a
 * root LinearLayout. The constructor has mapBindings walk the inflated tree once into a 23-slot
 * array. Slot 0 is the root and slots 1 to 22 come from the id table in the static block; each
 * slot is then cast into its field. No variables or included layouts are bound, so the flag
 * methods only schedule and clear a rebind, and callers fill the views through the public fields.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a view id with its slot in the array mapBindings returns; a missing id
        // leaves that slot null, and the cast then stores null in the field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_report_number, 2);
        sViewsWithIds.put(R.id.tv_is_complain, 3);
        sViewsWithIds.put(R.id.tv_report_source, 4);
        sViewsWithIds.put(R.id.tv_incident_content, 5);
        sViewsWithIds.put(R.id.tv_report_duty, 6);
        sViewsWithIds.put(R.id.tv_report_type, 7);
        sViewsWithIds.put(R.id.tv_title_room, 8);
        sViewsWithIds.put(R.id.tv_room_sign, 9);
        sViewsWithIds.put(R.id.tv_report_name, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_title_time, 12);
        sViewsWithIds.put(R.id.tv_incident_time, 13);
        sViewsWithIds.put(R.id.tv_overtime, 14);
        sViewsWithIds.put(R.id.tv_dispatch_time, 15);
        sViewsWithIds.put(R.id.tv_receiving_time, 16);
        sViewsWithIds.put(R.id.tv_arrive_time, 17);
        sViewsWithIds.put(R.id.tv_liable_user, 18);
        sViewsWithIds.put(R.id.tv_report_small_type, 19);
        sViewsWithIds.put(R.id.tv_deal_info, 20);
        sViewsWithIds.put(R.id.incident_view, 21);
        sViewsWithIds.put(R.id.dispose_view, 22);
    }

    // views
    @NonNull
    public final RecyclerView disposeView;
    @NonNull
    public final TextView arriveTime;
    @NonNull
    public final TextView dealInfo;
    @NonNull
    public final TextView dispatchTime;
    @NonNull
    public final TextView incidentContent;
    @NonNull
    public final TextView incidentTime;
    @NonNull
    public final RecyclerView incidentView;
    @NonNull
    public final TextView isComplain;
    @NonNull
    public final TextView liableUser;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView overtime;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView receivingTime;
    @NonNull
    public final TextView reportDuty;
    @NonNull
    public final TextView reportName;
    @NonNull
    public final TextView reportNumber;
    @NonNull
    public final TextView reportSmallType;
    @NonNull
    public final TextView reportSource;
    @NonNull
    public final TextView reportType;
    @NonNull
    public final TextView roomSign;
    @NonNull
    public final TextView titleRoom;
    @NonNull
    public final TextView titleTime;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    public IncidentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing observable is registered, which is why hasPendingBindings
        // checks only mDirtyFlags.
        super(bindingComponent, root, 0);

        // 23 is one more than the highest slot in sViewsWithIds (22), leaving slot 0 for the root
        // LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Every cast throws ClassCastException if the layout puts another view type under that id,
        // for example a TextView with id dispose_view here.
        this.disposeView = (RecyclerView) bindings[22];
        this.arriveTime = (TextView) bindings[17];
        this.dealInfo = (TextView) bindings[20];
        this.dispatchTime = (TextView) bindings[15];
        this.incidentContent = (TextView) bindings[5];
        this.incidentTime = (TextView) bindings[13];
        this.incidentView = (RecyclerView) bindings[21];
        this.isComplain = (TextView) bindings[3];
        this.liableUser = (TextView) bindings[18];
        this.name = (TextView) bindings[1];
        this.overtime = (TextView) bindings[14];
        this.phone = (TextView) bindings[11];
        this.receivingTime = (TextView) bindings[16];
        this.reportDuty = (TextView) bindings[6];
        this.reportName = (TextView) bindings[10];
        this.reportNumber = (TextView) bindings[2];
        this.reportSmallType = (TextView) bindings[19];
        this.reportSource = (TextView) bindings[4];
        this.reportType = (TextView) bindings[7];
        this.roomSign = (TextView) bindings[9];
        this.titleRoom = (TextView) bindings[8];
        this.titleTime = (TextView) bindings[12];

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding marker mapBindings used to find the root, which has no entry in
        // sViewsWithIds.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last so the rebind request is made only after every field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x1, the only value this class writes; being nonzero,
            // it keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // concurrent invalidation is not missed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Copy and zero happen in one locked block, so an invalidateAll that lands afterwards
            // sets 0x1 again and schedules another pass.
            mDirtyFlags = 0;


        }

        return;
    }
}
