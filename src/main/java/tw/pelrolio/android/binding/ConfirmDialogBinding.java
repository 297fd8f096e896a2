/*
 * Wraps a confirmation dialog layout and exposes its title, message, two buttons and divider image
 * as typed fields. The constructor fills the fields first. The static id table tells mapBindings
 * which array slot each view goes into, and each slot is cast to its field. Only then does
 * invalidateAll mark the binding dirty and ask for a rebind. The layout binds no data, so the
 * dirty flag, guarded by the object's lock, only records whether executeBindings is still due.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ConfirmDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array mapBindings returns. Slot 0 is kept for the layout
        // root, so the ids here use 1 to 5.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.btn_neg, 3);
        sViewsWithIds.put(R.id.img_line, 4);
        sViewsWithIds.put(R.id.btn_pos, 5);
    }

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first
     * executeBindings. From then on the field only moves between 1 and 0.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The count 6 is the root slot plus the five ids above. A new id needs a new index and a
        // larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // R.id.btn_neg was put at 3, so bindings[3] is the negative Button. The same reasoning
        // holds for each cast below.
        this.btnNegative = ((Button) bindings[3]);
        this.btnPositive = ((Button) bindings[5]);
        this.imgLine = ((ImageView) bindings[4]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the layout tag on the root view once mapBindings has used it to locate the root.
        this.layoutRoot.setTag(null);
        this.txtMsg = ((TextView) bindings[2]);
        this.txtTitle = ((TextView) bindings[1]);

        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so no reader sees the flag
        // mid-change.
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // Asks the framework to run executeBindings later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
