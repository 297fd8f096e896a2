/*
 * Gives typed access to one screen's views: a toolbar with two text views, sixteen more text views
 * and two buttons. The constructor maps the view tree into a 22-slot array using the static table
 * that maps each id to a slot. It then copies each slot into its field and requests the first
 * rebind. No layout is included, so invalidateAll(), hasPendingBindings() and executeBindings()
 * touch only mDirtyFlags, and each does so under the binding's lock.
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

public class MeterReadingBinding extends ViewDataBinding {
    /**
     * Filled from slot 20, which is the view found under the bt_submit id.
     */
    @NonNull
    public final Button submitButton;
    /**
     * Filled from slot 21, which is the view found under the fab_switch id, cast to Button.
     */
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
    public final TextView tvPlace;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvStartCount;
    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final TextView tvTotal;
    /**
     * Every bit is set until the constructor's invalidateAll() writes 1.
     */
    private long mDirtyFlags = -1;

    static {
        // The order of the puts does not matter, since SparseIntArray is keyed by id. Only the
        // slot values must agree with the constructor's casts. For example, tv_price maps to 16,
        // and bindings[16] becomes tvPrice.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.toolbar_right, 3);
        viewsWithIds.put(R.id.tv_place, 4);
        viewsWithIds.put(R.id.tv_number, 5);
        viewsWithIds.put(R.id.tv_name, 6);
        viewsWithIds.put(R.id.tv_style, 7);
        viewsWithIds.put(R.id.tv_start_count, 8);
        viewsWithIds.put(R.id.tv_end_count, 9);
        viewsWithIds.put(R.id.tv_ratio, 10);
        viewsWithIds.put(R.id.tv_loss, 11);
        viewsWithIds.put(R.id.tv_old_watch_level, 12);
        viewsWithIds.put(R.id.tv_level, 13);
        viewsWithIds.put(R.id.tv_total, 14);
        viewsWithIds.put(R.id.tv_meter_data, 15);
        viewsWithIds.put(R.id.tv_price, 16);
        viewsWithIds.put(R.id.tv_amount, 17);
        viewsWithIds.put(R.id.tv_meter_hint, 18);
        viewsWithIds.put(R.id.tv_freeze, 19);
        viewsWithIds.put(R.id.bt_submit, 20);
        viewsWithIds.put(R.id.fab_switch, 21);
    }

    public MeterReadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 0, so invalidateAll() uses 1 << 0 = 1.
        super(bindingComponent, view, 0);
        // The size is 22, one more than the highest slot (21), so both buttons fit.
        Object[] bindings = mapBindings(bindingComponent, view, 22, includes, viewsWithIds);
        this.submitButton = (Button) bindings[20];
        this.switchButton = (Button) bindings[21];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has placed it in slot 0.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarRight = (TextView) bindings[3];
        this.toolbarTitle = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[17];
        this.tvEndCount = (TextView) bindings[9];
        this.tvFreeze = (TextView) bindings[19];
        this.tvLevel = (TextView) bindings[13];
        this.tvLoss = (TextView) bindings[11];
        this.tvMeterData = (TextView) bindings[15];
        this.tvMeterHint = (TextView) bindings[18];
        this.tvName = (TextView) bindings[6];
        this.tvNumber = (TextView) bindings[5];
        this.tvOldWatchLevel = (TextView) bindings[12];
        this.tvPlace = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[16];
        this.tvRatio = (TextView) bindings[10];
        this.tvStartCount = (TextView) bindings[8];
        this.tvStyle = (TextView) bindings[7];
        this.tvTotal = (TextView) bindings[14];
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Queues a rebind, and executeBindings() later clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so pending state comes from this flag alone.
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
            // Snapshot and reset under the same lock that invalidateAll() takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
