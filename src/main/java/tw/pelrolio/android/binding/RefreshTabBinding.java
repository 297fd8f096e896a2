/*
 * Binds a screen with a title bar include, a tab strip, and a MaterialRefreshLayout that wraps a
 * RecyclerView and an empty-content include. It has two child bindings, so invalidateAll,
 * hasPendingBindings and executeBindings each act on its own dirty flag and then on the title bar
 * and the empty-content binding, in that order. The static block nests the empty-content include
 * under the refresh layout's slot.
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

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 2, one per included binding.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        // Six slots: 0 root, 1 refresh layout, 2 and 3 the includes, 4 and 5 from viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6,
                RefreshTabBinding.includes, RefreshTabBinding.viewIds);
        this.noContent = (EmptyContentBinding) bindings[3];
        // Child bindings must be registered to take part in this binding's rebinds.
        setContainedBinding(this.noContent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no viewIds entry, so mapping finds this view by its plain tag, which is
        // cleared on the next line.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 shifted left by the local field count of 2.
            this.dirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Either child being pending makes the whole binding pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        includes = new IncludedLayouts(6);
        // The first argument is the parent slot. The title bar include sits under the root (0) and
        // binds into slot 2.
        RefreshTabBinding.includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{2}, new int[]{R.layout.include_title_bar});
        // The empty-content include sits under the refresh layout (slot 1) and binds into slot 3.
        RefreshTabBinding.includes.setIncludes(1, new String[]{"include_no_content"},
                new int[]{3}, new int[]{R.layout.include_no_content});
        viewIds = new SparseIntArray();
        RefreshTabBinding.viewIds.put(R.id.my_tab, 4);
        RefreshTabBinding.viewIds.put(R.id.rl_view, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the children's passes; nothing is set on this layout's own views.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.noContent);
    }
}
