/*
 * Gives typed access to an incident record card whose LinearLayout and six TextViews are located
 * once by id in the constructor. Each entry in the static viewsWithIds table picks the array slot
 * that mapBindings fills for that id, and the constructor copies those slots into final fields.
 * dirtyFlags, guarded by the object lock, is the only mutable state. invalidateAll raises it and
 * schedules a rebind, and executeBindings lowers it again.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids are given slots 1 to 7, leaving slot 0 for the CardView root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final LinearLayout containerLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView manText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView typeText;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id main_content fills slot 1, which the constructor exposes as
        // containerLayout.
        viewsWithIds.put(R.id.main_content, 1);
        viewsWithIds.put(R.id.tv_type, 2);
        viewsWithIds.put(R.id.tv_number, 3);
        viewsWithIds.put(R.id.tv_time, 4);
        viewsWithIds.put(R.id.tv_man, 5);
        viewsWithIds.put(R.id.tv_name, 6);
        viewsWithIds.put(R.id.tv_state, 7);
    }

    public IncidentRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 has to exceed the highest slot in the table, which is 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        // R.id.tv_man maps to slot 5, so this field receives that TextView.
        this.manText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.numberText = (TextView) bindings[3];
        this.stateText = (TextView) bindings[7];
        this.timeText = (TextView) bindings[4];
        this.typeText = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag and requests the first rebind only after every field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Clears the flag inside the lock so that hasPendingBindings, which takes the same lock,
        // sees a consistent value. No view is updated.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
