/*
 * Holds the three views of a RelativeLayout bar, two ImageViews and an EditText, resolved once by
 * mapBindings and kept in public fields. After construction the binding tracks a single dirty
 * flag, and executeBindings clears it without writing to any view.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class InputBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_sub, 1);
        viewsWithIds.put(R.id.et_input, 2);
        // Slots follow the order of these puts: iv_sub is 1, et_input 2 and iv_add 3, so the
        // constructor reads add from bindings[3] and sub from bindings[1].
        viewsWithIds.put(R.id.iv_add, 3);
    }
    // views
    @NonNull
    public final ImageView add;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final EditText input;
    @NonNull
    public final ImageView sub;

    public InputBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.add = (ImageView) bindings[3];
        this.input = (EditText) bindings[2];
        this.sub = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; setting it before requestRebind lets the
            // scheduled executeBindings find work to do.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
