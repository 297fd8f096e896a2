/*
 * Binds a layout whose root linear layout holds a relative layout, with the empty-content layout
 * included in it. A scan-result edit text, scan and clean images, and a recycler view are found by
 * id. The constructor maps seven slots, casts each into its field, registers the nested binding
 * and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the object lock and pass each step on to the empty-content binding.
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

/**
 * Binding for a scan result input with scan and clean buttons and a result list.
 */
public class ScanResultBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: root 0, relative layout 1, included binding 2, edit text 3, scan image 4,
        // clean image 5, recycler view 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The empty-content include is found inside the view at index 1 and bound into slot 2.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_scan_result, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        // iv_clean maps to slot 5, matching the cast for cleanImage, while iv_scan at 4 feeds
        // scanImage.
        sViewsWithIds.put(R.id.iv_clean, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }

    @NonNull
    public final EditText scanResultEdit;

    @NonNull
    public final ImageView cleanImage;

    @NonNull
    public final ImageView scanImage;

    @Nullable
    public final EmptyContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout contentLayout;

    public ScanResultBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is counted, which is why the invalidate-all flag is 0x2 rather than 0x1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.scanResultEdit = (EditText) bindings[3];
        this.cleanImage = (ImageView) bindings[5];
        this.scanImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // Removes the marker tag from the content layout as well as the root, because both were
        // matched by mapBindings.
        this.contentLayout.setTag(null);
        this.noContentBinding = (EmptyContentBinding) bindings[2];
        setContainedBinding(this.noContentBinding);
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        // Needs noContentBinding already assigned, since invalidateAll dereferences it straight
        // away.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        noContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout is enough to report pending work here.
        if (noContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are taken and
        // cleared.
        executeBindingsOn(noContentBinding);

    }
}
