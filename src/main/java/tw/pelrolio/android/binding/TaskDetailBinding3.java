/*
 * Exposes fourteen text views and an inner LinearLayout of a task detail card, held in a private
 * CardView root. The static id map gives each view an index, and mapBindings walks the view tree
 * under root into a 16-slot array. The constructor casts every slot into its field, then stores
 * this binding on the root and calls invalidateAll. The flag methods then track one pending-rebind
 * bit under a lock on this object.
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

public class TaskDetailBinding3 extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_container takes slot 1 and is read back as container; the text views follow at slots
        // 2 to 15.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_report_name, 2);
        sViewsWithIds.put(R.id.tv_report_sign, 3);
        sViewsWithIds.put(R.id.tv_is_complain, 4);
        sViewsWithIds.put(R.id.tv_report_source, 5);
        sViewsWithIds.put(R.id.tv_report_position, 6);
        sViewsWithIds.put(R.id.tv_room_num, 7);
        sViewsWithIds.put(R.id.tv_report_context, 8);
        sViewsWithIds.put(R.id.tv_report_type, 9);
        sViewsWithIds.put(R.id.tv_report_phone, 10);
        sViewsWithIds.put(R.id.tv_deal_time, 11);
        sViewsWithIds.put(R.id.tv_liable_user, 12);
        sViewsWithIds.put(R.id.tv_task_state, 13);
        sViewsWithIds.put(R.id.tv_report_data, 14);
        sViewsWithIds.put(R.id.tv_overtime, 15);
    }
    @NonNull
    public final TextView complainText;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView liableUserText;
    @NonNull
    public final TextView overtimeText;
    @NonNull
    public final TextView reportContextText;
    @NonNull
    public final TextView reportDataText;
    @NonNull
    public final TextView reportNameText;
    @NonNull
    public final TextView reportPhoneText;
    @NonNull
    public final TextView reportPositionText;
    @NonNull
    public final TextView reportSignText;
    @NonNull
    public final TextView reportSourceText;
    @NonNull
    public final TextView reportTypeText;
    @NonNull
    public final TextView roomNumText;
    @NonNull
    public final TextView taskStateText;
    @NonNull
    private final CardView rootCard;

    private long mDirtyFlags = -1L;

    public TaskDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots give indices 0 to 15. tv_overtime at 15 is the last, read as overtimeText
        // from bindings[15].
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        // The root card is cast from slot 0, so the layout's top element has to be a CardView.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.complainText = (TextView) bindings[4];
        this.dealTimeText = (TextView) bindings[11];
        this.liableUserText = (TextView) bindings[12];
        this.overtimeText = (TextView) bindings[15];
        this.reportContextText = (TextView) bindings[8];
        this.reportDataText = (TextView) bindings[14];
        this.reportNameText = (TextView) bindings[2];
        this.reportPhoneText = (TextView) bindings[10];
        this.reportPositionText = (TextView) bindings[6];
        this.reportSignText = (TextView) bindings[3];
        this.reportSourceText = (TextView) bindings[5];
        this.reportTypeText = (TextView) bindings[9];
        this.roomNumText = (TextView) bindings[7];
        this.taskStateText = (TextView) bindings[13];
        setRootTag(root);
        // invalidateAll runs last, so the rebind it requests comes after every field above is
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reading under the lock gives the latest flag value, whichever thread wrote it.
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
        // Any pending flag value, whether 1L or the initial -1L, is taken here and replaced by 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
