/*
 * Binds a list screen into typed fields through a 9-slot mapBindings pass. The screen has a title
 * bar, a pull-to-refresh container holding a reload view and a RecyclerView, and three text
 * labels. Two included layouts are bound: the title bar under the root and the reload layout under
 * the refresh container. Every invalidate, pending check and execute step is forwarded to both
 * included bindings. No variables are bound, so the flag field only signals that a rebind is
 * queued.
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

public class RefreshListBinding4 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Initialised to -1 so a pending rebind is reported from construction. invalidateAll writes 4
     * and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final ReloadBinding reloadLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvSwitch;

    public RefreshListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the two included bindings held by this class.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_BY_ID);
        this.contentLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        // The refresh container reaches slot 1 by its tag, not through VIEWS_BY_ID, because it is
        // the parent of the reload include. Like the root's tag, that tag is cleared after
        // capture.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.reloadLayout = (ReloadBinding) bindings[3];
        // Makes this binding the parent of the reload binding, as was done for the title bar
        // above.
        setContainedBinding(this.reloadLayout);
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvExit = (TextView) bindings[8];
        this.tvHome = (TextView) bindings[6];
        this.tvSwitch = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Both included bindings are invalidated before requestRebind, so the scheduled pass finds
        // both dirty.
        this.titleBar.invalidateAll();
        this.reloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks run in order: own flags, then the title bar, then the reload layout, and the
        // first one with work returns true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (!this.reloadLayout.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Title bar bindings execute before the reload layout's, after the flags have been cleared
        // under the lock.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.reloadLayout);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) holds the title bar include at slot 2. The second entry puts the
        // reload include inside slot 1, the refresh container, at slot 3.
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        INCLUDES.setIncludes(1, new String[]{"include_reload"}, new int[]{3}, new int[]{R.layout.include_reload});
        VIEWS_BY_ID = new SparseIntArray();
        // Ids map to slots 4 to 8. For example, R.id.rv_main goes to 4 and becomes recyclerView,
        // and R.id.linearLayout goes to 5 and becomes contentLayout.
        VIEWS_BY_ID.put(R.id.rv_main, 4);
        VIEWS_BY_ID.put(R.id.linearLayout, 5);
        VIEWS_BY_ID.put(R.id.tv_home, 6);
        VIEWS_BY_ID.put(R.id.tv_switch, 7);
        VIEWS_BY_ID.put(R.id.tv_exit, 8);
    }
}
