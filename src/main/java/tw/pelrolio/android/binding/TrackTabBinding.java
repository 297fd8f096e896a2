/*
 * Holds references to a tabbed track list: a TabLayout and a RecyclerView inside a RelativeLayout,
 * plus included title bar and empty-content layouts. The static block puts the title bar include
 * under the root at slot 2 and the empty-content include under relativeLayout at slot 3, and maps
 * two IDs to slots 4 and 5 of a 6-slot array. Both includes move together with mDirtyFlags through
 * invalidateAll, hasPendingBindings and executeBindings, title bar first. Both must be assigned
 * before the constructor's closing invalidateAll.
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

import tw.pelrolio.android.R;

public class TrackTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @Nullable
    public final EmptyContentBinding noContentBinding;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView trackRecyclerView;
    @NonNull
    public final TabLayout tabLayout;
    private long mDirtyFlags = -1L;

    static {
        // 6 = root (0), relativeLayout (1), two includes (2 and 3), tab (4) and rv_track (5).
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        // Parent 1, relativeLayout, hosts the empty-content include, whose binding goes to slot 3.
        includedLayouts.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tab, 4);
        viewIdsMap.put(R.id.rv_track, 5);
    }

    public TrackTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes two observable field slots, one more than the single-include bindings here.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 6, includedLayouts, viewIdsMap);
        this.noContentBinding = (EmptyContentBinding) bindings[3];
        // Linked as a contained binding so its rebind requests go through this binding; the title
        // bar below gets the same treatment.
        setContainedBinding(this.noContentBinding);
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.relativeLayout = (RelativeLayout) bindings[1];
        // mapBindings found relativeLayout in slot 1 by its tag as the include's parent, so the
        // tag is cleared here.
        this.relativeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.trackRecyclerView = (RecyclerView) bindings[5];
        setRootTag(view);
        // Called last because invalidateAll dereferences both include fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings returning true until executeBindings
            // runs.
            this.mDirtyFlags = 4;
        }
        this.includeTitleBar.invalidateAll();
        this.noContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after the local flags: the title bar first, then the empty-content binding.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else if (this.noContentBinding.hasPendingBindings()) {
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
            // Cleared under the same lock as the read, so a concurrent invalidateAll is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
        // The empty-content include is flushed after the title bar on every pass.
        executeBindingsOn(this.noContentBinding);
    }
}
