/*
 * Binds a refresh wrapper holding a recycler view and an included empty-content layout, and keeps
 * the included EmptyContentBinding in step with its own pending state. invalidateAll marks both
 * bindings dirty. hasPendingBindings reports pending if either one is. executeBindings clears its
 * own flag and then runs the included binding's pass. emptyContent is assigned in the constructor
 * before invalidateAll, because invalidateAll dereferences it.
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

public class RefreshRecyclerBinding5 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 1 (the refresh layout) holds an include tagged
        // include_no_content. mapBindings binds that include with the binding for
        // R.layout.include_no_content and stores it in slot 2, out of 4 slots in all.
        includes.setIncludes(1,
            new String[] {"include_no_content"},
            new int[] {2},
            new int[] {R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        // rl_view takes slot 3, after the include's slot 2, which is why mapBindings is given 4.
        viewsWithIds.put(R.id.rl_view, 3);
    }
    // views
    @Nullable
    public final EmptyContentBinding emptyContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public RefreshRecyclerBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.emptyContent = (EmptyContentBinding) bindings[2];
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.emptyContent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        // Slot 1 was found by its layout tag rather than by an id, so that tag is cleared just as
        // the root's is.
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. The exact bit does not matter to
                // hasPendingBindings().
                dirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding schedules its own pass, so that pass finds
        // both marked dirty.
        emptyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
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
        // Runs the child's pending bindings inside this pass. This is how the child's flag gets
        // cleared when the pass is driven from here.
        executeBindingsOn(emptyContent);
    }
}
