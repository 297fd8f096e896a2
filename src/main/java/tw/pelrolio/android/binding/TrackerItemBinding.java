/*
 * Wraps an inflated row whose RelativeLayout root holds an ImageView and two TextViews, exposed as
 * public final fields. The constructor maps the tree into four slots by resource id, casts each,
 * attaches this binding to the root and calls invalidateAll. No variables are bound, so the dirty
 * word only says whether a rebind is pending; invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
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

public class TrackerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView trackerValue;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;

    public TrackerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() is true until the first rebind.
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 and slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView)bindings[1];
        this.mRoot = (RelativeLayout)bindings[0];
        this.mRoot.setTag(null);
        // Slot 3 comes from id tracter_value and is cast to TextView, so this layout must hold a
        // TextView under that id.
        this.trackerValue = (TextView)bindings[3];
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
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emine_li, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        // The three id-to-slot pairs here must match the casts in the constructor.
        sViewsWithIds.put(R.id.tracter_value, 3);
    }
}
