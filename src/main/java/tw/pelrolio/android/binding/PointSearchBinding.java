/*
 * Holds references to a search screen built on a CoordinatorLayout with a collapsing app bar, a
 * search row, a second toolbar, and a scrolling, refreshable RecyclerView. The title bar include
 * sits inside contentLayout at slot 1 rather than in the root, so the include takes slot 2 and the
 * mapped views start at slot 3 of the 14-slot array. The constructor casts each slot and clears
 * the tags on rootLayout and contentLayout. It finishes with invalidateAll, which dereferences
 * includeTitleBar. mDirtyFlags and the include are marked, checked and flushed together under the
 * instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class PointSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EditText pointEditText;
    @NonNull
    public final ImageView pointScanImage;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mainRecyclerView;
    @NonNull
    public final Toolbar closeToolbar;
    @NonNull
    public final TextView toolbarTitleClose;
    @NonNull
    public final TextView pointNumText;
    private long mDirtyFlags = -1L;

    static {
        // 14 = root (0), contentLayout (1), include (2), and eleven mapped views in slots 3 to 13.
        includedLayouts = new IncludedLayouts(14);
        // The first argument, 1, names contentLayout as the include's parent; the include's
        // binding goes to slot 2.
        includedLayouts.setIncludes(1, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        viewIdsMap = new SparseIntArray();
        // Mapping starts at slot 3; for example R.id.appbar lands in slot 3 and is cast to
        // appBarLayout.
        viewIdsMap.put(R.id.appbar, 3);
        viewIdsMap.put(R.id.collapsing_toolbar, 4);
        viewIdsMap.put(R.id.tv_point_num, 5);
        viewIdsMap.put(R.id.iv_point_scan, 6);
        viewIdsMap.put(R.id.et_point, 7);
        viewIdsMap.put(R.id.btn_search, 8);
        viewIdsMap.put(R.id.toolbar_close, 9);
        viewIdsMap.put(R.id.toolbar_title_close, 10);
        viewIdsMap.put(R.id.nsv_main, 11);
        viewIdsMap.put(R.id.refresh, 12);
        viewIdsMap.put(R.id.rv_main, 13);
    }

    public PointSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        // One tree walk fills all 14 slots, including contentLayout and the include binding.
        Object[] bindings = mapBindings(bindingComponent, view, 14, includedLayouts, viewIdsMap);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.contentLayout = (LinearLayout) bindings[1];
        // Cleared like the root's tag, since mapBindings located contentLayout in slot 1 through
        // it.
        this.contentLayout.setTag(null);
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        // Links the include so that title bar rebind requests go through this binding.
        setContainedBinding(this.includeTitleBar);
        this.nestedScrollView = (NestedScrollView) bindings[11];
        this.pointEditText = (EditText) bindings[7];
        this.pointNumText = (TextView) bindings[5];
        this.pointScanImage = (ImageView) bindings[6];
        // The cast requires the view at R.id.refresh to be exactly this refresh layout class or a
        // subclass.
        this.refreshLayout = (MaterialRefreshLayout) bindings[12];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainRecyclerView = (RecyclerView) bindings[13];
        this.searchButton = (Button) bindings[8];
        this.closeToolbar = (Toolbar) bindings[9];
        this.toolbarTitleClose = (TextView) bindings[10];
        // Stores this binding on the root view for later lookup.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // Any non-zero value makes hasPendingBindings() report pending work until executeBindings() resets it to 0.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the include as well, so the next rebind refreshes both.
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
        // The local flags are clean, so a pending title bar binding alone makes the screen
        // pending.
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
            // Cleared inside the same lock as the read, so no invalidation between them goes
            // missing.
            this.mDirtyFlags = 0;
        }
        // Flushing the include is the only binding work.
        executeBindingsOn(this.includeTitleBar);
    }
}
