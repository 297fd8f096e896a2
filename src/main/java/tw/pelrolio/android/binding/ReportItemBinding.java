/*
 * Holds the views of a report item card: seven text views, a contact ImageView and an inner
 * LinearLayout, all inside a CardView root. mapBindings fills a 10-slot array using the static id
 * map. The constructor casts each slot to its field, records this binding on the root and calls
 * invalidateAll to mark it dirty.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportItemBinding extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is left for the root. tv_is_complaints at 8 becomes complaintsText, and
        // iv_contact at 9 becomes contactImage.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_report_content, 3);
        sViewsWithIds.put(R.id.tv_report_area, 4);
        sViewsWithIds.put(R.id.tv_report_type, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_is_complaints, 8);
        sViewsWithIds.put(R.id.iv_contact, 9);
    }
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final TextView complaintsText;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView reportAreaText;
    @NonNull
    public final TextView reportContentText;
    @NonNull
    public final TextView reportTypeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public ReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 must stay one above the largest index in the map, which is 9 here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contactImage = (ImageView) bindings[9];
        this.mainContent = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // A root that is not a CardView fails this cast, so the layout's top element must be a
        // CardView for this binding to work.
        this.rootCard.setTag(null);
        this.complaintsText = (TextView) bindings[8];
        this.reportAreaText = (TextView) bindings[4];
        this.reportContentText = (TextView) bindings[3];
        this.reportTypeText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.typeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll writes 1L rather than -1L; either nonzero value makes hasPendingBindings true
     * until executeBindings zeroes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock as the writes, so it sees the latest value written by
        // invalidateAll or executeBindings.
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
