/*
 * Holds typed references to a status form: an included title bar, start and end date labels, a
 * status spinner, a remarks field and a submit button. The constructor resolves seven slots from
 * mapBindings, then schedules a first pass. Slot 0 is the root, slot 1 is the nested
 * ToolbarBinding and slots 2 to 6 are the views listed in the static block. Rebind, pending and
 * execute calls cover this binding's single dirty bit and then delegate to the title bar.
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
import android.widget.Spinner;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class StatusFormBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button btCommit;
    @NonNull
    public final EditText edRemarks;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Spinner spStatus;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvStartDate;
    private long dirtyFlags = -1;

    public StatusFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved for the included title bar.
        super(bindingComponent, root, 1);
        // Seven slots: root, include and the five ids in the static block.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // btCommit reads slot 6, which is the view with id bt_commit.
        this.btCommit = (Button) bindings[6];
        this.edRemarks = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by tag, so its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.spStatus = (Spinner) bindings[4];
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding, so its rebind requests are routed through here.
        setContainedBinding(this.includeTitleBar);
        this.tvEndDate = (TextView) bindings[3];
        this.tvStartDate = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is reserved for the one local field, so invalidate-all takes bit 1 (0x2L).
            dirtyFlags = 0x2L;
        }
        // The include is used without a null check, so the layout must contain include_title_bar.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked only when this binding's own flag is zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under one lock, so an invalidate during the pass schedules
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(includeTitleBar);
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // The include is a child of slot 0, the root, and is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        // These slot numbers must match the constructor's casts. For example, tv_start_date is
        // slot 2, which becomes tvStartDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_date, 2);
        sViewsWithIds.put(R.id.tv_end_date, 3);
        sViewsWithIds.put(R.id.sp_status, 4);
        sViewsWithIds.put(R.id.ed_remarks, 5);
        sViewsWithIds.put(R.id.bt_commit, 6);
    }
}
