/*
 * Gives typed access to the views of a card layout with three LinearLayout sections and the
 * TextViews inside them, all looked up once in the constructor. The static viewsWithIds table
 * assigns each resource id a slot in the array that mapBindings returns. The constructor then
 * casts each slot to its public field, with slot 0 being the CardView root. No data is bound here:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only resets
 * dirtyFlags, so hasPendingBindings turns false after the next pass.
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

public class HolidayDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout annualHolidayLayout;
    /**
     * Null because the layout declares no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block with slot values 1 to 23, which leaves slot 0 for the root view.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout leaveRecordLayout;
    @NonNull
    public final LinearLayout performanceLayout;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final TextView checkerNameText;
    @NonNull
    public final TextView holidayDateText;
    @NonNull
    public final TextView holidayLeftText;
    @NonNull
    public final TextView holidayUsableText;
    @NonNull
    public final TextView holidayUseText;
    @NonNull
    public final TextView holidayUsedText;
    @NonNull
    public final TextView holidayWorkyearText;
    @NonNull
    public final TextView leaveDateText;
    @NonNull
    public final TextView leaveLeftText;
    @NonNull
    public final TextView leaveTypeText;
    @NonNull
    public final TextView leaveUsableText;
    @NonNull
    public final TextView leaveUseText;
    @NonNull
    public final TextView leaveUsedText;
    @NonNull
    public final TextView nameText;
    /**
     * Read and written only inside synchronized(this). The initial -1 is nonzero, so the binding
     * is pending from the moment it is built.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView performanceDateText;
    @NonNull
    public final TextView performanceMoneyText;
    @NonNull
    public final TextView performanceScoreText;
    @NonNull
    public final TextView performanceTypeText;
    @NonNull
    public final TextView salaryDateText;
    @NonNull
    public final TextView typePunishText;

    static {
        // Each slot must be unique and below the 24 passed to mapBindings. Adding a view needs a
        // new entry here, a larger count and a matching cast in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_annual_holiday, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_holiday_date, 3);
        viewsWithIds.put(R.id.tv_holiday_use, 4);
        viewsWithIds.put(R.id.tv_holiday_workyear, 5);
        viewsWithIds.put(R.id.tv_holiday_usable, 6);
        viewsWithIds.put(R.id.tv_holiday_used, 7);
        viewsWithIds.put(R.id.tv_holiday_left, 8);
        viewsWithIds.put(R.id.ll_leave_record, 9);
        viewsWithIds.put(R.id.tv_leave_type, 10);
        viewsWithIds.put(R.id.tv_leave_date, 11);
        viewsWithIds.put(R.id.tv_leave_use, 12);
        viewsWithIds.put(R.id.tv_leave_usable, 13);
        viewsWithIds.put(R.id.tv_leave_used, 14);
        viewsWithIds.put(R.id.tv_leave_left, 15);
        viewsWithIds.put(R.id.ll_performance_results, 16);
        viewsWithIds.put(R.id.tv_performance_date, 17);
        viewsWithIds.put(R.id.tv_type_punish, 18);
        viewsWithIds.put(R.id.tv_checker_name, 19);
        viewsWithIds.put(R.id.tv_salary_date, 20);
        viewsWithIds.put(R.id.tv_performance_type, 21);
        viewsWithIds.put(R.id.tv_performance_money, 22);
        viewsWithIds.put(R.id.tv_performance_score, 23);
    }

    public HolidayDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and stores each view whose id is in the table at
        // that id's slot. For example, the view with R.id.tv_holiday_left lands in slot 8 and
        // becomes holidayLeftText below.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        this.annualHolidayLayout = (LinearLayout) bindings[1];
        this.leaveRecordLayout = (LinearLayout) bindings[9];
        this.performanceLayout = (LinearLayout) bindings[16];
        this.cardRoot = (CardView) bindings[0];
        // Only the root, which fills slot 0 without a table entry, has its tag cleared; the views
        // mapped by id keep theirs.
        this.cardRoot.setTag(null);
        this.checkerNameText = (TextView) bindings[19];
        this.holidayDateText = (TextView) bindings[3];
        this.holidayLeftText = (TextView) bindings[8];
        this.holidayUsableText = (TextView) bindings[6];
        this.holidayUseText = (TextView) bindings[4];
        this.holidayUsedText = (TextView) bindings[7];
        this.holidayWorkyearText = (TextView) bindings[5];
        this.leaveDateText = (TextView) bindings[11];
        this.leaveLeftText = (TextView) bindings[15];
        this.leaveTypeText = (TextView) bindings[10];
        this.leaveUsableText = (TextView) bindings[13];
        this.leaveUseText = (TextView) bindings[12];
        this.leaveUsedText = (TextView) bindings[14];
        this.nameText = (TextView) bindings[2];
        this.performanceDateText = (TextView) bindings[17];
        this.performanceMoneyText = (TextView) bindings[22];
        this.performanceScoreText = (TextView) bindings[23];
        this.performanceTypeText = (TextView) bindings[21];
        this.salaryDateText = (TextView) bindings[20];
        this.typePunishText = (TextView) bindings[18];
        // Registers this binding on the root view. invalidateAll comes last, so the first rebind
        // is requested only once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock but calls requestRebind outside it, so the scheduling call does
     * not run while this object is locked.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
