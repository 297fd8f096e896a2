/*
 * Keeps the three TextViews of one sent-letter row (send date, letter content and result) in
 * public fields for the code that fills the row. The constructor maps four slots in one tree walk,
 * clears the root tag, registers the binding on the root and marks it dirty. executeBindings has
 * no variables to apply and only clears that mark.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_arrears_send: one dunning letter sent.
 */
public class ResultCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_send_date, 1);
        sViewsWithIds.put(R.id.tv_letter_content, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSendDate;
    @NonNull
    public final TextView tvLetterContent;
    @NonNull
    public final TextView tvResult;

    /**
     * -1 sets every bit, so the binding already reads as pending before invalidateAll narrows the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the array length: the root at slot 0 plus slots 1 to 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendDate = (TextView) bindings[1];
        this.tvLetterContent = (TextView) bindings[2];
        this.tvResult = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
