/*
 * Exposes the no-data panel's root and reload text as fields for the screens that include this
 * layout. The constructor maps two slots, the root and the reload view, registers the binding on
 * the root and marks it dirty. With no variables bound, a rebind pass only clears that mark.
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
 * Binding for include_no_data: the "nothing loaded" panel (root, slot 0) with a reload text.
 */
public class NoDataBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_reload, 1);
    }
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final TextView tvReload;

    private long mDirtyFlags = -1L;

    public NoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Unlike most row bindings here, the root is kept in a public field, so callers get the
        // whole panel as well as the reload text.
        this.llNoData = (LinearLayout) bindings[0];
        this.llNoData.setTag(null);
        this.tvReload = (TextView) bindings[1];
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
            // When this panel is included, LayoutMainNewBinding consults this result in its own
            // hasPendingBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
