/*
 * Holds typed references to a form with a radio group of two options, two text rows, a reason
 * input with a length-limit label, a button and an included title bar. mapBindings fills a 10-slot
 * array, and the constructor casts each slot, registers the title bar as a child and ends with
 * invalidateAll. The lock-guarded dirtyFlags word and the title bar's own state drive
 * hasPendingBindings and executeBindings.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ResponsibleReportBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(
                    10);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        // The include sits directly under the root in slot 0, and its binding goes to slot 1.
        includes.setIncludes(
                0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // The group takes slot 2 and its two buttons take slots 3 and 4.
        viewsWithIds.put(R.id.rg_report_responsible, 2);
        viewsWithIds.put(R.id.rb_report_responsible_1, 3);
        viewsWithIds.put(R.id.rb_report_responsible_2, 4);
        viewsWithIds.put(R.id.tv_report_category, 5);
        viewsWithIds.put(R.id.tv_dispatch_user, 6);
        viewsWithIds.put(R.id.ed_report_del_reason, 7);
        viewsWithIds.put(R.id.tv_input_limit, 8);
        // The view with id bt_repeat_ok takes slot 9 and becomes the btnSubmit field.
        viewsWithIds.put(R.id.bt_repeat_ok, 9);
    }

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edReportDelReason;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * All bits set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final TextView tvDispatchUser;
    @NonNull
    public final TextView tvInputLimit;
    @NonNull
    public final TextView tvReportCategory;

    public ResponsibleReportBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(
                        bindingComponent,
                        root,
                        10,
                        includes,
                        viewsWithIds);
        // Slot 9 must hold a Button, or the cast throws ClassCastException during construction.
        this.btnSubmit = (Button) bindings[9];
        this.edReportDelReason = (EditText) bindings[7];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rbReportResponsible1 = (RadioButton) bindings[3];
        this.rbReportResponsible2 = (RadioButton) bindings[4];
        this.rgReportResponsible = (RadioGroup) bindings[2];
        this.tvDispatchUser = (TextView) bindings[6];
        this.tvInputLimit = (TextView) bindings[8];
        this.tvReportCategory = (TextView) bindings[5];
        setRootTag(root);
        // Placed after all assignments because it calls into titleBar.
        this.invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x2 is the bit above the one local field given to super.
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
        // Either this binding's own flags or the title bar's pending work makes this true.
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
            // Zeroed under the same lock that invalidateAll uses, so the two never interleave
            // mid-update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the title bar binding is driven by the pass.
        executeBindingsOn(titleBar);
    }
}
