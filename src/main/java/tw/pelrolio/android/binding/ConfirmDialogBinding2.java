/*
 * Wraps an inflated dialog layout with a LinearLayout root and exposes its title and hint
 * TextViews, two choice TextViews and one plain View as public final fields. The constructor maps
 * the tree into a slot array by resource id, casts each slot to its declared type, attaches this
 * binding to the root and calls invalidateAll. No variables are bound, so the dirty word only
 * tracks a pending rebind: set by invalidateAll, cleared by executeBindings, read by
 * hasPendingBindings, each under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ConfirmDialogBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View noView;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYes;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    public ConfirmDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With all bits set, hasPendingBindings() reports pending work before any rebind has run. markDirty below
        // then narrows the flags to 1.
        this.mDirtyFlags = -1L;
        // Six slots, the root at 0 plus ids 1 to 5 from the static table; an added id with index 6
        // would need this count raised to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.noView = (View)bindings[4];
        this.tvHint = (TextView)bindings[2];
        this.tvNo = (TextView)bindings[3];
        this.tvTitle = (TextView)bindings[1];
        // The field order here does not follow the slot order; each view is found only by its
        // index, which must match the static table, so tvYes is slot 5.
        this.tvYes = (TextView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending, and 1 replaces the -1 the constructor set.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    // Reports whether any dirty flags are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // No bound variables; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_no, 3);
        sViewsWithIds.put(R.id.no_view, 4);
        sViewsWithIds.put(R.id.tv_yes, 5);
    }
}
