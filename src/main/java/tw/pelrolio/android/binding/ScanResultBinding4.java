/*
 * Holds typed references to the scan result screen. The LinearLayout root holds an included title
 * bar and a RelativeLayout, and the RelativeLayout holds an included empty-content layout. A text
 * field, a clear image, a refresh layout and a RecyclerView are found by id. The constructor maps
 * eight slots, registers both nested bindings and requests a first pass. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's flag first and then the title bar
 * and empty-content bindings, in that order.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * 扫码结果集合
 */
public class ScanResultBinding4 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final EditText edScanResult;
    @NonNull
    public final ImageView imClean;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The RelativeLayout is the parent slot of the empty-content include.
     */
    @NonNull
    private final RelativeLayout relativeLayout;
    /**
     * The refresh view comes from the com.cjj library.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;
    @Nullable
    public final EmptyContentBinding includeNoContent;
    @NonNull
    public final RecyclerView rvMain;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    private long dirtyFlags = -1;

    public ScanResultBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, one per include, so dirty bits 0 and 1 are reserved.
        super(bindingComponent, root, 2);
        // Eight slots: root 0, RelativeLayout 1, title bar 2, empty-content 3, and ids 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edScanResult = (EditText) bindings[4];
        this.imClean = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        // The RelativeLayout has no id entry, so like the root it was found by tag, and its tag is
        // cleared too.
        this.relativeLayout.setTag(null);
        // The layout must declare MaterialRefreshLayout at id refresh, or this cast fails during
        // construction.
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.includeNoContent = (EmptyContentBinding) bindings[3];
        // Links the include to this binding, so its rebind requests are routed here. The same is
        // done for the title bar below.
        setContainedBinding(this.includeNoContent);
        this.rvMain = (RecyclerView) bindings[7];
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidate-all takes bit 2 (0x4L), the first bit above the two reserved for the
            // includes.
            dirtyFlags = 0x4L;
        }
        // Both includes are used directly here, so the layout must contain both of them.
        includeTitleBar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and the title bar both have nothing pending.
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step before running the includes.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        // The empty-content binding runs after the title bar, matching the order used in
        // invalidateAll.
        executeBindingsOn(includeNoContent);
    }

    static {
        sIncludes = new IncludedLayouts(8);
        // The empty-content include is a child of slot 1, the RelativeLayout, and is stored in
        // slot 3.
        sIncludes.setIncludes(1,
                new String[]{"include_no_content"},
                new int[]{3},
                new int[]{R.layout.include_no_content});
        // The title bar is a child of slot 0, the root, and is stored in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        // Slots 4 to 7 must match the constructor's casts. For example, rv_main at slot 7 becomes
        // rvMain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_scan_result, 4);
        sViewsWithIds.put(R.id.im_clean, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
    }
}
