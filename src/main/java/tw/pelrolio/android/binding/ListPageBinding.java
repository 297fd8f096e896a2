/*
 * Binds a list screen: a RelativeLayout root holding an included title bar, an included
 * empty-content layout, a divider View and a RecyclerView. Both includes are linked as children,
 * and invalidateAll, hasPendingBindings and executeBindings each visit the title bar first and
 * then the empty-content binding, so one rebind of the page refreshes both.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ListPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0, the root: include_title_bar takes slot 1 and
        // include_no_content slot 2, leaving slots 3 and 4 for the id views and a total of 5.
        includes.setIncludes(0, 
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_title, 3);
        viewsWithIds.put(R.id.rv_main, 4);
    }
    // views
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView mainList;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final View titleLine;

    public ListPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.noContent = (EmptyContentBinding) bindings[2];
        setContainedBinding(this.noContent);

        this.titleLine = (View) bindings[3];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);

        this.mainList = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 (0x4); any nonzero value counts as pending until executeBindings resets
            // the field.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // noContent is dereferenced without a check, so the include_no_content layout must be
        // present for this call to succeed.
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this page nor the title bar has pending work.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // run the bindings of the included layouts
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
