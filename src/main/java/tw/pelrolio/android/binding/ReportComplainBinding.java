/*
 * Binds a card layout made of seven text views, a contact ImageView and an inner LinearLayout
 * under a CardView root. The static id map gives each view a slot in the 10-slot array that
 * mapBindings fills. The constructor casts those slots into fields and marks the binding dirty.
 * The flag methods share mDirtyFlags under a lock on this object.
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

public class ReportComplainBinding extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 follow the order of these entries. iv_contact at 9 is the only ImageView,
        // so its cast differs from the TextView casts.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_report_num, 2);
        sViewsWithIds.put(R.id.tv_report_content, 3);
        sViewsWithIds.put(R.id.tv_report_area, 4);
        sViewsWithIds.put(R.id.tv_report_type, 5);
        sViewsWithIds.put(R.id.tv_deal_time, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_complain, 8);
        sViewsWithIds.put(R.id.iv_contact, 9);
    }
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final TextView complainText;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView reportAreaText;
    @NonNull
    public final TextView reportContentText;
    @NonNull
    public final TextView reportNumText;
    @NonNull
    public final TextView reportTypeText;
    @NonNull
    public final TextView typeText;
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public ReportComplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots reach index 9. mapBindings walks the tree under root and places each view
        // whose id appears in the map at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contactImage = (ImageView) bindings[9];
        this.mainContent = (LinearLayout) bindings[1];
        // The root card stays private; callers reach it through getRoot, which returns the same
        // view passed in as root.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.complainText = (TextView) bindings[8];
        this.dealTimeText = (TextView) bindings[6];
        this.reportAreaText = (TextView) bindings[4];
        this.reportContentText = (TextView) bindings[3];
        this.reportNumText = (TextView) bindings[2];
        this.reportTypeText = (TextView) bindings[5];
        this.typeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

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
        // Copies and zeroes the flags under the lock shared with invalidateAll and
        // hasPendingBindings, which ends the pending state that invalidateAll began.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
