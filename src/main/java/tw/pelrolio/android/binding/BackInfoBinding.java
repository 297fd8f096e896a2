/*
 * Holds typed references to the views of a screen with a text input, three text rows, a clear
 * icon, an OK button and an included title bar. The constructor has the data binding library's
 * mapBindings walk the inflated tree into a 9-slot array, casts each slot into a field, then marks
 * the binding dirty. invalidateAll, hasPendingBindings and executeBindings share the lock-guarded
 * dirtyFlags word and pass each step on to the nested title bar binding, so the title bar is
 * invalidated, checked and bound along with this binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class BackInfoBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    9);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The view in slot 1, the inner LinearLayout, holds one include of include_title_bar, and
        // that include's binding is stored in slot 2.
        includes.setIncludes(
                1,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        // Views found by id go to slots 3 to 8. The constructor's casts read these same numbers,
        // so a slot changed here must be changed there too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_back_info, 3);
        viewsWithIds.put(R.id.tv_back_date, 4);
        viewsWithIds.put(R.id.tv_cause, 5);
        viewsWithIds.put(R.id.tv_back_man, 6);
        viewsWithIds.put(R.id.im_clean, 7);
        viewsWithIds.put(R.id.btn_ok, 8);
    }

    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etBackInfo;
    @NonNull
    public final ImageView imClean;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    public final TextView tvBackDate;
    @NonNull
    public final TextView tvBackMan;
    @NonNull
    public final TextView tvCause;

    public BackInfoBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        9,
                        includes,
                        viewsWithIds);
        this.btnOk = (Button) bindings[8];
        this.etBackInfo = (EditText) bindings[3];
        this.imClean = (ImageView) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[2];
        // Makes this binding the parent of titleBar before invalidateAll below reaches into it.
        setContainedBinding(this.titleBar);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        this.tvBackDate = (TextView) bindings[4];
        this.tvBackMan = (TextView) bindings[6];
        this.tvCause = (TextView) bindings[5];
        setRootTag(root);
        // Runs last because it dereferences titleBar, which must already be assigned; it schedules
        // the first bind pass.
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets the bit just above the local field count of 1 passed to super, giving 0x2; any
            // non-zero value reads as pending.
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
        // Pending work in the nested title bar also counts as pending for this binding.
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
            // Copying and zeroing under the lock means an invalidation that arrives after this
            // point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view of this layout is set from data, so the pass only forwards to the title bar
        // binding.
        executeBindingsOn(titleBar);
    }
}
