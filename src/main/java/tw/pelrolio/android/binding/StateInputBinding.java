/*
 * Wraps a state input dialog with a state label, a text input and cancel and confirm buttons,
 * using the same ids and slot numbers as InputDialogBinding. The constructor fills five slots
 * through mapBindings and casts each to its typed field. It then registers the binding on the root
 * and calls invalidateAll to schedule the first pass. No data is bound, so that pass only clears
 * the dirty flag held under the object's lock.
 */
package tw.pelrolio.android.binding;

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

public class StateInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_state 1, et_content 2, bt_cancel 3, bt_confirm 4. The root is slot 0.
        sViewsWithIds.put(R.id.tv_state, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.bt_cancel, 3);
        sViewsWithIds.put(R.id.bt_confirm, 4);
    }

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etContent;

    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvState;
    /**
     * Begins at -1 so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public StateInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 5 slots: the root plus four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // Slots 3 and 4 must be Buttons for these casts.
        this.btnCancel = ((Button) bindings[3]);
        this.btnConfirm = ((Button) bindings[4]);
        this.etContent = ((EditText) bindings[2]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag once the root has been found.
        this.layoutRoot.setTag(null);
        this.tvState = ((TextView) bindings[1]);

        // Attaches this binding to the root view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Leaves the timing of executeBindings to the framework.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reads and zeroes the flag under one lock, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
