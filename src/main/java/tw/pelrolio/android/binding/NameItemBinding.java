/*
 * Gives typed access to a LinearLayout root and the TextView with id tv_name inside it, both taken
 * from a two-slot array built by mapBindings. After construction, dirtyFlags is the only changing
 * state, guarded by the object lock. invalidateAll sets it and asks for a rebind, and
 * executeBindings resets it while leaving the text untouched.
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

public class NameItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, so the binding is pending before the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_name, 1);
    }

    public NameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root fills slot 0 and tv_name fills slot 1, as the table above assigns. The count of
        // 2 must stay above that highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag only; nameText keeps its own.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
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
        // Clears the flag so that pending work reads as done; no text is set on nameText.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
