/*
 * Holds references to a screen with an included title bar, a TabLayout and a refreshable
 * RecyclerView, resolved from a 5-slot binding array. The static block puts the include at slot 1
 * under the root and maps three IDs to slots 2 to 4. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and each one forwards its step to the
 * title bar binding. The constructor assigns includeTitleBar before invalidateAll, which
 * dereferences it.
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

public class TabRefreshBinding4 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * stores 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // 5 = root, include, and three mapped views; the number must match the size given to
        // mapBindings.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.my_tab, 2);
        // my_fresh goes to slot 3, which is cast to refreshLayout, and rl_view to slot 4, which is
        // cast to RecyclerView.
        viewIdsMap.put(R.id.my_fresh, 3);
        viewIdsMap.put(R.id.rl_view, 4);
    }

    public TabRefreshBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includedLayouts, viewIdsMap);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include so that its rebind requests go through this binding.
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(view);
        // Called last because it dereferences includeTitleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work until executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean, so the title bar binding decides the result.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The read and the reset happen in one lock, so a later invalidateAll is not lost.
            this.mDirtyFlags = 0;
        }
        // Running the include's pending bindings is the only work.
        executeBindingsOn(this.includeTitleBar);
    }
}
