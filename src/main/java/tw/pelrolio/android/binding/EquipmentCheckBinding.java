/*
 * Collects the views of an equipment check screen into public fields: a RelativeLayout root with
 * an included title bar, two RecyclerViews, a toggle, a note field, a radio group with two buttons
 * and a bottom menu of TextViews. The constructor resolves every view once through mapBindings,
 * links the included ToolbarBinding as a child and marks itself dirty. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the title bar, so a rebind of this
 * screen refreshes the include too, while the screen's own pass does no more than clear its flag.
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

public class EquipmentCheckBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized 17 to match the binding array; setIncludes says the view in slot 0, the root,
        // includes include_title_bar, whose binding is stored in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the included title
        // bar.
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
        viewsWithIds.put(R.id.tv_report, 14);
        viewsWithIds.put(R.id.tv_complete, 15);
        viewsWithIds.put(R.id.tv_acceptance, 16);
    }
    // views
    @NonNull
    public final TextView acceptance;
    @NonNull
    public final TextView camera;
    @NonNull
    public final TextView complete;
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
    public final TextView report;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ToggleButton toggle;
    @NonNull
    public final TextView state;

    public EquipmentCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, matches the one included binding this class holds.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.acceptance = (TextView) bindings[16];
        this.camera = (TextView) bindings[13];
        this.complete = (TextView) bindings[15];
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
        this.report = (TextView) bindings[14];
        // Slot 1 holds the ToolbarBinding object made for the include rather than a view, which is
        // why the cast is to a binding type.
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);

        this.toggle = (ToggleButton) bindings[4];
        this.state = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 1 (0x2), replacing the all-ones value the field holds before the
            // constructor runs; any nonzero value makes hasPendingBindings report true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // titleBar is dereferenced here without a null check, so the include must be present in
        // the layout for this call to succeed.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // run the bindings of the included title bar
        executeBindingsOn(titleBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
