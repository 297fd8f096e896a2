/*
 * Binds a room entry with a selection marker: a LinearLayout root wrapping an inner LinearLayout,
 * a status ImageView, room sign and amount TextViews, and a select ImageView. The constructor
 * pulls these from a six-slot array built by mapBindings from the id map, attaches the binding to
 * the root and invalidates it. Its dirty-flag cycle matches the other single-flag bindings: set to
 * 0x1, checked for nonzero, reset to 0.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class RoomSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        views = new android.util.SparseIntArray();
        // Ids get slots 1 to 5 and the root takes 0, hence the array size 6 below.
        views.put(R.id.ll_view, 1);
        views.put(R.id.im_status, 2);
        views.put(R.id.tv_room_sign, 3);
        views.put(R.id.tv_amount, 4);
        views.put(R.id.im_select, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView roomSignText;

    // runtime
    private long dirtyFlags = -1;

    public RoomSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, views);
        // Fields are read in a different order than their slots; the slot number, not the
        // assignment order, ties each field to its view.
        this.ivSelect = ((android.widget.ImageView) bindings[5]);
        this.statusImage = ((android.widget.ImageView) bindings[2]);
        this.llView = ((android.widget.LinearLayout) bindings[1]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.amountText = ((android.widget.TextView) bindings[4]);

        this.roomSignText = ((android.widget.TextView) bindings[3]);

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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


}
