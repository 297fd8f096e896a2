/*
 * Gives typed access to an image-row layout: one ImageView found by ID inside a private
 * LinearLayout root. No data is bound, so the dirty flag only tracks whether a refresh was
 * requested. Callers load images into ivView themselves.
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

import tw.pelrolio.android.R;

public class ItemImageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_view, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivView;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the ImageView at 1, per sViewsWithIds. The casts
        // below assume those view types and throw ClassCastException otherwise.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 makes hasPendingBindings report work until the scheduled bind runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // This is the whole bind pass: the flag is reset and no view is touched.
            this.mDirtyFlags = 0L;
        }
    }
}
