/*
 * Gives typed access to a FrameLayout root holding one Button found by the id btn_item. The
 * constructor maps two slots, with the root at 0 and the button at 1, and then registers the
 * binding and marks it dirty. The other methods share dirtyFlags under the object lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching the
 * button.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import tw.pelrolio.android.R;

public class ItemButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds a single entry that sends btn_item to slot 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    @NonNull
    public final Button itemButton;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_item, 1);
    }

    public ItemButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 2 covers the root at slot 0 and the button at slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.itemButton = (Button) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame's tag is cleared, and the button's tag is left as it was.
        this.rootFrame.setTag(null);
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
        // Returns true while dirtyFlags is nonzero, which holds from construction until
        // executeBindings stores 0.
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
