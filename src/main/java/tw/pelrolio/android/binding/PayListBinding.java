/*
 * Gives typed access to a pay-list layout: a refresh wrapper, an expandable list, and amount and
 * pay texts. These are located once at construction by id through the data-binding library, and
 * nothing is bound into them afterwards. The dirty flag only tracks whether a rebind is pending.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class PayListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 line up with the indices read in the constructor. The 5 passed to
        // mapBindings is the array length and must exceed the largest slot.
        viewsWithIds.put(R.id.my_fresh, 1);
        viewsWithIds.put(R.id.ed_view, 2);
        viewsWithIds.put(R.id.tv_amount, 3);
        viewsWithIds.put(R.id.tv_pay, 4);
    }
    // views
    @NonNull
    public final ExpandableListView expandList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView payText;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public PayListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.expandList = (ExpandableListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // MaterialRefreshLayout comes from an external library. The cast throws ClassCastException
        // if the view with this id has another type.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.amountText = (TextView) bindings[3];
        this.payText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value marks a rebind as pending. The constructor's -1 and this 0x1 behave the
     * same for hasPendingBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requested after the lock is released. The flag is already set, so the scheduled pass
        // sees work pending.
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
            // Reading and clearing under one lock means a mark set by invalidateAll after this
            // point stays nonzero for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
