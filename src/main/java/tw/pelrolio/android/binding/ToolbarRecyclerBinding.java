/*
 * Holds typed references to a toolbar with title and right-hand text views and a RecyclerView,
 * none of which is set from data. mapBindings fills a 5-slot array from the id table, and the
 * constructor casts each slot into its field. Because there are no included layouts,
 * invalidateAll, hasPendingBindings and executeBindings work only on the lock-guarded dirtyFlags
 * word.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ToolbarRecyclerBinding extends ViewDataBinding
{
    /**
     * Null because there is no include, so no nested binding is created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // Slots 1 to 4 are assigned by id and slot 0 is the root, giving the array size of 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.toolbar_right, 3);
        viewsWithIds.put(R.id.rv_view, 4);
    }

    /**
     * All bits set until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView toolbarTitle;

    public ToolbarRecyclerBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // Zero local fields, so the flag used is the lowest bit.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        includes,
                        viewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarRight = (TextView) bindings[3];
        this.toolbarTitle = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first bind pass once every field is set.
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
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
        // There are no children to ask, so the flag word alone decides.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Clearing the flags is the whole pass here, so hasPendingBindings returns false until
            // the next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
