/*
 * Exposes four TextViews of a status row (start date, end time, status and remark), found by ID
 * under a private LinearLayout root. Nothing is bound from data. The rebind cycle only sets one
 * dirty bit in invalidateAll, reports it in hasPendingBindings and clears it in executeBindings.
 * Callers fill the text fields directly.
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

public class ItemStatusBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_date, 1);
        sViewsWithIds.put(R.id.tv_end_time, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvStatus;

    public ItemStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, then indexes 1 to 4 in the order registered in
        // sViewsWithIds. The field assignments below read the same indexes, so tvRemark, for
        // example, is bindings[4].
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEndTime = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[4];
        this.tvStartDate = (TextView) bindings[1];
        this.tvStatus = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock pairs with the lock in invalidateAll, so neither write is
            // lost.
            this.mDirtyFlags = 0L;
        }
    }
}
