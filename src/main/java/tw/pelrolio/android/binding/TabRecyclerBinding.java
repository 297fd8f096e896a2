/*
 * Binds a screen that stacks an included title bar, a TabLayout and a RecyclerView in a
 * LinearLayout. The constructor maps four slots and registers the title bar as the one child
 * binding. The rebind cycle sets and clears a single dirty bit and forwards invalidation, pending
 * checks and execution to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class TabRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps R.id.my_tab to slot 2 and R.id.rv_repor to slot 3.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final ToolbarBinding titleBar;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public TabRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 1, for the included title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Four slots: root 0, title bar include 1, tab 2, list 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, TabRecyclerBinding.includes, TabRecyclerBinding.viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers the title bar as a child so rebinds and lifecycle flow into it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must follow the field assignments, because it dereferences titleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 equals 1 shifted left by the local field count of 1.
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending title bar counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        includes = new IncludedLayouts(4);
        // The title bar include sits under the root (slot 0) and binds into slot 1.
        TabRecyclerBinding.includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        TabRecyclerBinding.viewIds.put(R.id.my_tab, 2);
        TabRecyclerBinding.viewIds.put(R.id.rv_repor, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Nothing is set on the tab or list; only the title bar's pass runs.
        executeBindingsOn(this.titleBar);
    }
}
