/*
 * Binds a search form screen: an included title-bar layout, inputs for customer name, room sign
 * and parking plate with clear icons, start and end time fields, two check boxes, a container and
 * a search button, all resolved by ID. The form owns the included title-bar binding and forwards
 * work to it: invalidateAll invalidates it, hasPendingBindings reports its pending state, and
 * executeBindings runs its bind pass. The form's own dirty flag is only set and cleared, because
 * it binds no data of its own.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SearchFormBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table covers 15 slots, matching the mapBindings size in the constructor.
        sIncludes = new IncludedLayouts(15);
        // Declares that the root, at index 0, contains one include_title_bar layout whose binding
        // goes in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.et_cust_name, 3);
        sViewsWithIds.put(R.id.iv_cust_clean, 4);
        sViewsWithIds.put(R.id.et_room_sign, 5);
        sViewsWithIds.put(R.id.iv_room_clean, 6);
        sViewsWithIds.put(R.id.et_parking_plate, 7);
        sViewsWithIds.put(R.id.iv_parking_clean, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        // R.id.rb_remove lands at slot 11, which the constructor reads into rbRemoveContainer as a
        // LinearLayout.
        sViewsWithIds.put(R.id.rb_remove, 11);
        sViewsWithIds.put(R.id.cb_remove_pressed, 12);
        sViewsWithIds.put(R.id.cb_scan_etc, 13);
        sViewsWithIds.put(R.id.bt_search, 14);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btSearch;
    @NonNull
    public final CheckBox cbRemovePressed;
    @NonNull
    public final CheckBox cbScanEtc;
    @NonNull
    public final TextView etCustName;
    @NonNull
    public final TextView etParkingPlate;
    @NonNull
    public final TextView etRoomSign;
    @NonNull
    public final ImageView ivCustClean;
    @NonNull
    public final ImageView ivParkingClean;
    @NonNull
    public final ImageView ivRoomClean;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final LinearLayout rbRemoveContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    public SearchFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed-field slot in the base class, where the row
        // bindings reserve none.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btSearch = (Button) bindings[14];
        this.cbRemovePressed = (CheckBox) bindings[12];
        this.cbScanEtc = (CheckBox) bindings[13];
        this.etCustName = (TextView) bindings[3];
        this.etParkingPlate = (TextView) bindings[7];
        this.etRoomSign = (TextView) bindings[5];
        this.ivCustClean = (ImageView) bindings[4];
        this.ivParkingClean = (ImageView) bindings[8];
        this.ivRoomClean = (ImageView) bindings[6];
        this.mainContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // This registers the included title bar as a child binding, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includeTitleBar);
        this.rbRemoveContainer = (LinearLayout) bindings[11];
        this.tvEndTime = (TextView) bindings[10];
        this.tvStartTime = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the included binding too makes a full refresh reach the title bar. This
        // call requires the include to have been found in slot 1.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check sits outside the lock, so pending work in the title bar alone still makes the
        // method return true.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the title bar's own pending bindings as part of this pass.
        executeBindingsOn(this.includeTitleBar);
    }
}
