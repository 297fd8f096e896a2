/*
 * Binds a layout holding a pay text and a code image under an included title bar: slot 0 is the
 * root, slot 1 the title bar's binding, and slots 2 and 3 the text and the image. The constructor
 * casts each array slot into its field, links the title bar as a child and marks everything dirty.
 * A binding pass only clears the flag and forwards to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PayCodeBinding extends ViewDataBinding {
    /**
     * Four slots, matching the 4 passed to mapBindings; both must grow if another view gets an ID
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView codeImage;
    /**
     * -1 during construction, 2 after invalidateAll, 0 after a binding pass.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView payText;
    @Nullable
    public final ToolbarBinding titleBar;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_pay, 2);
        viewsWithIds.put(R.id.im_code, 3);
    }

    public PayCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll, at the end of the constructor, replaces the value
        // with 2.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.codeImage = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag once it has been mapped to slot 0.
        this.rootView.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // As a child, the title bar sends its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.payText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Forwarded so the title bar is refreshed in the same pass as this binding.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the included title bar also counts as pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a later invalidateAll is not
            // lost.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
