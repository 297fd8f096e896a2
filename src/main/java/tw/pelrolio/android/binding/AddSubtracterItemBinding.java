/*
 * Wraps an inflated list-row layout whose RelativeLayout root holds an ImageView, a TextView and
 * an AddSubtracterView, and exposes those three views as public final fields. The constructor maps
 * the view tree into a slot array by resource id, casts each slot, attaches this binding to the
 * root and then calls invalidateAll. There are no bound variables, so mDirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.AddSubtracterView;

public class AddSubtracterItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AddSubtracterView subtracter;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;

    public AddSubtracterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() is true before the first rebind.
        this.mDirtyFlags = -1L;
        // Four slots: slot 0 is the root and slots 1 to 3 come from sViewsWithIds, so this count
        // must stay one above the largest index in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView)bindings[1];
        this.mRoot = (RelativeLayout)bindings[0];
        this.mRoot.setTag(null);
        this.subtracter = (AddSubtracterView)bindings[3];
        this.content = (TextView)bindings[2];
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
            // The read and reset share the lock with invalidateAll, so an invalidate either lands
            // before this reset and is cleared by it, or after it and stays pending.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emine_li, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tracter_value, 3);
    }
}
