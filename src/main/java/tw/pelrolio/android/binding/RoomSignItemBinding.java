/*
 * Exposes a room group row's label and select icon as typed fields. One mapBindings walk places
 * the root at slot 0 and the two id-mapped views at slots 1 and 2. The constructor casts each
 * slot, clears the root's tag, attaches itself to the root and requests a first pass. That pass
 * binds nothing and only clears the dirty flag.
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

/**
 * Binding for item_arrears_detail_title: a room group row of the arrears detail list with its select icon.
 */
public class RoomSignItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_room_sign, 1);
        // The select icon is an ImageView, and the constructor casts slot 2 to that type, so the
        // view with id iv_select must stay an ImageView in the layout.
        sViewsWithIds.put(R.id.iv_select, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final ImageView ivSelect;

    private long mDirtyFlags = -1L;

    public RoomSignItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root and 1 to 2 from the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRoomSign = (TextView) bindings[1];
        this.ivSelect = (ImageView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
