/*
 * Wraps an inflated settings-style row whose RelativeLayout root holds an ImageView, a TextView
 * and an EditText, exposed as public final fields. The constructor maps the tree into four slots
 * by resource id, casts each, attaches this binding to the root and schedules a rebind through
 * invalidateAll. No variables are bound, so the dirty word only says whether a rebind is still
 * due, and all three methods touch it under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class EditTextItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView content;
    @NonNull
    public final EditText valueEdit;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;

    public EditTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slots 1 to 3 come from sViewsWithIds; the count is the largest
        // index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.valueEdit = (EditText)bindings[3];
        this.icon = (ImageView)bindings[1];
        this.mRoot = (RelativeLayout)bindings[0];
        // Clears the root's plain tag once mapping is done, before setRootTag attaches this
        // binding to the root.
        this.mRoot.setTag(null);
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
        sViewsWithIds.put(R.id.et_value, 3);
    }
}
