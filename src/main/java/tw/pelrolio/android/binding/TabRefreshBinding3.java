/*
 * Binds a layout with two includes, a title bar and an empty-content view, plus a tab layout, a
 * MaterialRefreshLayout and a RecyclerView. The constructor maps seven slots, links both includes
 * to this binding, tags the root and marks everything dirty. Each pending-state method follows the
 * same order: this binding's own flags, then the title bar, then the empty-content include.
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
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class TabRefreshBinding3 extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots are: 0 root, 1 content RelativeLayout, 2 title bar, 3 empty content, 4 tabs, 5
        // refresh view, 6 list. setIncludes(0, …) puts the title bar directly under the root, and
        // setIncludes(1, …) puts the empty-content include inside the content layout.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_tab, 4);
        sViewsWithIds.put(R.id.my_fresh, 5);
        sViewsWithIds.put(R.id.rl_view, 6);
    }

    @Nullable
    public final EmptyContentBinding noContentInclude;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final ToolbarBinding titleBarInclude;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public TabRefreshBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local-field slots take bits 0 and 1, so the invalidate-all flag is the next bit, 0x4
        // (1 << 2).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.noContentInclude = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.noContentInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[5];
        this.titleBarInclude = (ToolbarBinding) bindings[2];
        // Both includes are linked, so their rebinds run within this binding's pass.
        setContainedBinding(this.titleBarInclude);
        this.tabLayout = (TabLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        // Both includes are marked through invalidateAll.
        titleBarInclude.invalidateAll();
        noContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Any one of the three sources being dirty is enough to report pending bindings.
        if (titleBarInclude.hasPendingBindings()) {
            return true;
        }
        if (noContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind here; only the included layouts are executed.
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so an invalidateAll arriving afterwards
        // stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included layouts' pending bindings run inside this pass, title bar first.
        executeBindingsOn(titleBarInclude);
        executeBindingsOn(noContentInclude);
    }
}
