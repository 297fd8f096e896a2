/*
 * Exposes six TextViews of a record row (number, manage time, content, situation, finish date and
 * username), found by ID under a private LinearLayout root. There are no data variables, so
 * callers fill each field directly. The dirty-flag methods only set, report and clear one refresh
 * bit around the rebind cycle.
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

public class RecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_manage_time, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_situation, 4);
        sViewsWithIds.put(R.id.tv_finish_date, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvFinishDate;
    @NonNull
    public final TextView tvManageTime;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSituation;
    @NonNull
    public final TextView tvUsername;

    public RecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root at 0, then 1 to 6 in sViewsWithIds order. For example,
        // tvSituation reads bindings[4] because R.id.tv_situation is registered at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is located by binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvFinishDate = (TextView) bindings[5];
        this.tvManageTime = (TextView) bindings[2];
        this.tvNumber = (TextView) bindings[1];
        this.tvSituation = (TextView) bindings[4];
        this.tvUsername = (TextView) bindings[6];
        setRootTag(root);
        // This marks the binding dirty and schedules the first pass, and hasPendingBindings
        // returns true until that pass runs.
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
            // Clearing the flags to 0 ends the pending state that invalidateAll began.
            this.mDirtyFlags = 0L;
        }
    }
}
