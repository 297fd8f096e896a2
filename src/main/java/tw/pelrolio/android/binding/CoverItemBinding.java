/*
 * Binds a RelativeLayout root holding a cover ImageView and title and status TextViews, exposed as
 * coverImage, titleText and statusText. The constructor resolves the views through mapBindings,
 * registers this binding on the root view and calls invalidateAll. hasPendingBindings then stays
 * true until executeBindings clears the dirty flags.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class CoverItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        views = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order of these puts; slot 0 is the root.
        views.put(R.id.iv_cover, 1);
        views.put(R.id.tv_title, 2);
        views.put(R.id.tv_status, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView titleText;

    // runtime
    private long dirtyFlags = -1;

    public CoverItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 4 covers the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, views);
        this.coverImage = ((android.widget.ImageView) bindings[1]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        // Drops the root's view tag after mapping; setRootTag below attaches this binding to the
        // root separately.
        this.rootLayout.setTag(null);

        this.statusText = ((android.widget.TextView) bindings[3]);

        this.titleText = ((android.widget.TextView) bindings[2]);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the same lock as invalidateAll means a later
            // invalidation is not lost: it sets the flags again after this reset and schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


}
