/*
 * Wraps a person details panel: nine TextViews under a FrameLayout root, each field taken from a
 * numbered slot. The static id table gives each TextView id a slot from 1 to 9. mapBindings fills
 * a ten-slot array with slot 0 as the root, and the constructor casts every slot. Setup ends by
 * registering the binding on the root and calling invalidateAll. After that, the dirty flag only
 * records whether the scheduled executeBindings has run, because no data is bound.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PersonInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order follows the puts: tv_name is 1 and tv_correction_time is 9.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_sex, 2);
        sViewsWithIds.put(R.id.tv_age, 3);
        sViewsWithIds.put(R.id.tv_organ, 4);
        sViewsWithIds.put(R.id.tv_station, 5);
        sViewsWithIds.put(R.id.tv_education, 6);
        sViewsWithIds.put(R.id.tv_person_category, 7);
        sViewsWithIds.put(R.id.tv_entry_date, 8);
        sViewsWithIds.put(R.id.tv_correction_time, 9);
    }

    /**
     * The root here is a FrameLayout, so the cast of slot 0 requires that layout type.
     */
    @NonNull
    private final FrameLayout layoutRoot;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCorrectionTime;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvEntryDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgan;

    @NonNull
    public final TextView tvPersonCategory;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvStation;
    /**
     * -1 keeps a pass pending until the first executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 10 slots: the root at 0 plus nine TextViews at 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        // Slot 0 is the root, and its layout tag is cleared right after the cast.
        this.layoutRoot = ((FrameLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.tvAge = ((TextView) bindings[3]);
        // tv_correction_time was put at 9, so bindings[9] lands here. The fields are assigned in
        // name order, not slot order.
        this.tvCorrectionTime = ((TextView) bindings[9]);
        this.tvEducation = ((TextView) bindings[6]);
        this.tvEntryDate = ((TextView) bindings[8]);
        this.tvName = ((TextView) bindings[1]);
        this.tvOrgan = ((TextView) bindings[4]);
        this.tvPersonCategory = ((TextView) bindings[7]);
        this.tvSex = ((TextView) bindings[2]);
        this.tvStation = ((TextView) bindings[5]);

        // Attaches this binding to the root view for later retrieval.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 1L;
        }

        // Requests a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The flag is read and reset in one locked block. A later invalidateAll sets it again and
     * schedules another pass.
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
