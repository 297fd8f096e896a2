/*
 * Wraps an inflated layout made of a single TextView, which is itself the root, and exposes it as
 * a public final field. The constructor maps one slot, attaches this binding to the view and calls
 * invalidateAll. With no bound variables, the dirty word only records a pending rebind between
 * invalidateAll and executeBindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class PlainTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final TextView text;

    public PlainTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot is enough because the only view is the root at slot 0, and the null id table
        // below means no view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        // The root is the TextView, so its plain tag is the one cleared before setRootTag attaches
        // this binding.
        this.text.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // Reports whether any dirty flags are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // No bound variables; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Null because no child view has to be found by id.
        sViewsWithIds = null;
    }
}
