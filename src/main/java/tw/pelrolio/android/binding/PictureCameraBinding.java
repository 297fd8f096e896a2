/*
 * Binds a layout whose root relative layout directly includes the empty-content layout and also
 * holds a recycler view, a picture text and a camera text, all found by id. The constructor maps
 * five slots into fields, registers the nested binding and marks everything dirty. The three
 * lifecycle methods keep dirtyFlags under the object lock and pass each step on to the
 * empty-content binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for a recycler view with picture and camera actions and an empty-content include.
 */
public class PictureCameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, included binding 1, recycler view 2, picture text 3, camera text 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is inside the root at index 0, so its binding takes slot 1 with no
        // intermediate layout.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.tv_picture, 3);
        // tv_camera gets slot 4, which is why cameraText reads bindings[4] while pictureText reads
        // bindings[3].
        sViewsWithIds.put(R.id.tv_camera, 4);
    }

    @Nullable
    public final EmptyContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;


    @NonNull
    public final TextView cameraText;


    @NonNull
    public final TextView pictureText;
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public PictureCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is counted, so invalidateAll uses the next bit, 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentBinding = (EmptyContentBinding) bindings[1];
        // Registering the nested binding ties its rebinds to this binding's pass.
        setContainedBinding(noContentBinding);
        this.recyclerView = (RecyclerView) bindings[2];
        this.cameraText = (TextView) bindings[4];
        this.pictureText = (TextView) bindings[3];
        setRootTag(root);
        // Must follow the assignment of noContentBinding, which invalidateAll dereferences.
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
        // Returns true when the included layout still has pending work, even if this binding is
        // clean.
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
        // Pushes the nested binding's pending changes through once this binding's flags have been
        // taken and cleared.
        executeBindingsOn(noContentBinding);

    }
}
