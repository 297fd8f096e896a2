/*
 * Binds a form layout's views to typed fields: a static table gives fourteen ID'd views the array
 * slots 2 to 15, slot 1 holds the included title bar's binding and slot 0 the root. The
 * constructor fills every field from the array that mapBindings returns, links the title bar as a
 * child, then marks everything dirty and asks for a rebind. None of its own views carry bound
 * expressions, so a binding pass only clears the dirty flag and forwards to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DeferHelpBinding extends ViewDataBinding {
    /**
     * Sized 16, one entry per binding slot; this count, the 16 passed to mapBindings and the
     * highest slot, 15, must change together when a view gains an ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final EditText closeCauseEdit;
    @NonNull
    public final LinearLayout closeCauseLayout;
    @NonNull
    public final EditText deferCauseEdit;
    @NonNull
    public final LinearLayout deferCauseLayout;
    @NonNull
    public final TextView deferHourText;
    @NonNull
    public final LinearLayout deferHourLayout;
    @NonNull
    public final LinearLayout deferTimeLayout;
    @NonNull
    public final TextView deferTimeText;
    /**
     * Bit mask of pending work: -1 (all 64 bits set) while the constructor runs, 2 after
     * invalidateAll, and 0 once executeBindings has taken it.
     */
    private long dirtyFlags;
    @NonNull
    public final EditText helpCauseEdit;
    @NonNull
    public final LinearLayout helpCauseLayout;
    @NonNull
    public final EditText helpNumEdit;
    @NonNull
    public final LinearLayout helpSumLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button okButton;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView titleText;

    static {
        // The include sits inside the root (parent slot 0), and its binding, built from
        // include_title_bar, lands in slot 1 of the array.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.ll_defer_cause, 3);
        viewsWithIds.put(R.id.ed_defer_cause, 4);
        viewsWithIds.put(R.id.ll_defer_hour, 5);
        viewsWithIds.put(R.id.ed_defer_hour, 6);
        viewsWithIds.put(R.id.ll_defer_time, 7);
        viewsWithIds.put(R.id.tv_defer_time, 8);
        viewsWithIds.put(R.id.ll_help_cause, 9);
        viewsWithIds.put(R.id.ed_help_cause, 10);
        viewsWithIds.put(R.id.ll_help_sum, 11);
        viewsWithIds.put(R.id.ed_help_num, 12);
        viewsWithIds.put(R.id.ll_close_cause, 13);
        viewsWithIds.put(R.id.ed_close_cause, 14);
        viewsWithIds.put(R.id.btn_ok, 15);
    }

    public DeferHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Marks the binding fully dirty before any view is mapped; invalidateAll at the end of the
        // constructor replaces this with 2.
        this.dirtyFlags = -1;
        // Walks the tree under root once and returns 16 slots, each holding the view that the two
        // tables assign to it.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        // Each cast throws ClassCastException here in the constructor if the layout holds a
        // different widget type at that ID.
        this.okButton = (Button) bindings[15];
        this.closeCauseEdit = (EditText) bindings[14];
        this.deferCauseEdit = (EditText) bindings[4];
        this.deferHourText = (TextView) bindings[6];
        this.helpCauseEdit = (EditText) bindings[10];
        this.helpNumEdit = (EditText) bindings[12];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Links the title bar as a child, so a rebind that it requests is routed through this
        // binding.
        setContainedBinding(this.titleBar);
        this.closeCauseLayout = (LinearLayout) bindings[13];
        this.deferCauseLayout = (LinearLayout) bindings[3];
        this.deferHourLayout = (LinearLayout) bindings[5];
        this.deferTimeLayout = (LinearLayout) bindings[7];
        this.helpCauseLayout = (LinearLayout) bindings[9];
        this.helpSumLayout = (LinearLayout) bindings[11];
        this.rootView = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has placed the root at slot 0.
        this.rootView.setTag(null);
        this.deferTimeText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[2];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding and the title bar dirty. requestRebind schedules executeBindings for
     * later instead of running it now. The constructor calls this, so titleBar must already be
     * assigned.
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
        // The lock covers only the read of the flag; the title bar is checked after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so an invalidateAll arriving after this
        // point marks the binding dirty again instead of being lost.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work a pass does: runs the included title bar's pending bindings as part of
        // this pass.
        executeBindingsOn(this.titleBar);
    }
}
