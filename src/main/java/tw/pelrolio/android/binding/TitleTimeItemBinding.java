/*
 * Gives typed access to a LinearLayout row and its three TextViews for title, type and time,
 * filled from a four-slot array built by mapBindings. Unlike most of the roots in this package,
 * the root layout here is a public field. invalidateAll, hasPendingBindings and executeBindings
 * share only dirtyFlags, always under the object lock, and no view text is set by them.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TitleTimeItemBinding extends ViewDataBinding {
    /**
     * Public here, and filled from slot 0 in the constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;

    static {
        // tv_title, tv_type and tv_time get slots 1, 2 and 3; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_type, 2);
        viewsWithIds.put(R.id.tv_time, 3);
    }

    public TitleTimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 4 covers slots 0 to 3. For example, tv_type in slot 2 becomes typeText.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root row's tag, while the three text views keep theirs.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[1];
        this.typeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag to 1 and then schedules a rebind after leaving the lock.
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
        // Reads and zeroes dirtyFlags together, which ends the pending state without touching any
        // of the three texts.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
