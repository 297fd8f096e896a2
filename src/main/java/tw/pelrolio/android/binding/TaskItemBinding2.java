/*
 * Exposes the views of a task card, all found by ID: a private CardView root, a content
 * LinearLayout, title, task number and date TextViews, a scan ImageView and a see button. No data
 * is bound, so callers configure these views through the public fields. The dirty-flag methods
 * only set, report and clear one refresh bit.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_task_no, 3);
        sViewsWithIds.put(R.id.tv_task_date, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.btn_see, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final Button btnSee;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView tvTaskDate;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvTitle;

    public TaskItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the card at 0 and the IDs at 1 to 6. Each cast below assumes the
        // view type at its slot, so changing a layout element's type needs a matching field
        // change.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSee = (Button) bindings[6];
        this.ivScan = (ImageView) bindings[5];
        this.mainContent = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        // The card is the only view located by a layout binding tag, so only its tag is cleared.
        this.cardRoot.setTag(null);
        this.tvTaskDate = (TextView) bindings[4];
        this.tvTaskNo = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets the single refresh bit that hasPendingBindings tests.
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
            // Clearing under the lock pairs with the locked write in invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
