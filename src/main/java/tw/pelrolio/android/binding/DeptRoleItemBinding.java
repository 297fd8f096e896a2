/*
 * Gives direct access to the three TextViews of a CardView row, looked up once when the binding is
 * built. Construction maps ids to array slots, keeps the views, tags the root with this binding
 * and marks everything dirty; the pass that invalidateAll schedules only resets the dirty flag,
 * because nothing is bound by expression.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DeptRoleItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_dep_name, 1);
        viewsWithIds.put(R.id.tv_role_name, 2);
        viewsWithIds.put(R.id.tv_sys_role_name, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView depName;
    @NonNull
    public final TextView roleName;
    @NonNull
    public final TextView sysRoleName;

    public DeptRoleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root in slot 0 plus the three id slots listed above; for example
        // R.id.tv_role_name lands in bindings[2] and becomes roleName.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        this.depName = (TextView) bindings[1];
        this.roleName = (TextView) bindings[2];
        this.sysRoleName = (TextView) bindings[3];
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
