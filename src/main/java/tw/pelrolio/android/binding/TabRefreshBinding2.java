/*
 * Binds a tabbed, pull-to-refresh list screen with two included layouts, a title bar and an
 * empty-content placeholder; the tab strip is found by R.id.tab. mapBindings fills seven slots.
 * Both includes are linked as child bindings, invalidated in invalidateAll and executed in
 * executeBindings. A pending change in either include therefore keeps the whole binding pending.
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

public class TabRefreshBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the LinearLayout root with the title bar (2) included under it, and slot 1 is
        // a RelativeLayout with the placeholder (3) included under it. The tab strip, refresh
        // layout and RecyclerView follow at 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }

    public TabRefreshBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two local field slots, matching the two includes, so invalidateAll's 4L is the
        // next bit up.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.mLinearLayout = (LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[1];
        // This RelativeLayout is a slot because the placeholder include is declared under it. Its
        // marker tag is cleared like the root's.
        this.mRelativeLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[5];
        this.noContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[6];
        // Slot 4 comes from R.id.tab and must be a TabLayout for this cast to succeed.
        this.tabLayout = (TabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4L sets bit 2, just above bits 0 and 1 for the two local fields.
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        // Both includes receive the full invalidation, matching executeBindings, which runs both.
        this.noContent.invalidateAll();
        requestRebind();
    }

    // Pending while own flags are set or any included layout still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings() && !this.noContent.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    // No variables to bind; only the included layouts are executed
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock keeps a concurrent invalidateAll from being
            // wiped after it sets new flags.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        // Runs after the title bar, following the include slot order of 2 then 3.
        executeBindingsOn(this.noContent);
    }
}
