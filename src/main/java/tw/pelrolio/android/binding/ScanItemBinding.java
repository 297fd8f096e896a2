/*
 * Gives typed access to a scan list row: a LinearLayout root containing another LinearLayout, a
 * down-arrow ImageView and three TextViews. All are found once by id through mapBindings and the
 * static slot table. After construction, invalidateAll marks dirtyFlags and asks for a rebind, and
 * executeBindings clears the flag under the same lock without writing to any view.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives ll_container, tv_point_name, tv_scan_time, tv_icon and iv_down slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView downIcon;
    @NonNull
    public final TextView iconText;
    private long dirtyFlags = -1;
    /**
     * The root row is kept private, while its child views are exposed as public fields.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final TextView scanTimeText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_point_name, 2);
        viewsWithIds.put(R.id.tv_scan_time, 3);
        viewsWithIds.put(R.id.tv_icon, 4);
        viewsWithIds.put(R.id.iv_down, 5);
    }

    public ScanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 6 covers the five id slots plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // iv_down occupies slot 5, so this cast requires that view to be an ImageView.
        this.downIcon = (ImageView) bindings[5];
        this.containerLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root only.
        this.rootLayout.setTag(null);
        this.iconText = (TextView) bindings[4];
        this.pointNameText = (TextView) bindings[2];
        this.scanTimeText = (TextView) bindings[3];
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
        // After this block, hasPendingBindings returns false; nothing is bound to the row's views.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
