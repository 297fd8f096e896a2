/*
 * Binds a report-completion screen: a text input with a limit label, a complete button and an
 * included title bar under a RelativeLayout root. Slot tables feed mapBindings, and the
 * constructor casts each slot into a field and links the include. Because no variables are
 * declared, each rebind only clears the dirty bits and executes the title bar.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportCompletionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final EditText reportEditText;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RelativeLayout mRelativeLayout;
    @NonNull
    public final TextView limitText;
    private long mDirtyFlags;

    static {
        // Five slots: root 0, title bar 1 included under the root, then the input, limit text and
        // button at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_report_completion, 2);
        sViewsWithIds.put(R.id.tv_input_limit, 3);
        sViewsWithIds.put(R.id.btn_complete, 4);
    }

    public ReportCompletionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The size 5 must match IncludedLayouts(5) so that bindings[4] exists.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.completeButton = (Button) bindings[4];
        this.reportEditText = (EditText) bindings[2];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mRelativeLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has read it.
        this.mRelativeLayout.setTag(null);
        this.limitText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 1, which replaces any earlier flags.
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
            // Cleared under the lock before forwarding, so an invalidation made while the title
            // bar executes starts a fresh pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
