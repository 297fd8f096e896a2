/*
 * Gives the arrears registration form typed access to its date text, reason spinner, three edit
 * fields and save button. The title bar comes along as a nested ToolbarBinding. mapBindings fills
 * eight slots from one walk of the tree and builds the child binding for the included title bar at
 * slot 1. The form's invalidate, pending-check and execute steps each also cover that child, so
 * rebinding the form refreshes the title bar in the same pass.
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

/**
 * Binding for activity_arrears_register: the arrears registration form under the title bar.
 */
public class ReasonEditBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new IncludedLayouts(8);
        // The include is attached under slot 0, the root, and given slot 1, which is why the
        // id-mapped views start at 2. IncludedLayouts(8) matches the eight-slot array the
        // constructor asks for.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.reason, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.measure, 5);
        sViewsWithIds.put(R.id.remark, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView date;
    @NonNull
    public final Spinner reason;
    @NonNull
    public final EditText content;
    @NonNull
    public final EditText measure;
    @NonNull
    public final EditText remark;
    @NonNull
    public final Button save;

    private long mDirtyFlags = -1L;

    public ReasonEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Without this, the title bar would schedule its rebinds on its own rather than through
        // this form's binding.
        setContainedBinding(this.titleBar);
        this.date = (TextView) bindings[2];
        this.reason = (Spinner) bindings[3];
        this.content = (EditText) bindings[4];
        this.measure = (EditText) bindings[5];
        this.remark = (EditText) bindings[6];
        this.save = (Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending whenever the title bar is, even if the form's own flag is
        // already clear.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
    }
}
