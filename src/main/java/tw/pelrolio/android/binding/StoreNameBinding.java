/*
 * Wraps a clickable name row: the LinearLayout root and the name TextView, both in public fields.
 * mapBindings fills two slots, the root at 0 and tv_store_name at 1. The constructor then clears
 * the root tag, registers the binding and invalidates it. Rebinding sets nothing on the views and
 * only clears the dirty flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_deport: one warehouse (or material type) name in a clickable row.
 */
public class StoreNameBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_name, 1);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Filled from slot 1, the view with id tv_store_name.
     */
    @NonNull
    public final TextView storeNameText;

    /**
     * -1 without the L suffix is an int widened to long, so every bit is still set.
     */
    private long mDirtyFlags = -1;

    /**
     * The component type is written fully qualified because it is not imported in this file.
     */
    public StoreNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeNameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }
}
