/*
 * Wraps a search layout with a text input, a clear icon, a ListView and two text controls for
 * select-all and confirm. mapBindings fills six slots from the static id table, and the
 * constructor casts each slot to its field. The constructor then clears the root tag, registers
 * the binding on the root and calls invalidateAll. That call sets the dirty flag and schedules
 * executeBindings, which binds no data and only resets the flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SearchConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 in this order. The root is slot 0.
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.iv_clean, 2);
        sViewsWithIds.put(R.id.lv_list, 3);
        sViewsWithIds.put(R.id.tv_all, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final EditText etText;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ListView lvList;

    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvConfirm;
    /**
     * Set to -1 so the binding counts as dirty before its first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 6 slots: the root plus five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.etText = ((EditText) bindings[1]);
        this.ivClean = ((ImageView) bindings[2]);
        // lv_list is slot 3 and must be a ListView for the cast to succeed.
        this.lvList = ((ListView) bindings[3]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag after mapping.
        this.layoutRoot.setTag(null);
        // tv_all is slot 4 and tv_confirm is slot 5.
        this.tvAll = ((TextView) bindings[4]);
        this.tvConfirm = ((TextView) bindings[5]);

        // Attaches this binding to the root view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings also holds.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Read and reset together under one lock, so hasPendingBindings is false afterward until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
