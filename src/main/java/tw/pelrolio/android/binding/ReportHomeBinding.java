/*
 * Binds a report home screen into typed fields via a 9-slot mapBindings pass. The screen is a
 * RelativeLayout root with a title bar, a reload view, a RecyclerView, a content row and four text
 * labels. Both includes sit directly under the root, so a single INCLUDES entry lists them
 * together. Each invalidate, pending check and execute step covers this binding's flag and both
 * included bindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1, so work is pending from construction. invalidateAll writes 4 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final ReloadBinding reloadLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Public and typed as RelativeLayout. Its tag is cleared in the constructor after capture from
     * slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvSwitch;

    public ReportHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the two included bindings held here.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_BY_ID);
        // contentLayout comes from R.id.linearLayout, which VIEWS_BY_ID maps to slot 4.
        this.contentLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Included reload binding from slot 2. setContainedBinding makes this binding its parent,
        // as for the title bar.
        this.reloadLayout = (ReloadBinding) bindings[2];
        setContainedBinding(this.reloadLayout);
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvExit = (TextView) bindings[8];
        this.tvHome = (TextView) bindings[5];
        this.tvOpen = (TextView) bindings[6];
        this.tvSwitch = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The title bar and then the reload layout are invalidated before the rebind request.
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
        // Returns true at the first of own flags, title bar or reload layout that has pending
        // work.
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
        // Runs after the flags are zeroed, executing the title bar and then the reload layout.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.reloadLayout);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // One entry for slot 0. The names, slots and layout ids are parallel arrays, so
        // include_title_bar goes to slot 1 and include_reload to slot 2. The three arrays must
        // keep the same length and order.
        INCLUDES.setIncludes(0, new String[]{"include_title_bar", "include_reload"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_reload});
        VIEWS_BY_ID = new SparseIntArray();
        // Ids fill slots 3 to 8. For example, R.id.tv_open maps to 6 and becomes tvOpen.
        VIEWS_BY_ID.put(R.id.rv_main, 3);
        VIEWS_BY_ID.put(R.id.linearLayout, 4);
        VIEWS_BY_ID.put(R.id.tv_home, 5);
        VIEWS_BY_ID.put(R.id.tv_open, 6);
        VIEWS_BY_ID.put(R.id.tv_switch, 7);
        VIEWS_BY_ID.put(R.id.tv_exit, 8);
    }
}
