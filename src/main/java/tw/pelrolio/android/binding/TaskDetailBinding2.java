/*
 * Wraps an inflated detail layout with a LinearLayout root and seven TextViews, exposed as public
 * final fields. The constructor maps the tree into eight slots by resource id, casts each to
 * TextView except the root, attaches this binding to the root and calls invalidateAll. There are
 * no bound variables, so the dirty word only records a pending rebind, set by invalidateAll and
 * cleared by executeBindings under the instance lock, and hasPendingBindings reads it under the
 * same lock.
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

public class TaskDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView doTime;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView fruit;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView username;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    public TaskDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: the root at 0 and ids 1 to 7 from sViewsWithIds, so the count is the
        // largest index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.date = (TextView)bindings[6];
        this.doTime = (TextView)bindings[7];
        this.endTime = (TextView)bindings[3];
        // fruit is slot 1 and doTime slot 7; the assignments here are alphabetical by field, and
        // only the indices tie them to views.
        this.fruit = (TextView)bindings[1];
        this.startTime = (TextView)bindings[2];
        this.status = (TextView)bindings[4];
        this.username = (TextView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // Constructor trace: -1 first, then 1 here, then 0 after the first executeBindings.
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
        // This lock is shared with markDirty and hasPendingBindings(), so the dirty check never sees a half-updated
        // value.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // From here hasPendingBindings returns false until another invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indices 1 to 7 below must stay unique and must match the casts in the constructor.
        sViewsWithIds.put(R.id.tv_fruit, 1);
        sViewsWithIds.put(R.id.tv_start_time, 2);
        sViewsWithIds.put(R.id.tv_end_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_do_time, 7);
    }
}
