/*
 * Binds a FrameLayout root holding a TextView with id tv_text, exposed under the field tvRoomSign.
 * The layout and slot use match FrameTextBinding: the root in slot 0, the text view in slot 1, an
 * invalidate at construction and a flag reset in executeBindings.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class TextItemBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        views = new android.util.SparseIntArray();
        // Same id and slot as in FrameTextBinding; only the field name differs.
        views.put(R.id.tv_text, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView tvRoomSign;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // runtime
    private long dirtyFlags = -1;

    public TextItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Two slots: the root and tv_text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, views);
        this.rootLayout = ((android.widget.FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.tvRoomSign = ((android.widget.TextView) bindings[1]);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Narrowed from the initial -1 to 0x1; either value keeps hasPendingBindings true.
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


}
