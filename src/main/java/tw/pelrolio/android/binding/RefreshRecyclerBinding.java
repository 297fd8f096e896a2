/*
 * Binds a layout with an included title bar, a MaterialRefreshLayout and a RecyclerView. Slot 0 is
 * the root, slot 1 the title bar's binding, slot 2 the refresh layout (my_fresh) and slot 3 the
 * list (rl_view). The constructor casts these into fields, links the title bar as a child and
 * marks everything dirty. A binding pass clears the flag and forwards to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 during construction, 2 after invalidateAll, 0 after a pass.
     */
    private long dirtyFlags;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @Nullable
    public final ToolbarBinding titleBar;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.my_fresh, 2);
        viewsWithIds.put(R.id.rl_view, 3);
    }

    public RefreshRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag after it was mapped to slot 0.
        this.rootView.setTag(null);
        // Throws ClassCastException if the view at my_fresh is not a MaterialRefreshLayout.
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers the title bar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the title bar too, so both are refreshed in the single scheduled pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; dirty state in the child counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset in the same locked step as the read, so a later invalidateAll is
            // kept.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
