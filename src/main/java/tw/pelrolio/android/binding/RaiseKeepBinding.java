/*
 * Holds typed references to a small screen of two text rows under an included title bar. The
 * constructor maps a 4-slot array, assigns the fields, registers the title bar as a child and ends
 * with invalidateAll to schedule the first pass. invalidateAll, hasPendingBindings and
 * executeBindings share the lock-guarded dirtyFlags word and pass each step on to the title bar
 * binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RaiseKeepBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    4);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The root in slot 0 holds the include, and its binding is stored in slot 1; the id table
        // fills slots 2 and 3.
        includes.setIncludes(
                0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_raise, 2);
        viewsWithIds.put(R.id.tv_keep, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvKeep;
    @NonNull
    public final TextView tvRaise;

    public RaiseKeepBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        includes,
                        viewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Every field must be assigned before invalidateAll below dereferences titleBar.
        setContainedBinding(this.titleBar);
        this.tvKeep = (TextView) bindings[3];
        this.tvRaise = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // One local field was passed to super, so the flag is the next bit up, 0x2.
            dirtyFlags = 0x2L;
        }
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
        // Pending work in the title bar binding counts as pending here too.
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
            // Reading and zeroing happen under one lock, so an invalidateAll on another thread
            // lands either before this clear or after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the title bar binding has anything to bind.
        executeBindingsOn(titleBar);
    }
}
