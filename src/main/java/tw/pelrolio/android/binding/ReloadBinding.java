/*
 * Resolves the image, tips text and reload text of a reload layout into typed fields when
 * constructed, and binds nothing into them afterwards. The dirty flag is the only mutable state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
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

public class ReloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_reload, 1);
        viewsWithIds.put(R.id.tv_tips, 2);
        // tv_reload takes slot 3, so reloadText reads bindings[3] while tipsText reads
        // bindings[2]. mapBindings gets 4 so the array covers slot 3.
        viewsWithIds.put(R.id.tv_reload, 3);
    }
    // views
    @NonNull
    public final ImageView reloadImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView reloadText;
    @NonNull
    public final TextView tipsText;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public ReloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.reloadImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // rootLayout is public in this binding. Its layout tag is cleared once the root has been
        // mapped to slot 0.
        this.rootLayout.setTag(null);
        this.reloadText = (TextView) bindings[3];
        this.tipsText = (TextView) bindings[2];
        setRootTag(root);
        // Leaves a rebind requested, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
