/*
 * Exposes the root of a layout that has no other mapped views as dividerView, and registers the
 * binding on that root. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags
 * under the object lock. invalidateAll marks the binding pending and requests a rebind, and
 * executeBindings clears the flag without writing to any view.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class DividerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final View dividerView;

    public DividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // viewsWithIds is null and the count is 1, so only slot 0, the root itself, is filled and
        // cast here.
        this.dividerView = (View) mapBindings(bindingComponent, root, 1, includes, viewsWithIds)[0];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
