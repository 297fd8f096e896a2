/*
 * Collects the seven TextViews of one patrol record row, with the LinearLayout root kept private.
 * The constructor reads an eight-slot array from a single mapBindings walk and casts each slot to
 * its field. It then clears the root's tag, ties the binding to the root and invalidates it. The
 * dirty flag is the only state: set by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings, each under the binding's own lock.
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

/**
 * Binding for item_deeds: one patrol record, seven TextViews under a LinearLayout root.
 */
public class ScheduleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_fruit, 1);
        sViewsWithIds.put(R.id.tv_start_time, 2);
        sViewsWithIds.put(R.id.tv_end_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_do_time, 7);
    }
    /**
     * Field names drop the tv_ prefix of their ids, but the mapping is by slot: fruitText takes
     * slot 1 (tv_fruit) and doTimeText takes slot 7 (tv_do_time).
     */
    @NonNull
    public final TextView fruitText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView doTimeText;
    /**
     * The root is declared after the text fields. Declaration order does not matter here, only the
     * slot it is read from, which is 0.
     */
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ScheduleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.fruitText = (TextView) bindings[1];
        this.startTimeText = (TextView) bindings[2];
        this.endTimeText = (TextView) bindings[3];
        this.statusText = (TextView) bindings[4];
        this.usernameText = (TextView) bindings[5];
        this.dateText = (TextView) bindings[6];
        this.doTimeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used to write it, so a value set by invalidateAll
            // or executeBindings on another thread is visible here.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
