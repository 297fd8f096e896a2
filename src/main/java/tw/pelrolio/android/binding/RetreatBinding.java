/*
 * Binds a layout with an edit field, an input-limit text and a button, under an included title bar
 * and inside a RelativeLayout root. Slot 0 is the root, slot 1 the title bar's binding and slots 2
 * to 4 the ID'd views. The constructor casts each slot into its field, links the title bar and
 * marks everything dirty. A pass clears the flag and forwards to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RetreatBinding extends ViewDataBinding {
    /**
     * Five slots, equal to the count given to mapBindings and one more than the highest slot, 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 during construction, 2 after invalidateAll, 0 after a pass.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView inputLimitText;
    @NonNull
    public final Button retreatButton;
    @NonNull
    public final EditText retreatEdit;
    /**
     * Public here and held as a RelativeLayout, so the cast from slot 0 needs that root type in
     * the layout.
     */
    @NonNull
    public final RelativeLayout rootView;
    @Nullable
    public final ToolbarBinding titleBar;

    static {
        // The include's parent is the root (slot 0), and its binding goes into slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ed_report_retreat, 2);
        viewsWithIds.put(R.id.tv_input_limit, 3);
        viewsWithIds.put(R.id.btn_retreat, 4);
    }

    public RetreatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // Casts throw ClassCastException if the layout has a different widget type at an ID.
        this.retreatButton = (Button) bindings[4];
        this.retreatEdit = (EditText) bindings[2];
        this.titleBar = (ToolbarBinding) bindings[1];
        // As a child, the title bar sends its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootView.setTag(null);
        this.inputLimitText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The title bar is invalidated too, so one scheduled pass refreshes both.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the title bar counts as pending even when this binding's flag is 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is zeroed in the same locked step as the read, so a later invalidateAll is
            // not lost.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
