/*
 * Wraps the eight views of one follow-up record row: a LinearLayout root and seven TextViews that
 * the caller fills directly. Construction maps the inflated tree once through mapBindings with the
 * id-to-slot table and stores each slot in a typed field. It then registers the binding on the
 * root and marks it dirty. After that, the rebind methods only set or clear a dirty flag, since no
 * variables are bound.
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
 * Binding for item_arrears_hurry: one urge-fee follow-up record.
 */
public class CaseCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_follow_user, 1);
        sViewsWithIds.put(R.id.tv_follow_date, 2);
        sViewsWithIds.put(R.id.tv_arrears_type_name, 3);
        sViewsWithIds.put(R.id.tv_plan_year, 4);
        sViewsWithIds.put(R.id.tv_follow_content, 5);
        sViewsWithIds.put(R.id.tv_measures, 6);
        sViewsWithIds.put(R.id.tv_remark, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvFollowUser;
    @NonNull
    public final TextView tvFollowDate;
    @NonNull
    public final TextView tvArrearsTypeName;
    @NonNull
    public final TextView tvPlanYear;
    @NonNull
    public final TextView tvFollowContent;
    @NonNull
    public final TextView tvMeasures;
    @NonNull
    public final TextView tvRemark;

    private long mDirtyFlags = -1L;

    public CaseCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable fields the base class tracks. Nothing is
        // observed here, so it is 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag runs. Where setRootTag stores the binding in
        // the plain view tag, swapping the two calls would wipe the binding off the root.
        this.rootLayout.setTag(null);
        this.tvFollowUser = (TextView) bindings[1];
        this.tvFollowDate = (TextView) bindings[2];
        this.tvArrearsTypeName = (TextView) bindings[3];
        this.tvPlanYear = (TextView) bindings[4];
        this.tvFollowContent = (TextView) bindings[5];
        this.tvMeasures = (TextView) bindings[6];
        this.tvRemark = (TextView) bindings[7];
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
