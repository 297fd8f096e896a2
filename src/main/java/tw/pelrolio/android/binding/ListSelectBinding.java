/*
 * Holds typed references to a screen of three list views and an included title bar. mapBindings
 * fills a 5-slot array, and the constructor casts slot 1 to the title bar binding and slots 2 to 4
 * to the lists before scheduling a first pass. The lock-guarded dirtyFlags word, together with the
 * title bar's own state, decides what hasPendingBindings reports and what executeBindings
 * forwards.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import tw.pelrolio.android.R;

public class ListSelectBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    5);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The include of include_title_bar sits under the root in slot 0, and its binding is
        // placed in slot 1.
        includes.setIncludes(
                0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        // The ids run in slot order build 2, unit 3, floor 4, while the fields are declared build,
        // floor, unit. The constructor's casts follow the slots, not the declaration order.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_build, 2);
        viewsWithIds.put(R.id.lv_unit, 3);
        viewsWithIds.put(R.id.lv_floor, 4);
    }

    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ListView lvBuild;
    @NonNull
    public final ListView lvFloor;
    @NonNull
    public final ListView lvUnit;
    /**
     * All ones at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;


    @NonNull
    private final LinearLayout rootView;

    public ListSelectBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        includes,
                        viewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registered before invalidateAll runs, because invalidateAll calls
        // titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.lvBuild = (ListView) bindings[2];
        this.lvFloor = (ListView) bindings[4];
        this.lvUnit = (ListView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        // Passes the invalidation on so the title bar is also marked for rebinding.
        titleBar.invalidateAll();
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
        // Also pending when only the title bar has work left.
        if (titleBar.hasPendingBindings())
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
        // The lists are not bound from data here, so the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }
}
