/*
 * Binds a report-detail screen with 29 id-mapped views and an included title bar. The views
 * include report number and source text, two radio groups of two buttons each, equipment, room,
 * contact and dispatch details, action buttons, and two RecyclerViews. mapBindings walks the root
 * once using the slot tables. The constructor casts each of the 31 slots into a field; each
 * assignment reads a fixed index, so their order is free. With no variables declared, rebinds only
 * clear the dirty flags and execute the title bar.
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

public class ReportDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout assistantLayout;
    @NonNull
    public final RadioButton complaints1Radio;
    @NonNull
    public final RadioButton complaints2Radio;
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final LinearLayout dispatchSingleLayout;
    @NonNull
    public final Button okButton;
    @NonNull
    public final RecyclerView scheduleRecycler;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final TextView dispatchUserText;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final LinearLayout powerLayout;
    @NonNull
    public final RecyclerView mainRecycler;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView assistantManText;
    @NonNull
    public final TextView reserveTimeText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final RadioButton responsible1Radio;
    @NonNull
    public final RadioButton responsible2Radio;
    @NonNull
    public final ImageView callImage;
    @NonNull
    public final TextView equipmentNameText;
    @NonNull
    public final TextView dispatchNumText;
    @NonNull
    public final TextView reportContentText;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView reportNumText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final LinearLayout scheduleLayout;
    @NonNull
    public final LinearLayout equipmentLayout;
    private long mDirtyFlags;

    static {
        // 31 slots: root 0, title bar 1 included under the root, and the 29 id-mapped views at 2
        // to 30. The size is the highest slot plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_report_num, 2);
        sViewsWithIds.put(R.id.rg_report_complaints, 3);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 4);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 5);
        sViewsWithIds.put(R.id.tv_source, 6);
        // Slot 7 is cast to TextView in the constructor. An EditText at this id would also pass,
        // since it extends TextView.
        sViewsWithIds.put(R.id.et_report_content, 7);
        sViewsWithIds.put(R.id.rg_report_responsible, 8);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 9);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 10);
        sViewsWithIds.put(R.id.tv_report_category, 11);
        sViewsWithIds.put(R.id.ll_equipment, 12);
        sViewsWithIds.put(R.id.tv_equipment_name, 13);
        sViewsWithIds.put(R.id.tv_report_room_sign, 14);
        sViewsWithIds.put(R.id.tv_report_room_name, 15);
        sViewsWithIds.put(R.id.tv_report_username, 16);
        sViewsWithIds.put(R.id.tv_report_contact, 17);
        // Slot 18 is the only ImageView and becomes callImage.
        sViewsWithIds.put(R.id.iv_call, 18);
        sViewsWithIds.put(R.id.tv_reserve_time, 19);
        sViewsWithIds.put(R.id.tv_dispatch_user, 20);
        sViewsWithIds.put(R.id.ll_assistant_man, 21);
        sViewsWithIds.put(R.id.tv_assistant_man, 22);
        sViewsWithIds.put(R.id.l_power, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
        sViewsWithIds.put(R.id.btn_del, 25);
        sViewsWithIds.put(R.id.ll_dispatch_single, 26);
        sViewsWithIds.put(R.id.tv_dispatch_num, 27);
        sViewsWithIds.put(R.id.rv_main, 28);
        sViewsWithIds.put(R.id.ll_schedule, 29);
        sViewsWithIds.put(R.id.rv_schedule, 30);
    }

    public ReportDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Each index below comes from the tables. For example, R.id.iv_call was put at 18, so
        // bindings[18] is cast to ImageView. A view whose type differs from its cast throws
        // ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[25];
        this.okButton = (Button) bindings[24];
        this.reportContentText = (TextView) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.callImage = (ImageView) bindings[18];
        this.powerLayout = (LinearLayout) bindings[23];
        this.assistantLayout = (LinearLayout) bindings[21];
        this.dispatchSingleLayout = (LinearLayout) bindings[26];
        this.equipmentLayout = (LinearLayout) bindings[12];
        this.scheduleLayout = (LinearLayout) bindings[29];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapBindings has consumed it.
        this.rootLayout.setTag(null);
        // The buttons at slots 4, 5, 9 and 10 are kept alongside their groups at 3 and 8, so
        // callers can read either the group or each button.
        this.complaints1Radio = (RadioButton) bindings[4];
        this.complaints2Radio = (RadioButton) bindings[5];
        this.responsible1Radio = (RadioButton) bindings[9];
        this.responsible2Radio = (RadioButton) bindings[10];
        this.complaintsGroup = (RadioGroup) bindings[3];
        this.responsibleGroup = (RadioGroup) bindings[8];
        this.mainRecycler = (RecyclerView) bindings[28];
        this.scheduleRecycler = (RecyclerView) bindings[30];
        this.assistantManText = (TextView) bindings[22];
        this.dispatchNumText = (TextView) bindings[27];
        this.dispatchUserText = (TextView) bindings[20];
        this.equipmentNameText = (TextView) bindings[13];
        this.categoryText = (TextView) bindings[11];
        this.contactText = (TextView) bindings[17];
        this.reportNumText = (TextView) bindings[2];
        this.roomNameText = (TextView) bindings[15];
        this.roomSignText = (TextView) bindings[14];
        this.usernameText = (TextView) bindings[16];
        this.reserveTimeText = (TextView) bindings[19];
        this.sourceText = (TextView) bindings[6];
        setRootTag(root);
        // Ends construction by scheduling a full bind, which reaches the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit, just above the one local field slot, and replaces any
            // partial flags.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // Pending while own flags are set or the included title bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    // No variables to bind; only the included title bar is executed
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset before forwarding, so a change made while the title bar executes is not
            // cleared by this pass.
            this.mDirtyFlags = 0;
        }
        // Nothing in this class sets the detail views, so executing the title bar is the whole
        // pass.
        executeBindingsOn(this.titleBar);
    }
}
