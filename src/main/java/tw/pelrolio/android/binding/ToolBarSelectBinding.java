/*
 * Binds a layout whose root linear layout holds a relative layout, with the empty-content layout
 * included in it. A recycler view and four tool bar views are found by id: select-all text, two
 * select indicators and a point text. The constructor maps eight slots once, casts them into
 * fields and calls invalidateAll. The lifecycle methods keep dirtyFlags under the object lock and
 * pass each step on to the nested empty-content binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for a recycler view with a select-all tool bar.
 */
public class ToolBarSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root 0, relative layout 1, included binding 2, recycler view 3, select-all
        // text 4, select-true view 5, select-false view 6, point text 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 3);
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 4);
        // The two select indicators take slots 5 and 6; the constructor casts both to TextView, so
        // the views there must be TextView instances or the cast throws.
        sViewsWithIds.put(R.id.iv_tool_bar_select_true, 5);
        sViewsWithIds.put(R.id.iv_tool_bar_select_false, 6);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 7);
    }

    @NonNull
    public final TextView selectFalseView;

    @NonNull
    public final TextView selectTrueView;

    @Nullable
    public final EmptyContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final TextView selectAllText;
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout contentLayout;

    public ToolBarSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is counted, so invalidateAll sets 0x2, the bit above it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.selectFalseView = (TextView) bindings[6];
        this.selectTrueView = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noContentBinding = (EmptyContentBinding) bindings[2];
        // The nested binding must be registered and assigned before invalidateAll, which calls
        // into it.
        setContainedBinding(noContentBinding);
        this.recyclerView = (RecyclerView) bindings[3];
        this.pointText = (TextView) bindings[7];
        this.selectAllText = (TextView) bindings[4];
        setRootTag(root);
        // Runs last so that the first rebind sees every field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        noContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the empty-content binding even when this binding's own bits
        // are zero.
        if (noContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Passes execution on to the included binding once this binding's flags have been taken
        // and cleared.
        executeBindingsOn(noContentBinding);

    }
}
