/*
 * Binds a search screen layout whose root linear layout holds house, user, staff, start and end
 * time text views. It also holds two clear images, a search button, a recycler view and an amount
 * text. It has no includes, so every view is found by id alone. The constructor maps eleven slots
 * once, stores each in a public field, and marks the binding dirty. The lifecycle methods work
 * only on this binding's dirtyFlags, under the object lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for a search form with house, user, staff and time fields and a result list.
 */
public class HouseSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order below, from tv_house at 1 through tv_amount at 10, with
        // the root at 0, which gives the 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_house, 1);
        sViewsWithIds.put(R.id.im_house_clean, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.im_user_clean, 4);
        sViewsWithIds.put(R.id.tv_staff, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        // For example, btn_search is given slot 8, and the constructor casts bindings[8] to Button
        // for searchButton.
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.rl_view, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
    }

    @NonNull
    public final Button searchButton;

    @NonNull
    public final ImageView houseCleanImage;

    @NonNull
    public final ImageView userCleanImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView houseText;

    @NonNull
    public final TextView staffText;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public HouseSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are counted, so bit 0 alone serves as the invalidate-all flag set by
        // invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.searchButton = (Button) bindings[8];
        this.houseCleanImage = (ImageView) bindings[2];
        this.userCleanImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is untagged here, because it is the only view without an id mapping.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.amountText = (TextView) bindings[10];
        this.endTimeText = (TextView) bindings[7];
        this.houseText = (TextView) bindings[1];
        this.staffText = (TextView) bindings[5];
        this.startTimeText = (TextView) bindings[6];
        this.usernameText = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty once all fields are set, so the first pass runs after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the lowest bit, used as the invalidate-all flag because no field bits come
            // before it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no nested bindings, pending work depends only on this binding's own flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view values are set after that, so a pass
        // only resets the dirty state.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }
}
