/*
 * Wraps a form for entering a report reason, with one EditText and a completion Button under a
 * LinearLayout root. mapBindings fills three slots from the static id table. The constructor casts
 * slots 1 and 2 into the public fields and clears the tag on slot 0. Registering on the root and
 * calling invalidateAll come last, so the first pass is only scheduled once every field is set.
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

import tw.pelrolio.android.R;

public class ReportReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // et_report_reason takes slot 1 and btn_complete takes slot 2.
        sViewsWithIds.put(R.id.et_report_reason, 1);
        sViewsWithIds.put(R.id.btn_complete, 2);
    }

    @NonNull
    public final Button btnComplete;

    @NonNull
    public final EditText etReportReason;

    @NonNull
    private final LinearLayout layoutRoot;
    /**
     * -1 means dirty from creation. executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ReportReasonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 3 slots: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.btnComplete = ((Button) bindings[2]);
        this.etReportReason = ((EditText) bindings[1]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag after mapping.
        this.layoutRoot.setTag(null);

        setRootTag(root);

        // Marks all bindings dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same lock as hasPendingBindings and executeBindings.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * After this runs, hasPendingBindings stays false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
