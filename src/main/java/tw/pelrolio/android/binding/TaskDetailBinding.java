/*
 * Binds a layout whose root ScrollView holds fourteen text views, and exposes each one as a field;
 * no variables or includes are declared. The constructor resolves all fifteen slots once, clears
 * the root's layout tag, tags the root with this binding and marks it dirty. A single dirty flag,
 * guarded by this object's lock, is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 14 in this order and slot 0 is the ScrollView root, so
        // mapBindings is given 15. For example, tv_task_patrol_time takes slot 14 and becomes
        // taskPatrolTimeLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_system, 2);
        sViewsWithIds.put(R.id.tv_task_status, 3);
        sViewsWithIds.put(R.id.tv_task_commname, 4);
        sViewsWithIds.put(R.id.tv_task_macroname, 5);
        sViewsWithIds.put(R.id.tv_content_type, 6);
        sViewsWithIds.put(R.id.tv_task_patrol_content, 7);
        sViewsWithIds.put(R.id.tv_task_begintime, 8);
        sViewsWithIds.put(R.id.tv_task_endtime, 9);
        sViewsWithIds.put(R.id.tv_task_rolename, 10);
        sViewsWithIds.put(R.id.tv_task_remark, 11);
        sViewsWithIds.put(R.id.tv_task_username, 12);
        sViewsWithIds.put(R.id.tv_type_name, 13);
        sViewsWithIds.put(R.id.tv_task_patrol_time, 14);
    }

    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final TextView contentTypeLabel;
    @NonNull
    public final TextView numberLabel;
    @NonNull
    public final TextView systemLabel;
    @NonNull
    public final TextView taskBeginTimeLabel;
    @NonNull
    public final TextView taskCommNameLabel;
    @NonNull
    public final TextView taskEndTimeLabel;
    @NonNull
    public final TextView taskMacroNameLabel;
    @NonNull
    public final TextView taskPatrolContentLabel;
    @NonNull
    public final TextView taskPatrolTimeLabel;
    @NonNull
    public final TextView taskRemarkLabel;
    @NonNull
    public final TextView taskRoleNameLabel;
    @NonNull
    public final TextView taskStatusLabel;
    @NonNull
    public final TextView taskUserNameLabel;
    @NonNull
    public final TextView typeNameLabel;
    /**
     * Starts at -1 but is replaced with the single bit 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public TaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot in the layout, or construction
        // throws a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the root's layout tag, which setRootTag then replaces with this binding.
        this.scrollRoot.setTag(null);
        this.contentTypeLabel = (TextView) bindings[6];
        this.numberLabel = (TextView) bindings[1];
        this.systemLabel = (TextView) bindings[2];
        this.taskBeginTimeLabel = (TextView) bindings[8];
        this.taskCommNameLabel = (TextView) bindings[4];
        this.taskEndTimeLabel = (TextView) bindings[9];
        this.taskMacroNameLabel = (TextView) bindings[5];
        this.taskPatrolContentLabel = (TextView) bindings[7];
        this.taskPatrolTimeLabel = (TextView) bindings[14];
        this.taskRemarkLabel = (TextView) bindings[11];
        this.taskRoleNameLabel = (TextView) bindings[10];
        this.taskStatusLabel = (TextView) bindings[3];
        this.taskUserNameLabel = (TextView) bindings[12];
        this.typeNameLabel = (TextView) bindings[13];
        setRootTag(root);
        // Runs last so that the first scheduled pass sees every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No local fields are reserved, so bit 0 alone marks a full rebind.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only the pending flags are cleared.
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps any invalidateAll that arrives after this point
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
