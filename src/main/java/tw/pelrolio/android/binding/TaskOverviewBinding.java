/*
 * Wraps an inflated task-overview card with a CardView root and seventeen mapped child views:
 * status TextViews and icons, task fields, a divider View and three bottom LinearLayouts with scan
 * and complete icons, all exposed as public final fields. The constructor maps the tree into
 * eighteen slots by resource id, casts each to its declared type, attaches this binding to the
 * root and calls invalidateAll. No variables are bound, so the dirty word only tracks a pending
 * rebind, which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each
 * under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskOverviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView completedIcon;
    @NonNull
    public final ImageView doingIcon;
    @NonNull
    public final ImageView completeIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView liableMan;
    @NonNull
    public final TextView completedStatus;
    @NonNull
    public final TextView doingStatus;
    @NonNull
    public final TextView unstartStatus;
    @NonNull
    public final TextView taskDate;
    @NonNull
    public final TextView taskNo;
    @NonNull
    public final TextView taskNum;
    @NonNull
    public final TextView title;
    private long mDirtyFlags;
    @NonNull
    private final CardView mRoot;

    public TaskOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eighteen slots: the root at 0 and ids 1 to 17 from the static table; the count must stay
        // one above the largest index.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.completedIcon = (ImageView)bindings[9];
        this.doingIcon = (ImageView)bindings[7];
        this.completeIcon = (ImageView)bindings[17];
        this.scanIcon = (ImageView)bindings[15];
        // lineBottom is a plain View at slot 12, so any view type in the layout passes this cast.
        this.lineBottom = (View)bindings[12];
        this.bottomLayout = (LinearLayout)bindings[13];
        this.completeLayout = (LinearLayout)bindings[16];
        this.scanLayout = (LinearLayout)bindings[14];
        this.mainContent = (LinearLayout)bindings[1];
        this.mRoot = (CardView)bindings[0];
        // Clears the root's plain tag once mapping is done, before setRootTag attaches this
        // binding.
        this.mRoot.setTag(null);
        this.liableMan = (TextView)bindings[5];
        this.completedStatus = (TextView)bindings[10];
        this.doingStatus = (TextView)bindings[8];
        this.unstartStatus = (TextView)bindings[6];
        this.taskDate = (TextView)bindings[4];
        this.taskNo = (TextView)bindings[11];
        this.taskNum = (TextView)bindings[3];
        this.title = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // 1 replaces the constructor's -1; any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    // Reports whether any dirty flags are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // No bound variables; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset shares the lock with invalidateAll, so an invalidate that lands after it
            // leaves the flag set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_task_num, 3);
        sViewsWithIds.put(R.id.tv_task_date, 4);
        sViewsWithIds.put(R.id.tv_liable_man, 5);
        // Each status label sits right before its icon: unstart at 6, doing at 7 and 8, completed
        // at 9 and 10.
        sViewsWithIds.put(R.id.tv_plan_status_unstart, 6);
        sViewsWithIds.put(R.id.im_doing, 7);
        sViewsWithIds.put(R.id.tv_plan_status_doing, 8);
        sViewsWithIds.put(R.id.im_completed, 9);
        sViewsWithIds.put(R.id.tv_plan_status_completed, 10);
        sViewsWithIds.put(R.id.tv_task_no, 11);
        sViewsWithIds.put(R.id.line_bottom, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        // Each bottom LinearLayout is one slot below its icon: scan at 14 and 15, complete at 16
        // and 17.
        sViewsWithIds.put(R.id.ll_scan, 14);
        sViewsWithIds.put(R.id.iv_scan, 15);
        sViewsWithIds.put(R.id.ll_complete, 16);
        sViewsWithIds.put(R.id.iv_complete, 17);
    }
}
