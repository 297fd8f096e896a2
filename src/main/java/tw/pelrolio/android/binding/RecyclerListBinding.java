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

/**
 * Three slots: 0 for the root, 1 for the title-bar include, and 2 for rv_main.
 */
public class RecyclerListBinding extends ViewDataBinding {
    /**
     * Must equal the count of 3 given to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The title bar sits inside slot 0 and occupies slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_main, 2);
    }

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 1, so invalidateAll() uses 1 << 1 = 2.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by its generated tag, which is cleared here.
        this.rootLayout.setTag(null);
        this.rvMain = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is asked only when the own flags are already zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share the lock with invalidateAll().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
