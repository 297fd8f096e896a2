/*
 * Holds typed references to an empty-content layout (an image and a tips text), found once at
 * construction by mapping view ids to array slots through the data-binding library. No data is
 * bound into these views. The only state is a dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class EmptyContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The value is the slot in the array mapBindings returns. Slot 0 is the root, so id slots
        // start at 1, and the 3 passed to mapBindings must stay above the highest slot.
        viewsWithIds.put(R.id.iv_no_content, 1);
        viewsWithIds.put(R.id.tv_tips, 2);
    }
    // views
    @NonNull
    public final ImageView noContentImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tipsText;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public EmptyContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.noContentImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, now that the root sits in
        // slot 0.
        this.rootLayout.setTag(null);
        this.tipsText = (TextView) bindings[2];
        setRootTag(root);
        // Starts with a rebind requested, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    /**
     * Called from this constructor and also from RefreshRecyclerBinding5.invalidateAll, which
     * includes this layout.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checked by RefreshRecyclerBinding5.hasPendingBindings(), so a pending rebind here keeps the parent pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
