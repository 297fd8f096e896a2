/*
 * Collects fourteen text views, an inner LinearLayout and a CardView root from an incident detail
 * layout, and exposes the text views and the inner layout as public fields. A static map gives
 * each view id an array index. The constructor has mapBindings fill a 16-slot array from the view
 * tree and casts each slot into its field, then registers itself on the root and marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding2 extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the root card, so ids start at 1. Each index here must match a cast in
        // the constructor; for example, tv_area at 10 becomes areaText from bindings[10].
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_project_name, 2);
        sViewsWithIds.put(R.id.tv_incident_num, 3);
        sViewsWithIds.put(R.id.tv_is_complain, 4);
        sViewsWithIds.put(R.id.tv_incident_source, 5);
        sViewsWithIds.put(R.id.tv_incident_seat, 6);
        sViewsWithIds.put(R.id.tv_incident_content, 7);
        sViewsWithIds.put(R.id.tv_incident_type, 8);
        sViewsWithIds.put(R.id.tv_room_sign, 9);
        sViewsWithIds.put(R.id.tv_area, 10);
        sViewsWithIds.put(R.id.tv_incident_phone, 11);
        sViewsWithIds.put(R.id.tv_incident_time_title, 12);
        sViewsWithIds.put(R.id.tv_incident_time, 13);
        sViewsWithIds.put(R.id.tv_deal_man, 14);
        sViewsWithIds.put(R.id.tv_incident_state, 15);
    }
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView dealManText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView incidentNumText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView seatText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView timeTitleText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView complainText;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public IncidentDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 16 is one past the highest index, which is 15 for tv_incident_state. A view
        // whose id is absent from the layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // These casts fix the view types the layout must use; a different widget at one of these
        // ids throws ClassCastException here.
        this.mainContent = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the tag the mapping step read on the root card; setRootTag below then records
        // this binding on the root view.
        this.rootCard.setTag(null);
        this.areaText = (TextView) bindings[10];
        this.dealManText = (TextView) bindings[14];
        this.contentText = (TextView) bindings[7];
        this.incidentNumText = (TextView) bindings[3];
        this.phoneText = (TextView) bindings[11];
        this.seatText = (TextView) bindings[6];
        this.sourceText = (TextView) bindings[5];
        this.stateText = (TextView) bindings[15];
        this.timeText = (TextView) bindings[13];
        this.timeTitleText = (TextView) bindings[12];
        this.typeText = (TextView) bindings[8];
        this.complainText = (TextView) bindings[4];
        this.projectNameText = (TextView) bindings[2];
        this.roomSignText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1L under the lock, then calls requestRebind so the runtime runs
     * executeBindings later rather than at once.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step. An invalidateAll racing with this call
        // either comes before the reset or leaves the flag set for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
