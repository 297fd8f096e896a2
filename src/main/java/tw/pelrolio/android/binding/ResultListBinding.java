/*
 * Binds a layout whose root LinearLayout directly includes an empty-content layout and also holds
 * a content LinearLayout, three text labels, a result text view and a RecyclerView. The
 * constructor maps all eight slots once and links the include to this binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flags and then the
 * include. As a result, one pass over this binding also runs the include's pending bindings.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ResultListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the include's binding, and 2 to 7 the id-mapped views.
        // setIncludes(0, …) places the include directly under the root.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 2);
        // The ids map in reverse: TextView03 takes slot 3 and TextView01 takes slot 5, which the
        // constructor reads back as label03 and label01.
        sViewsWithIds.put(R.id.TextView03, 3);
        sViewsWithIds.put(R.id.TextView02, 4);
        sViewsWithIds.put(R.id.TextView01, 5);
        sViewsWithIds.put(R.id.im_result, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
    }

    @NonNull
    public final TextView label01;
    @NonNull
    public final TextView label02;
    @NonNull
    public final TextView label03;
    @NonNull
    public final TextView resultView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final EmptyContentBinding noContentInclude;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;

    public ResultListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local-field slot takes bit 0, so the invalidate-all flag becomes 0x2.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.label01 = (TextView) bindings[5];
        this.label02 = (TextView) bindings[4];
        this.label03 = (TextView) bindings[3];
        this.resultView = (TextView) bindings[6];
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentInclude = (EmptyContentBinding) bindings[1];
        // Links the include so that its rebinds are carried out during this binding's pass.
        setContainedBinding(this.noContentInclude);
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        noContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are clear; a pending include alone still
        // makes the whole binding pending.
        if (noContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind here; only the included layout is executed.
        long dirtyFlags = 0;
        // Swapping under the lock keeps a concurrent invalidateAll for the next pass, and the
        // include is executed after the swap.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noContentInclude);
    }
}
