/*
 * Wraps an inflated task card whose CardView root holds an inner LinearLayout, three TextViews, an
 * ImageView and three Buttons, all exposed as public final fields. The constructor maps the tree
 * into nine slots by resource id, casts each slot to its declared type, attaches this binding to
 * the root and calls invalidateAll. No variables are bound, so mDirtyFlags only tracks whether a
 * rebind is due; invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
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

public class TaskCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Button checkinButton;
    @NonNull
    public final Button completeButton;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView roomUser;
    @NonNull
    public final TextView taskTime;
    @NonNull
    public final TextView title;
    private long mDirtyFlags;
    @NonNull
    private final CardView mRoot;

    public TaskCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so hasPendingBindings() reports pending before the first rebind.
        this.mDirtyFlags = -1L;
        // Nine slots: the CardView root at 0 and ids 1 to 8 from the static table; adding an id at
        // index 9 would need this raised to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The buttons take the last three slots, with acceptButton at 8 mapped from
        // btn_acceptance.
        this.acceptButton = (Button)bindings[8];
        this.checkinButton = (Button)bindings[6];
        this.completeButton = (Button)bindings[7];
        this.cameraIcon = (ImageView)bindings[5];
        this.mainContent = (LinearLayout)bindings[1];
        this.mRoot = (CardView)bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mRoot.setTag(null);
        this.roomUser = (TextView)bindings[3];
        this.taskTime = (TextView)bindings[4];
        this.title = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // 1 overwrites the constructor's -1; hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 1L;
        }

        // Only the flag write is locked, so requestRebind runs without holding this object's
        // monitor.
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner LinearLayout takes slot 1, just after the root.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_roomuser, 3);
        sViewsWithIds.put(R.id.tv_task_time, 4);
        sViewsWithIds.put(R.id.iv_camera, 5);
        sViewsWithIds.put(R.id.btn_checkin, 6);
        sViewsWithIds.put(R.id.btn_complete, 7);
        sViewsWithIds.put(R.id.btn_acceptance, 8);
    }
}
