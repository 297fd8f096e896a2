/*
 * Wraps an inflated row with a LinearLayout root holding an ImageView, two TextViews and a Switch,
 * exposed as public final fields. The constructor maps the tree into five slots by resource id,
 * casts each, attaches this binding to the root and calls invalidateAll. With no bound variables,
 * the dirty word only marks a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SwitchResultBinding extends ViewDataBinding {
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
    @NonNull
    public final TextView switchResult;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    public SwitchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() is true until executeBindings() clears them.
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 and ids 1 to 4 from the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView)bindings[1];
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        // The Switch is slot 4 and the result TextView slot 3, matching the static table, where
        // tv_switch_result is entered before switch_value.
        this.switchValue = (Switch)bindings[4];
        this.content = (TextView)bindings[2];
        this.switchResult = (TextView)bindings[3];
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
            // After this reset hasPendingBindings is false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emine_li, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_switch_result, 3);
        // Swapping these two indices would make the casts above mismatch the view types.
        sViewsWithIds.put(R.id.switch_value, 4);
    }
}
