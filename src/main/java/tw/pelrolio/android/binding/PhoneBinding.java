/*
 * Wraps a one-line phone layout with a LinearLayout root and one TextView. mapBindings places them
 * in slots 0 and 1, and the constructor casts both. It then registers the binding on the root and
 * marks it dirty so that executeBindings is scheduled. That pass binds no data and only clears the
 * flag.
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

public class PhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id, tv_phone, takes slot 1. The root uses slot 0.
        sViewsWithIds.put(R.id.tv_phone, 1);
    }

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvPhone;
    /**
     * -1 marks a pass as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public PhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 2 slots: the root and tv_phone.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag once mapping has used it.
        this.layoutRoot.setTag(null);
        this.tvPhone = ((TextView) bindings[1]);

        setRootTag(root);

        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings reads with.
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

    /**
     * Resets the flag so hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
