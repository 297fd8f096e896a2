/*
 * Wraps an inflated event row with a LinearLayout root and four TextViews, exposed as public final
 * fields. The constructor maps the tree into five slots by resource id, casts them, attaches this
 * binding to the root and calls invalidateAll, which marks the binding dirty and schedules a
 * rebind. With no bound variables, executeBindings only clears that dirty word and
 * hasPendingBindings only reads it, all under the instance lock.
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

public class EventItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView eventContent;
    @NonNull
    public final TextView happenDate;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView username;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    public EventItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 and ids 1 to 4 from the static table, so the count is the
        // largest index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.eventContent = (TextView)bindings[3];
        this.happenDate = (TextView)bindings[2];
        this.type = (TextView)bindings[1];
        // username takes slot 4, the last index in sViewsWithIds; the casts rely on the layout
        // holding a TextView at every slot used.
        this.username = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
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
            // Resetting to 0 under the lock ends the pending state that the constructor's call to
            // invalidateAll started.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 1);
        sViewsWithIds.put(R.id.tv_happen_date, 2);
        sViewsWithIds.put(R.id.tv_event_content, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
    }
}
