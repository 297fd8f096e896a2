/*
 * Binds a long report form to typed fields: a tab bar, four radio groups with two buttons each,
 * text and edit fields, a checkbox, three buttons and a RecyclerView, all under an included title
 * bar. Slot 0 is the root, slot 1 the title bar's binding, and slots 2 to 39 the ID'd views from
 * viewsWithIds. The constructor reads the mapBindings array slot by slot into fields, links the
 * title bar and ends with invalidateAll. The form has no bound expressions, so a pass only clears
 * the dirty flag and runs the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportFormBinding extends ViewDataBinding {
    /**
     * Assigned in the static block below. Its size, the 40 passed to mapBindings, and the highest
     * slot, 39, must stay in step.
     */
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView areaNameText;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final RadioGroup complaintsGroup;
    @NonNull
    public final RadioButton complaintsRadio1;
    @NonNull
    public final RadioButton complaintsRadio2;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final ImageView cleanImage;
    /**
     * -1 during construction, 2 after invalidateAll, 0 once executeBindings has read it.
     */
    private long dirtyFlags;
    @NonNull
    public final RelativeLayout deviceLayout;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final TextView bigTypeText;
    @NonNull
    public final TextView smallTypeText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final RadioGroup fromGroup;
    @NonNull
    public final RadioButton fromRadio1;
    @NonNull
    public final RadioButton fromRadio2;
    @NonNull
    public final TextView inputLimitText;
    @NonNull
    public final Button iatButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout oddLayout;
    @NonNull
    public final CheckBox oddCheckBox;
    @NonNull
    public final EditText personEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup responsibleGroup;
    @NonNull
    public final RadioButton responsibleRadio1;
    @NonNull
    public final RadioButton responsibleRadio2;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout roomSignLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Slot 1 of the array; invalidateAll, hasPendingBindings and executeBindings each call into
     * it.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RadioGroup typeGroup;
    @NonNull
    public final RadioButton typeRadio1;
    @NonNull
    public final RadioButton typeRadio2;
    @NonNull
    public final LinearLayout smallTypeLayout;
    @NonNull
    public final EditText sumEdit;
    @NonNull
    public final TextView viewNameText;

    static {
        // 40 slots: the root, the title bar, and 38 ID'd views from tab at slot 2 to rv_main at
        // slot 39.
        includes = new IncludedLayouts(40);
        // The include's parent is the root (slot 0), and its binding, built from
        // include_title_bar, is stored in slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // Each put gives a view ID its array slot. Slots must be unique, because two IDs sharing a
        // slot would write to the same array entry.
        viewsWithIds.put(R.id.tab, 2);
        // Each radio group takes the slot just before its two buttons; for example, rg_report_from
        // is at 3 and its buttons are at 4 and 5.
        viewsWithIds.put(R.id.rg_report_from, 3);
        viewsWithIds.put(R.id.rb_report_from_1, 4);
        viewsWithIds.put(R.id.rb_report_from_2, 5);
        viewsWithIds.put(R.id.rg_report_type, 6);
        viewsWithIds.put(R.id.rb_report_type_1, 7);
        viewsWithIds.put(R.id.rb_report_type_2, 8);
        viewsWithIds.put(R.id.rg_report_complaints, 9);
        viewsWithIds.put(R.id.rb_report_complaints_1, 10);
        viewsWithIds.put(R.id.rb_report_complaints_2, 11);
        viewsWithIds.put(R.id.ll_room_sign, 12);
        viewsWithIds.put(R.id.tv_room_sign, 13);
        viewsWithIds.put(R.id.ll_area_name, 14);
        viewsWithIds.put(R.id.tv_area_name, 15);
        viewsWithIds.put(R.id.ll_device, 16);
        viewsWithIds.put(R.id.tv_view_name, 17);
        viewsWithIds.put(R.id.tv_device_name, 18);
        viewsWithIds.put(R.id.im_clean, 19);
        viewsWithIds.put(R.id.et_report_person, 20);
        viewsWithIds.put(R.id.et_report_phone, 21);
        viewsWithIds.put(R.id.et_report_content, 22);
        viewsWithIds.put(R.id.tv_input_limit, 23);
        viewsWithIds.put(R.id.btn_iat, 24);
        viewsWithIds.put(R.id.rg_report_responsible, 25);
        viewsWithIds.put(R.id.rb_report_responsible_1, 26);
        viewsWithIds.put(R.id.rb_report_responsible_2, 27);
        viewsWithIds.put(R.id.tv_report_big_type, 28);
        viewsWithIds.put(R.id.ll_report_small_type, 29);
        viewsWithIds.put(R.id.tv_report_small_type, 30);
        viewsWithIds.put(R.id.tv_time, 31);
        viewsWithIds.put(R.id.tv_deal_time, 32);
        viewsWithIds.put(R.id.ll_odd, 33);
        viewsWithIds.put(R.id.cb_odd, 34);
        viewsWithIds.put(R.id.ed_price, 35);
        viewsWithIds.put(R.id.ed_sum, 36);
        viewsWithIds.put(R.id.btn_camera, 37);
        viewsWithIds.put(R.id.btn_submit, 38);
        viewsWithIds.put(R.id.rv_main, 39);
    }

    public ReportFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Walks the view tree under root once and fills all 40 slots from the two tables.
        Object[] bindings = mapBindings(bindingComponent, root, 40, includes, viewsWithIds);
        // Fields are read by slot number, not in declaration order; cameraButton reads slot 37,
        // which viewsWithIds gives to btn_camera.
        this.cameraButton = (Button) bindings[37];
        this.iatButton = (Button) bindings[24];
        this.submitButton = (Button) bindings[38];
        // Every cast throws ClassCastException if the layout holds another widget type at that ID.
        this.oddCheckBox = (CheckBox) bindings[34];
        this.priceEdit = (EditText) bindings[35];
        this.sumEdit = (EditText) bindings[36];
        this.contentEdit = (EditText) bindings[22];
        this.personEdit = (EditText) bindings[20];
        this.phoneEdit = (EditText) bindings[21];
        this.cleanImage = (ImageView) bindings[19];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes the title bar a child, so its rebind requests travel through this binding.
        setContainedBinding(this.titleBar);
        this.areaLayout = (LinearLayout) bindings[14];
        // Held as a RelativeLayout, unlike the LinearLayout rows around it, so the view at
        // ll_device must be of that type.
        this.deviceLayout = (RelativeLayout) bindings[16];
        this.oddLayout = (LinearLayout) bindings[33];
        this.smallTypeLayout = (LinearLayout) bindings[29];
        this.roomSignLayout = (LinearLayout) bindings[12];
        this.rootView = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once the root has been matched to slot 0.
        this.rootView.setTag(null);
        this.complaintsRadio1 = (RadioButton) bindings[10];
        this.complaintsRadio2 = (RadioButton) bindings[11];
        this.fromRadio1 = (RadioButton) bindings[4];
        this.fromRadio2 = (RadioButton) bindings[5];
        this.responsibleRadio1 = (RadioButton) bindings[26];
        this.responsibleRadio2 = (RadioButton) bindings[27];
        this.typeRadio1 = (RadioButton) bindings[7];
        this.typeRadio2 = (RadioButton) bindings[8];
        // The four groups sit at slots 9, 3, 25 and 6; each pair of buttons above belongs to the
        // group one slot before it.
        this.complaintsGroup = (RadioGroup) bindings[9];
        this.fromGroup = (RadioGroup) bindings[3];
        this.responsibleGroup = (RadioGroup) bindings[25];
        this.typeGroup = (RadioGroup) bindings[6];
        this.recyclerView = (RecyclerView) bindings[39];
        // Slot 2, the first ID'd view; held as a TabLayout from the design support library.
        this.tabLayout = (TabLayout) bindings[2];
        this.areaNameText = (TextView) bindings[15];
        this.dealTimeText = (TextView) bindings[32];
        this.deviceNameText = (TextView) bindings[18];
        this.inputLimitText = (TextView) bindings[23];
        this.bigTypeText = (TextView) bindings[28];
        this.smallTypeText = (TextView) bindings[30];
        this.roomSignText = (TextView) bindings[13];
        this.timeText = (TextView) bindings[31];
        this.viewNameText = (TextView) bindings[17];
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // This must stay after the titleBar assignment, since invalidateAll calls invalidateAll on
        // it.
        invalidateAll();
    }

    /**
     * Replaces the constructor's -1 with 2, invalidates the title bar and schedules one pass for
     * both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read of the flag is locked; the child is checked after the lock is
            // released.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also makes this binding report true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and reset happen together, so an invalidateAll arriving during the pass
            // schedules a fresh one.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass's only effect: runs the title bar's pending bindings.
        executeBindingsOn(this.titleBar);
    }
}
