/*
 * Holds typed references to a refresh-list screen: an included title bar, a MaterialRefreshLayout,
 * a RecyclerView and an included empty-content layout placed inside a RelativeLayout. mapBindings
 * fills a 6-slot array in which two slots hold nested bindings, and both are registered as
 * children. invalidateAll, hasPendingBindings and executeBindings each act first on the
 * lock-guarded dirtyFlags word and then on titleBar and noContent, in that order.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    6);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The RelativeLayout in slot 1 holds the include_no_content include, whose binding goes to
        // slot 3. The next call places the title bar, which is included under the root, in slot 2.
        includes.setIncludes(
                1,
                new String[]{"include_no_content"},
                new int[]{3},
                new int[]{R.layout.include_no_content});
        includes.setIncludes(
                0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        // refresh and rv_main take slots 4 and 5, the last two of the 6 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rv_main, 5);
    }

    @Nullable
    public final ToolbarBinding titleBar;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final RelativeLayout contentView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    public final RecyclerView rvMain;

    public RefreshListBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        // Local field count 2; invalidateAll's flag is the bit above both, 0x4.
        super(bindingComponent, root, 2);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        6,
                        includes,
                        viewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentView = (RelativeLayout) bindings[1];
        // Clears the mapping tag on the content container, as is done for the root.
        this.contentView.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (EmptyContentBinding) bindings[3];
        // Registered like titleBar, so this binding is the parent of both included bindings.
        setContainedBinding(this.noContent);
        this.rvMain = (RecyclerView) bindings[5];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 is 1 shifted past the two local fields; any non-zero value reads as pending.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // Both children are invalidated before requestRebind, so the coming pass finds all three
        // bindings dirty.
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        if (titleBar.hasPendingBindings())
        {
            return true;
        }
        // Checked last; the method returns at the first source found pending.
        if (noContent.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // The children run in the same order in which they are checked and invalidated: title bar
        // first, then the empty-content binding.
        executeBindingsOn(noContent);
    }
}
