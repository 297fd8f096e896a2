/*
 * Binds the home screen's views and its two included sub-layouts into one object. mapBindings
 * fills seven slots. They hold the root, the title-bar and no-data child bindings it builds for
 * the includes, and four plain views found by id. This binding is registered as container of both
 * children. Its invalidateAll, hasPendingBindings and executeBindings each forward to the children
 * as well as handling its own flag, so one rebind pass on the home screen also covers the title
 * bar and the no-data panel.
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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for layout_main_new (the server-driven home screen): title bar and no-data panel
 * included, the pull-to-refresh module list, and the switch-organisation and logout texts.
 */
public class LayoutMainNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Both includes sit directly under slot 0, the root. The index array pairs each layout
        // name with its slot, so include_title_bar lands in slot 1 and include_no_data in slot 2,
        // ahead of the id-mapped views at 3 to 6.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_data"}, new int[]{1, 2},
                new int[]{R.layout.include_title_bar, R.layout.include_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_switch_organ, 5);
        sViewsWithIds.put(R.id.tv_logout, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final NoDataBinding noDataLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSwitchOrgan;
    @NonNull
    public final TextView tvLogout;

    private long mDirtyFlags = -1L;

    public LayoutMainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // setContainedBinding makes this binding the child's container, so the child's rebind
        // requests are routed through the parent.
        setContainedBinding(this.toolbarLayout);
        this.noDataLayout = (NoDataBinding) bindings[2];
        setContainedBinding(this.noDataLayout);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvSwitchOrgan = (TextView) bindings[5];
        this.tvLogout = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is read in this class, so the value 4 behaves here like any
            // other nonzero flag.
            mDirtyFlags = 4L;
        }
        toolbarLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: if the toolbar binding is pending, the no-data binding is not asked.
        return toolbarLayout.hasPendingBindings() || noDataLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noDataLayout);
    }
}
