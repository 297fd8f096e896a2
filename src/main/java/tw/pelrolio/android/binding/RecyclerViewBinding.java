/*
 * Binds a simple list screen: a LinearLayout root holding an included title bar and a
 * RecyclerView. mapBindings fills three slots from the tables, and the constructor casts them and
 * links the include. Each rebind clears this binding's flags and runs the title bar's bindings,
 * which is all the work there is.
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

import tw.pelrolio.android.R;

public class RecyclerViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    static {
        // Three slots: root 0, title bar 1 included under the root, and RecyclerView 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_view, 2);
    }

    public RecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mLinearLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapBindings has used it.
        this.mLinearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Schedules the first bind through requestRebind, which also covers the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 1 (2L), the bit above the single local field slot reserved in the
            // constructor.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // Pending while own flags are set or the included title bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    // No variables to bind; only the included title bar is executed
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock before the child runs, so later invalidations trigger a new
            // pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
