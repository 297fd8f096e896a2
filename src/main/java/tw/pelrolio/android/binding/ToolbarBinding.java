/*
 * Holds the title bar's Toolbar root and its two TextViews, for standalone use or as a child of a
 * screen binding. mapBindings fills three slots, with the root at 0. When this binding is nested,
 * the parent's invalidateAll, hasPendingBindings and executeBindingsOn reach this class's methods,
 * so its flag follows the parent's pass.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for include_title_bar: the toolbar (root, slot 0) with a title text and a text action
 * on the right. Screens include it as their title bar.
 */
public class ToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
    }
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvRight;

    private long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root is a Toolbar here, not a LinearLayout, and it is kept in the public toolbar
        // field.
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvRight = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; the texts on tvTitle and tvRight are left as
            // callers set them.
            mDirtyFlags = 0;
        }
    }
}
