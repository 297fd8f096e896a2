/*
 * Binds a task screen: a RelativeLayout root with an included title bar, a divider View, a row of
 * four TextViews with a cursor View, a TabLayout over a ViewPager, and a LinearLayout menu with
 * camera and complete entries. Views are resolved once through mapBindings. The title bar binding
 * is linked as a child, and invalidateAll, hasPendingBindings and executeBindings all pass through
 * to it after handling this binding's single flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The title bar is included in the root at slot 0 and stored in slot 1; the 13 slots run
        // from the root to tv_complete at 12.
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_title, 2);
        viewsWithIds.put(R.id.tv_task, 3);
        viewsWithIds.put(R.id.tv_space, 4);
        viewsWithIds.put(R.id.tv_equipment, 5);
        viewsWithIds.put(R.id.tv_done_equipment, 6);
        viewsWithIds.put(R.id.v_cursor, 7);
        viewsWithIds.put(R.id.my_tab, 8);
        viewsWithIds.put(R.id.viewpager, 9);
        // R.id.linearLayout maps to slot 10, which the constructor exposes as the content field.
        viewsWithIds.put(R.id.linearLayout, 10);
        viewsWithIds.put(R.id.tv_camera, 11);
        viewsWithIds.put(R.id.tv_complete, 12);
    }
    // views
    @NonNull
    public final LinearLayout camera;
    @NonNull
    public final LinearLayout complete;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View cursor;
    @NonNull
    public final TextView doneEquipment;
    @NonNull
    public final TextView equipment;
    @NonNull
    public final View line;
    @NonNull
    public final TabLayout tab;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView space;
    @NonNull
    public final TextView task;
    @NonNull
    public final ViewPager viewPager;

    public TaskTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 equals the one included binding this class holds, the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.line = (View) bindings[2];
        this.camera = (LinearLayout) bindings[11];
        this.complete = (LinearLayout) bindings[12];
        this.content = (LinearLayout) bindings[10];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.cursor = (View) bindings[7];
        this.doneEquipment = (TextView) bindings[6];
        this.equipment = (TextView) bindings[5];
        this.tab = (TabLayout) bindings[8];
        // Slot 1 is the included ToolbarBinding rather than a view; setContainedBinding on the
        // next line links it to this binding.
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);

        this.space = (TextView) bindings[4];
        this.task = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 (0x2), replacing the all-ones value the field starts with, so a newly
            // built binding reports pending work until its first pass.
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
        // Pending work in the include keeps this binding pending even when its own flag is zero.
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
