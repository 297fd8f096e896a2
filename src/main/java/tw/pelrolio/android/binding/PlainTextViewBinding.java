/*
 * Binds a TextView that is itself the layout root, exposed as plainText, using a one-slot array
 * from mapBindings with no id map. invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings resets the flags to 0.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PlainTextViewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Assigned in the static block at the end of the class; Java runs static initializers before
     * any constructor, so views is already set when mapBindings reads it.
     */
    @Nullable
    private static final android.util.SparseIntArray views;

    // views
    @NonNull
    public final android.widget.TextView plainText;

    // runtime
    private long dirtyFlags = -1;

    public PlainTextViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, views);
        this.plainText = ((android.widget.TextView) bindings[0]);
        // The root is the TextView itself, in slot 0.
        this.plainText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        views = null;
    }

}
