/*
 * Holds typed references to the views of a form with a toolbar, four text rows, a memo input, a
 * RecyclerView and three buttons, none of which is set from data here. mapBindings fills a 13-slot
 * array from the id table, and the constructor casts each slot into its field. The lock-guarded
 * dirtyFlags word records whether a bind pass is due. Because there are no included layouts,
 * invalidateAll, hasPendingBindings and executeBindings touch only that word.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DepotReportBinding extends ViewDataBinding
{
    /**
     * Null because this layout has no include, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // Every child view is found by id. Slot 0 is the root, and slots 1 to 12 are the indices
        // the constructor reads back, which is why the array size is 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.toolbar_right, 3);
        viewsWithIds.put(R.id.tv_depot, 4);
        viewsWithIds.put(R.id.tv_application, 5);
        viewsWithIds.put(R.id.tv_ascription, 6);
        viewsWithIds.put(R.id.tv_purpose, 7);
        viewsWithIds.put(R.id.ed_memo, 8);
        // rl_view lands in slot 9, which the constructor casts to RecyclerView, so the view with
        // that id must be one or construction throws ClassCastException.
        viewsWithIds.put(R.id.rl_view, 9);
        viewsWithIds.put(R.id.bt_add, 10);
        viewsWithIds.put(R.id.btn_submit, 11);
        viewsWithIds.put(R.id.btn_short_mold, 12);
    }

    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnShortMold;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edMemo;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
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
    @NonNull
    public final TextView tvApplication;
    @NonNull
    public final TextView tvAscription;
    @NonNull
    public final TextView tvDepot;
    @NonNull
    public final TextView tvPurpose;

    public DepotReportBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // A local field count of 0 puts invalidateAll's flag at the lowest bit, 0x1.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        13,
                        includes,
                        viewsWithIds);
        this.btnAdd = (Button) bindings[10];
        this.btnShortMold = (Button) bindings[12];
        this.btnSubmit = (Button) bindings[11];
        this.edMemo = (EditText) bindings[8];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag the library uses to locate the root while mapping.
        this.rootView.setTag(null);
        this.rvView = (RecyclerView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarRight = (TextView) bindings[3];
        this.toolbarTitle = (TextView) bindings[2];
        this.tvApplication = (TextView) bindings[5];
        this.tvAscription = (TextView) bindings[6];
        this.tvDepot = (TextView) bindings[4];
        this.tvPurpose = (TextView) bindings[7];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings rather than binding at once.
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
        // With no nested bindings, the flag word alone decides.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Zeroing under the lock is the whole pass. hasPendingBindings then reports false, and
            // there are no views to update and no children to forward to.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
