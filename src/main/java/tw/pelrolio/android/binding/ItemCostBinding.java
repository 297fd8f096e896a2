/*
 * Exposes the three TextViews of a cost row (name, time and sum), resolved by ID, and keeps the
 * LinearLayout root private. No values are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit. Callers write the text through the
 * public fields.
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

public class ItemCostBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cost_name, 1);
        sViewsWithIds.put(R.id.tv_cost_time, 2);
        sViewsWithIds.put(R.id.tv_cost_sum, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvCostSum;
    @NonNull
    public final TextView tvCostTime;

    public ItemCostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0 and, per sViewsWithIds, name at 1, time at 2 and sum
        // at 3. The fields below read the same indexes, so the two must change together.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a layout binding tag to clear, because the TextViews are located
        // by ID.
        this.rootLayout.setTag(null);
        this.tvCostName = (TextView) bindings[1];
        this.tvCostSum = (TextView) bindings[3];
        this.tvCostTime = (TextView) bindings[2];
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
            // Resetting the flags to 0 is what makes hasPendingBindings return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
