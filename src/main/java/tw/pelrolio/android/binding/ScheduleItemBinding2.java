/*
 * Binds a schedule list row with a LinearLayout root: three plain views, a RelativeLayout, an
 * ImageView and six text views. mapBindings fills a 12-slot array from the static id map. The
 * constructor casts each slot, clears the root's tag, records itself on the root and calls
 * invalidateAll. The flag methods then share one dirty-flag word under a lock on this binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScheduleItemBinding2 extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 11 in entry order, and index 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.view_not_begin, 1);
        sViewsWithIds.put(R.id.rl_begin, 2);
        sViewsWithIds.put(R.id.point_blue, 3);
        sViewsWithIds.put(R.id.point_red, 4);
        sViewsWithIds.put(R.id.tv_title_schedule, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.im_phone, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.tv_content1, 9);
        sViewsWithIds.put(R.id.tv_content2, 10);
        sViewsWithIds.put(R.id.tv_overtime, 11);
    }
    @NonNull
    public final View blueDot;
    @NonNull
    public final RelativeLayout beginLayout;
    @NonNull
    public final TextView content1Text;
    @NonNull
    public final TextView content2Text;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView overtimeText;
    @NonNull
    public final TextView scheduleTitleText;
    @NonNull
    public final View notBeginView;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View redDot;

    private long mDirtyFlags = -1L;

    public ScheduleItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is one more than tv_overtime's index 11, the largest in the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.phoneIcon = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // A cast to View accepts any subclass, unlike the TextView casts below, which fail if the
        // layout uses another widget at those ids.
        this.blueDot = (View) bindings[3];
        this.redDot = (View) bindings[4];
        this.beginLayout = (RelativeLayout) bindings[2];
        this.content1Text = (TextView) bindings[9];
        this.content2Text = (TextView) bindings[10];
        this.dateText = (TextView) bindings[6];
        this.infoText = (TextView) bindings[8];
        this.overtimeText = (TextView) bindings[11];
        this.scheduleTitleText = (TextView) bindings[5];
        this.notBeginView = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each call resets the flags to 1L and requests a rebind, so repeated calls before a pass
     * leave one pending bit, not a count.
     */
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
        // Zeroing the flags here is what turns hasPendingBindings false after a rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
