/*
 * Binds a list-row layout to one ExaminationBean by copying its person name, title name, audit
 * name and create date into four TextViews. The constructor resolves all six views once, and its
 * invalidateAll call marks everything dirty and schedules a bind. setExamination stores the bean
 * and sets a dirty bit. executeBindings later reads and clears mDirtyFlags under the instance lock
 * and pushes the bean's strings into the views. The user icon ImageView is only exposed and is
 * never written here.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OA.ExaminationBean;

public class ExaminationItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 is the slot where mapBindings places the view with this ID, and ivUserIcon reads
        // it back from that slot.
        sViewsWithIds.put(R.id.user_icon, 5);
    }

    @Nullable
    private ExaminationBean examination;
    /**
     * Bit 0 means the bean changed and bit 1 means a full refresh. The initial -1 lasts only until
     * the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvAuditName;
    @NonNull
    public final TextView tvCreateDate;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvPersonName;

    public ExaminationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root at 0, the four tagged TextViews at 1 to 4, and the icon at
        // 5, found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvAuditName = (TextView) bindings[3];
        // Clearing the layout's binding tag leaves setTag free for other uses. The icon is found
        // by ID and carries no such tag, so its tag is not cleared.
        this.tvAuditName.setTag(null);
        this.tvCreateDate = (TextView) bindings[4];
        this.tvCreateDate.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitleName = (TextView) bindings[2];
        this.tvTitleName.setTag(null);
        this.ivUserIcon = (ImageView) bindings[5];
        this.tvPersonName = (TextView) bindings[1];
        this.tvPersonName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bean bit, but bit 1 alone already makes
            // executeBindings refresh every text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This can be called at any time, but the views change only when the scheduled executeBindings
     * runs.
     */
    public void setExamination(@Nullable ExaminationBean Examination) {
        this.examination = Examination;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setExamination that arrives
            // mid-bind sets a fresh bit and gets its own pass.
            this.mDirtyFlags = 0L;
        }
        String examinationPersonName = null;
        String examinationCreateDate = null;
        String examinationAuditName = null;
        String examinationTitleName = null;
        ExaminationBean examination = this.examination;
        // bit 0: examination changed, bit 1: full invalidation
        if ((3 & dirtyFlags) != 0 && examination != null) {
            examinationPersonName = examination.getPersonName();
            examinationCreateDate = examination.getCreateDate();
            examinationAuditName = examination.getAuditName();
            examinationTitleName = examination.getTitleName();
        }
        // For example, after setExamination alone dirtyFlags is 1, and 3 & 1 = 1, so the texts
        // update. With a null bean the four locals stay null and each TextView is given null text.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAuditName, examinationAuditName);
            TextViewBindingAdapter.setText(this.tvCreateDate, examinationCreateDate);
            TextViewBindingAdapter.setText(this.tvTitleName, examinationTitleName);
            TextViewBindingAdapter.setText(this.tvPersonName, examinationPersonName);
        }
    }
}
