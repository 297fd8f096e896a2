/*
 * Wraps an inflated row whose RelativeLayout root holds an ImageView, a TextView and a Switch,
 * exposed as public final fields. The constructor maps the tree into four slots by resource id,
 * casts each, attaches this binding to the root and calls invalidateAll. No variables are bound;
 * the dirty word only marks a due rebind, set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, each under the instance lock.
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
import android.widget.Switch;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SwitchItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView content;
    @NonNull
    public final Switch switchValue;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;

    public SwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() is true until executeBindings() runs.
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 and slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView)bindings[1];
        this.mRoot = (RelativeLayout)bindings[0];
        this.mRoot.setTag(null);
        // Slot 3 is the view with id switch_value, so the layout must hold a Switch there or this
        // cast throws ClassCastException.
        this.switchValue = (Switch)bindings[3];
        this.content = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // The -1 from the constructor becomes 1 here; either way a nonzero value counts as
            // pending.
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
        sViewsWithIds.put(R.id.iv_emine_li, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.switch_value, 3);
    }
}
