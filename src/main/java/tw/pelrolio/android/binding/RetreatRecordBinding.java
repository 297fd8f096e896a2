/*
 * Gives direct access to the views of a retreat record card: five text views and an inner
 * LinearLayout beneath a CardView root. A static map assigns ids to slots 1 through 6, and
 * mapBindings fills a 7-slot array. The constructor casts each slot to its field, then registers
 * on the root and calls invalidateAll. The dirty flag written there is cleared only by
 * executeBindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RetreatRecordBinding extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_complete_time sits at 2 and tv_complete_name at 3, so completeTimeText reads
        // bindings[2] and completeNameText reads bindings[3].
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_complete_time, 2);
        sViewsWithIds.put(R.id.tv_complete_name, 3);
        sViewsWithIds.put(R.id.tv_retreat_cause, 4);
        sViewsWithIds.put(R.id.tv_retreat_time, 5);
        sViewsWithIds.put(R.id.tv_retreat_name, 6);
    }
    @NonNull
    public final TextView completeNameText;
    @NonNull
    public final TextView completeTimeText;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView retreatCauseText;
    @NonNull
    public final TextView retreatNameText;
    @NonNull
    public final TextView retreatTimeText;
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public RetreatRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root at 0 plus the six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mainContent = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.completeNameText = (TextView) bindings[3];
        this.completeTimeText = (TextView) bindings[2];
        this.retreatCauseText = (TextView) bindings[4];
        this.retreatNameText = (TextView) bindings[6];
        this.retreatTimeText = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll is called last, after every field is set, so the requested rebind runs
        // against a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is set, which covers both the initial -1L and the
     * 1L set by invalidateAll.
     */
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
