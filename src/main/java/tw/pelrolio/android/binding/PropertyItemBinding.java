/*
 * Holds five TextViews of a LinearLayout row, found once through mapBindings and exposed as public
 * fields for code that fills them in. Construction tags the root with this binding and marks it
 * dirty; the scheduled pass clears the single flag and leaves the views untouched, so text must be
 * set directly on the fields.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PropertyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 5 follow the order of these puts, so the array size used below is 6 with the
        // root in slot 0; for example tv_temperature at 5 becomes temperature.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_username, 1);
        viewsWithIds.put(R.id.tv_time, 2);
        viewsWithIds.put(R.id.tv_releaseUser, 3);
        viewsWithIds.put(R.id.tv_state, 4);
        viewsWithIds.put(R.id.tv_temperature, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView releaseUser;
    @NonNull
    public final TextView state;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView username;

    public PropertyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.releaseUser = (TextView) bindings[3];
        this.state = (TextView) bindings[4];
        this.temperature = (TextView) bindings[5];
        this.time = (TextView) bindings[2];
        this.username = (TextView) bindings[1];
        // Stores this binding as the root view's tag, which lets the root later be mapped back to
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
