/*
 * Maps a retreat summary card into fields: an inner LinearLayout and five text views under a
 * private CardView root. The constructor has mapBindings fill seven slots from the static id map,
 * casts each slot, records this binding on the root and calls invalidateAll. From then on,
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word under a lock on
 * this binding.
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

public class RetreatSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // main_content takes slot 1 and the text views take slots 2 to 6, leaving slot 0 for the
        // root card.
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

    public RetreatSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mainContent = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the tag that the mapping step relied on; setRootTag afterward records this
        // binding on the root view.
        this.rootCard.setTag(null);
        this.completeNameText = (TextView) bindings[3];
        this.completeTimeText = (TextView) bindings[2];
        this.retreatCauseText = (TextView) bindings[4];
        this.retreatNameText = (TextView) bindings[6];
        this.retreatTimeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind only schedules the pass; the views stay as they are until executeBindings
        // runs.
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
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means an invalidateAll from
        // another thread cannot be lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
