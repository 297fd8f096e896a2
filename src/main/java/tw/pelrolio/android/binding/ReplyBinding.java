/*
 * Holds typed references to a screen with a text input, three text rows, an OK button and an
 * included title bar. The constructor maps an 8-slot array, casts the slots into fields, registers
 * the title bar as a child and schedules a first pass. The lifecycle methods share the
 * lock-guarded dirtyFlags word and pass each step on to the title bar binding. Slots 0 to 3 are
 * arranged as in BackInfoBinding, with the rows and the button in slots 4 to 7.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReplyBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    8);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The inner LinearLayout in slot 1 holds the title bar include, whose binding lands in
        // slot 2.
        includes.setIncludes(
                1,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        // et_back_info is the same id that BackInfoBinding maps. Here it takes slot 3, and the OK
        // button takes slot 7, the last of 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_back_info, 3);
        viewsWithIds.put(R.id.tv_reply_type, 4);
        viewsWithIds.put(R.id.tv_reply_result, 5);
        viewsWithIds.put(R.id.tv_reply_evaluate, 6);
        viewsWithIds.put(R.id.btn_ok, 7);
    }

    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etBackInfo;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * All bits set until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    public final TextView tvReplyEvaluate;
    @NonNull
    public final TextView tvReplyResult;
    @NonNull
    public final TextView tvReplyType;

    public ReplyBinding(
            @NonNull final android.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        8,
                        includes,
                        viewsWithIds);
        this.btnOk = (Button) bindings[7];
        this.etBackInfo = (EditText) bindings[3];
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // The outer RelativeLayout is slot 0, the root; the LinearLayout below it is slot 1.
        this.rootRelativeLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        this.tvReplyEvaluate = (TextView) bindings[6];
        this.tvReplyResult = (TextView) bindings[5];
        this.tvReplyType = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, since it dereferences titleBar.
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // The bit just above the single local field passed to super.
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
        // Pending work in the title bar also makes this binding pending.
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
        // Nothing here is set from data, so the pass forwards to the title bar.
        executeBindingsOn(titleBar);
    }
}
