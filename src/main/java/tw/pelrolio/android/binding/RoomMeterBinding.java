/*
 * Gives typed access to one screen's views: a toolbar with two text views, seventeen more text
 * views and two buttons. The constructor fills a 23-slot array through mapBindings() and the
 * static map from view id to slot. It then assigns every field from its slot and calls
 * invalidateAll() once. With no included layouts, the three binding methods share just
 * mDirtyFlags: invalidateAll() sets it to 1, hasPendingBindings() tests it and executeBindings()
 * resets it to 0, all while holding the binding's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RoomMeterBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button switchButton;
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvEndCount;
    @NonNull
    public final TextView tvFreeze;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvMeterData;
    @NonNull
    public final TextView tvMeterHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvOldWatchLevel;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvRoomNumber;
    @NonNull
    public final TextView tvStartCount;
    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvUsername;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Each value must match the index cast in the constructor. For example, tv_room_number
        // maps to 4, and bindings[4] becomes tvRoomNumber. Changing one side without the other
        // assigns the wrong view or throws ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.toolbar_right, 3);
        viewsWithIds.put(R.id.tv_room_number, 4);
        viewsWithIds.put(R.id.tv_username, 5);
        viewsWithIds.put(R.id.tv_number, 6);
        viewsWithIds.put(R.id.tv_name, 7);
        viewsWithIds.put(R.id.tv_style, 8);
        viewsWithIds.put(R.id.tv_start_count, 9);
        viewsWithIds.put(R.id.tv_end_count, 10);
        viewsWithIds.put(R.id.tv_ratio, 11);
        viewsWithIds.put(R.id.tv_loss, 12);
        viewsWithIds.put(R.id.tv_old_watch_level, 13);
        viewsWithIds.put(R.id.tv_level, 14);
        viewsWithIds.put(R.id.tv_total, 15);
        viewsWithIds.put(R.id.tv_meter_data, 16);
        viewsWithIds.put(R.id.tv_price, 17);
        viewsWithIds.put(R.id.tv_amount, 18);
        viewsWithIds.put(R.id.tv_meter_hint, 19);
        viewsWithIds.put(R.id.tv_freeze, 20);
        viewsWithIds.put(R.id.bt_submit, 21);
        viewsWithIds.put(R.id.bt_switch, 22);
    }

    public RoomMeterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 0, so invalidateAll() uses 1 << 0 = 1.
        super(bindingComponent, view, 0);
        // The size is 23, one past the highest slot (22).
        Object[] bindings = mapBindings(bindingComponent, view, 23, includes, viewsWithIds);
        this.submitButton = (Button) bindings[21];
        this.switchButton = (Button) bindings[22];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once the root is mapped into slot 0.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarRight = (TextView) bindings[3];
        this.toolbarTitle = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[18];
        this.tvEndCount = (TextView) bindings[10];
        this.tvFreeze = (TextView) bindings[20];
        this.tvLevel = (TextView) bindings[14];
        this.tvLoss = (TextView) bindings[12];
        this.tvMeterData = (TextView) bindings[16];
        this.tvMeterHint = (TextView) bindings[19];
        this.tvName = (TextView) bindings[7];
        this.tvNumber = (TextView) bindings[6];
        this.tvOldWatchLevel = (TextView) bindings[13];
        this.tvPrice = (TextView) bindings[17];
        this.tvRatio = (TextView) bindings[11];
        this.tvRoomNumber = (TextView) bindings[4];
        this.tvStartCount = (TextView) bindings[9];
        this.tvStyle = (TextView) bindings[8];
        this.tvTotal = (TextView) bindings[15];
        this.tvUsername = (TextView) bindings[5];
        // Tags the root view with this binding before invalidateAll() asks for the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules the rebind instead of running the pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This flag is the only pending state, because nothing is included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the same lock as invalidateAll().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
