/*
 * Binds one screen's views: a title bar include, an EditText, an ImageView, a RecyclerView and an
 * empty-content include, all nested in a LinearLayout and a RelativeLayout. The constructor maps a
 * seven-slot array, registers both includes as contained bindings and calls invalidateAll(). Each
 * binding method handles this binding's flag under its lock and then visits the title bar and then
 * the empty-content binding.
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

import tw.pelrolio.android.R;

public class ScanResultBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final EditText edScanResult;
    @NonNull
    public final ImageView imClean;
    @Nullable
    public final EmptyContentBinding includeNoContent;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout relativeRoot;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The title bar include sits under slot 0 and goes to slot 2. The empty-content include
        // sits under slot 1 and goes to slot 3.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ed_scan_result, 4);
        viewsWithIds.put(R.id.im_clean, 5);
        viewsWithIds.put(R.id.rv_main, 6);
    }

    public ScanResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // A count of 2 makes invalidateAll() write 1 << 2 = 4.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        this.edScanResult = (EditText) bindings[4];
        this.imClean = (ImageView) bindings[5];
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        // Both container tags are cleared once mapping has placed them in slots 0 and 1.
        this.relativeRoot.setTag(null);
        this.includeNoContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.rvMain = (RecyclerView) bindings[6];
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        // Although includeTitleBar is assigned last among the fields, it is still set before
        // invalidateAll(), which dereferences it.
        setContainedBinding(this.includeTitleBar);
        // Tags the root with this binding before the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidates the included bindings after this binding's flag and before requestRebind(),
        // so the one scheduled pass finds all three dirty.
        includeTitleBar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so the empty-content binding is only asked when the title bar has
        // nothing pending.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear happen in one locked block. An invalidateAll() that lands before it is consumed
            // here; one that lands after stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar first, then the empty-content binding.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(includeNoContent);
    }
}
