/*
 * Wraps an inflated task row whose RelativeLayout root holds two TextViews, exposed as public
 * final fields. The constructor maps the tree into three slots by resource id, casts them,
 * attaches this binding to the root and calls invalidateAll. No variables are bound, so the dirty
 * word only marks a pending rebind: set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskState;

    public TaskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() is true until executeBindings() clears them.
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, the task name at 1 and the task state at 2, as listed in the
        // static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (RelativeLayout)bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.mRoot.setTag(null);
        this.taskName = (TextView)bindings[1];
        this.taskState = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the synchronized block, so only the flag write is locked.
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
            // A later invalidateAll sets the flag again and schedules another pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_name, 1);
        sViewsWithIds.put(R.id.tv_task_state, 2);
    }
}
