/*
 * Holds typed references to a form's views: a type label, a text input with a length-limit label,
 * two further text rows, a clear icon, OK and camera buttons, a RecyclerView and an included title
 * bar. mapBindings fills an 11-slot array, and the constructor casts the slots into fields,
 * registers the title bar as a child and ends with invalidateAll to schedule the first pass. The
 * lifecycle methods share the lock-guarded dirtyFlags word and pass each step on to the title bar
 * binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FollowUpBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    11);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The include sits directly under the root in slot 0, and its binding goes to slot 1. The
        // id table below fills the remaining slots 2 to 10.
        includes.setIncludes(
                0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_follow_type, 2);
        viewsWithIds.put(R.id.et_follow_up_info, 3);
        viewsWithIds.put(R.id.tv_input_limit, 4);
        viewsWithIds.put(R.id.tv_cause, 5);
        viewsWithIds.put(R.id.tv_overdue_reason, 6);
        viewsWithIds.put(R.id.im_clean, 7);
        viewsWithIds.put(R.id.btn_ok, 8);
        viewsWithIds.put(R.id.rv_main, 9);
        // btn_camera takes the last slot, 10, which is why the array size passed to mapBindings is
        // 11.
        viewsWithIds.put(R.id.btn_camera, 10);
    }

    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etFollowUpInfo;
    @NonNull
    public final ImageView imClean;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * All bits set at first, so the binding reads as pending until invalidateAll replaces the
     * value with 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvCause;
    @NonNull
    public final TextView tvFollowType;
    @NonNull
    public final TextView tvInputLimit;
    @NonNull
    public final TextView tvOverdueReason;

    public FollowUpBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        // 1 is the local field count; invalidateAll's flag, 0x2, is the bit just above it.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        11,
                        includes,
                        viewsWithIds);
        this.btnCamera = (Button) bindings[10];
        this.btnOk = (Button) bindings[8];
        this.etFollowUpInfo = (EditText) bindings[3];
        this.imClean = (ImageView) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Ties titleBar to this binding as its parent before invalidateAll below forwards to it.
        setContainedBinding(this.titleBar);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rvMain = (RecyclerView) bindings[9];
        this.tvCause = (TextView) bindings[5];
        this.tvFollowType = (TextView) bindings[2];
        this.tvInputLimit = (TextView) bindings[4];
        this.tvOverdueReason = (TextView) bindings[6];
        setRootTag(root);
        // Must follow every assignment, since it calls into titleBar.
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        // Passes the invalidation on so the title bar gets its own pass scheduled as well.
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
        // Checked after this binding's own flags; either source of pending work makes the answer
        // true.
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
            // The flags are taken and cleared under the lock, so a concurrent invalidateAll cannot
            // be wiped out halfway through.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work here is to run any pending bindings of the title bar.
        executeBindingsOn(titleBar);
    }
}
