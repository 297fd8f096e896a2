/*
 * Binds the views of an equipment check screen whose bottom menu has an extra video entry, under a
 * RelativeLayout root with an included title bar. Its ids and slots match EquipmentCheckBinding up
 * to slot 13; after that tv_video takes slot 14 and moves report, complete and acceptance to 15,
 * 16 and 17, and camera, complete and report are LinearLayouts here instead of TextViews.
 * Construction resolves each view once, links the title bar binding and marks everything dirty,
 * and each rebind method also acts on the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import tw.pelrolio.android.R;

public class EquipmentVideoCheckBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 18 slots: the root, the title bar include and the id views in slots 2 through 17.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_equipment_num, 2);
        viewsWithIds.put(R.id.rv_line, 3);
        viewsWithIds.put(R.id.sw, 4);
        viewsWithIds.put(R.id.et_note, 5);
        viewsWithIds.put(R.id.textView3, 6);
        viewsWithIds.put(R.id.rg_conclusion, 7);
        viewsWithIds.put(R.id.rb_conclusion_true, 8);
        viewsWithIds.put(R.id.rb_conclusion_false, 9);
        viewsWithIds.put(R.id.tv_state, 10);
        viewsWithIds.put(R.id.rv_main, 11);
        viewsWithIds.put(R.id.ll_menu, 12);
        viewsWithIds.put(R.id.tv_camera, 13);
        // Inserting this id is why every later slot is one higher than on the screen without
        // video.
        viewsWithIds.put(R.id.tv_video, 14);
        viewsWithIds.put(R.id.tv_report, 15);
        viewsWithIds.put(R.id.tv_complete, 16);
        viewsWithIds.put(R.id.tv_acceptance, 17);
    }
    // views
    @NonNull
    public final TextView acceptance;
    @NonNull
    public final LinearLayout camera;
    @NonNull
    public final LinearLayout complete;
    @NonNull
    public final RadioButton conclusionFalse;
    @NonNull
    public final RadioButton conclusionTrue;
    @NonNull
    public final RadioGroup conclusion;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText note;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView equipmentNum;
    @NonNull
    public final LinearLayout menu;
    @NonNull
    public final RecyclerView line;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final LinearLayout report;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView state;
    @NonNull
    public final ToggleButton toggle;
    @NonNull
    public final LinearLayout video;

    public EquipmentVideoCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The returned array holds one entry per slot; each cast below must match the view class
        // declared in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.acceptance = (TextView) bindings[17];
        this.camera = (LinearLayout) bindings[13];
        this.complete = (LinearLayout) bindings[16];
        this.conclusionFalse = (RadioButton) bindings[9];
        this.conclusionTrue = (RadioButton) bindings[8];
        this.conclusion = (RadioGroup) bindings[7];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.note = (EditText) bindings[5];
        this.noteLabel = (TextView) bindings[6];
        this.equipmentNum = (TextView) bindings[2];
        this.menu = (LinearLayout) bindings[12];
        this.line = (RecyclerView) bindings[3];
        this.mainList = (RecyclerView) bindings[11];
        // Slot 15 is the report menu entry, since R.id.tv_report maps to 15 above, and here it is
        // cast to LinearLayout.
        this.report = (LinearLayout) bindings[15];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);

        this.state = (TextView) bindings[10];
        this.toggle = (ToggleButton) bindings[4];
        this.video = (LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full invalidation; the include's pending state is kept by the include
            // itself and checked separately in hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released: pending work in the title bar keeps this screen
        // pending even when its own flag is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means an invalidateAll that arrives after this
            // point sets the flag again and schedules another pass.
            mDirtyFlags = 0L;
        }
        // run the bindings of the included title bar
        executeBindingsOn(titleBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
