/*
 * Wraps a search layout with a text input, a clear icon and a ListView, using the same ids and
 * slot numbers as SearchListBinding. mapBindings fills four slots, and the constructor casts slots
 * 1 to 3 into public fields and slot 0 into the private root. It then clears the root tag,
 * registers the binding on the root and schedules the first pass through invalidateAll. With no
 * bound expressions, the pass only resets the dirty flag.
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

import tw.pelrolio.android.R;

public class SearchListSimpleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.iv_clean, 2);
        sViewsWithIds.put(R.id.lv_list, 3);
    }

    @NonNull
    public final EditText etText;

    @NonNull
    public final ImageView ivClean;

    @NonNull
    public final ListView lvList;

    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * -1 keeps the binding dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchListSimpleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 4 slots: the root plus three views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // et_text at 1 and iv_clean at 2 must be an EditText and an ImageView for these casts.
        this.etText = ((EditText) bindings[1]);
        this.ivClean = ((ImageView) bindings[2]);
        this.lvList = ((ListView) bindings[3]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag after mapping.
        this.layoutRoot.setTag(null);

        // Stores this binding on the root view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the lock shared with hasPendingBindings and executeBindings.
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
     * Resets the flag so no pass is reported pending until invalidateAll runs again.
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
