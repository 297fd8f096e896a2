/*
 * Holds references to a three-tab list screen: three tab text views with matching line views, a
 * refreshable RecyclerView, and two included layouts, a title bar and an empty-content view. The
 * static block places the title bar include under the root in slot 2 and the empty-content include
 * under contentLayout in slot 3, then maps eight IDs to slots 4 to 11 of a 12-slot array. Both
 * included bindings are invalidated, queried and flushed together with mDirtyFlags, always title
 * bar first and empty content second. The constructor assigns both includes before invalidateAll,
 * which dereferences each.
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

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ThreeTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @Nullable
    public final EmptyContentBinding noContentBinding;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mainRecyclerView;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    private long mDirtyFlags = -1L;

    static {
        // 12 = root (0), contentLayout (1), two includes (2 and 3), and eight mapped views (4 to
        // 11).
        includedLayouts = new IncludedLayouts(12);
        // Parent 0, the root, hosts the title bar include, whose binding lands in slot 2.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        // Parent 1, contentLayout, hosts include_no_content, whose binding lands in slot 3.
        includedLayouts.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewIdsMap = new SparseIntArray();

        viewIdsMap.put(R.id.tv_tab1, 4);
        viewIdsMap.put(R.id.tv_tab2, 5);
        viewIdsMap.put(R.id.tv_tab3, 6);
        viewIdsMap.put(R.id.line1, 7);
        viewIdsMap.put(R.id.line2, 8);
        viewIdsMap.put(R.id.line3, 9);
        viewIdsMap.put(R.id.refresh, 10);
        viewIdsMap.put(R.id.rv_main, 11);
    }

    public ThreeTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes two observable field slots, where the single-include bindings here pass 1.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 12, includedLayouts, viewIdsMap);

        // Each include is linked as a contained binding right after it is assigned, so its rebind
        // requests go through this binding.
        this.noContentBinding = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.noContentBinding);
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.line1 = (View) bindings[7];
        this.line2 = (View) bindings[8];
        this.line3 = (View) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // Cleared like the root's tag, since mapBindings found contentLayout in slot 1 as the
        // parent of the empty-content include.
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[10];
        this.mainRecyclerView = (RecyclerView) bindings[11];
        this.tvTab1 = (TextView) bindings[4];
        this.tvTab2 = (TextView) bindings[5];
        this.tvTab3 = (TextView) bindings[6];
        setRootTag(view);
        // Called last because invalidateAll dereferences both include fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 sets a single bit; any non-zero value is enough for hasPendingBindings.
            this.mDirtyFlags = 4;
        }
        this.includeTitleBar.invalidateAll();
        // Both includes are invalidated, so the next rebind covers all three bindings.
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
        // The checks run in order and the first pending one returns true; the result is false only
        // when the local flags and both includes are clean.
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
            // Reset under the lock, so invalidations after this point set the flag again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
        // Runs after the title bar; both includes are flushed on every pass.
        executeBindingsOn(this.noContentBinding);
    }
}
