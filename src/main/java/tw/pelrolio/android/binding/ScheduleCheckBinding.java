/*
 * Binds a schedule entry with a check state: a LinearLayout root, an inner RelativeLayout rlView,
 * schedule and check images, a RelativeLayout statusLayout, sum and name TextViews and a TextView
 * checkStatusText. Seven ids map to slots 1 to 7 and the root to slot 0, so mapBindings fills
 * eight slots that the constructor casts into fields. The binding holds no values; its only state
 * is the dirty flag that invalidateAll, hasPendingBindings and executeBindings share under the
 * object's lock.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class ScheduleCheckBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        views = new android.util.SparseIntArray();
        views.put(R.id.rl_view, 1);
        views.put(R.id.im_schedule, 2);
        views.put(R.id.im_status, 3);
        views.put(R.id.tv_sum, 4);
        views.put(R.id.tv_name, 5);
        views.put(R.id.im_check, 6);
        views.put(R.id.im_check_status, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final android.widget.TextView checkStatusText;
    @NonNull
    public final android.widget.ImageView scheduleImage;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sumText;

    // runtime
    private long dirtyFlags = -1;

    public ScheduleCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 8 leaves room for slot 7, the highest in views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, views);
        this.checkImage = ((android.widget.ImageView) bindings[6]);
        this.checkStatusText = ((android.widget.TextView) bindings[7]);
        this.scheduleImage = ((android.widget.ImageView) bindings[2]);
        this.statusLayout = ((android.widget.RelativeLayout) bindings[3]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is cleared here; the other views are left as mapped.
        this.rootLayout.setTag(null);
        this.rlView = ((android.widget.RelativeLayout) bindings[1]);

        this.nameText = ((android.widget.TextView) bindings[5]);

        this.sumText = ((android.widget.TextView) bindings[4]);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // No code reads individual bits here, so a single bit marks the whole binding dirty.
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
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so a concurrent invalidateAll either lands before the snapshot
            // or sets the flag again afterwards.
            this.dirtyFlags = 0;
        }
    }


}
