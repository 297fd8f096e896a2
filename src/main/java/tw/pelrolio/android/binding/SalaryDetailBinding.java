/*
 * Maps a salary-detail layout of date, name and money texts into typed TextView fields under a
 * frame root, found once at construction by id. This class assigns no values to those texts.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag guarded by the
 * instance lock. invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SalaryDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The header texts take slots 1 to 4: tv_date, tv_name, tv_salary_date and
        // tv_salary_month.
        viewsWithIds.put(R.id.tv_date, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_salary_date, 3);
        viewsWithIds.put(R.id.tv_salary_month, 4);
        // Slots 5 to 16 cover the basic and station amounts, the leave and absence amounts, daily
        // and other money, and the should-pay text at slot 16.
        viewsWithIds.put(R.id.tv_salary_basic, 5);
        viewsWithIds.put(R.id.tv_salary_station, 6);
        viewsWithIds.put(R.id.tv_absence_money, 7);
        viewsWithIds.put(R.id.tv_compassionateLeave_money, 8);
        viewsWithIds.put(R.id.tv_sickLeave_money, 9);
        viewsWithIds.put(R.id.tv_absenteeism_money, 10);
        viewsWithIds.put(R.id.tv_laterOrEarlyLeave_money, 11);
        viewsWithIds.put(R.id.tv_maternityLeave_money, 12);
        viewsWithIds.put(R.id.tv_injuryLeave_money, 13);
        viewsWithIds.put(R.id.tv_daily_money, 14);
        viewsWithIds.put(R.id.tv_other_money, 15);
        viewsWithIds.put(R.id.tv_salary_shouldPay, 16);
        // Slots 17 to 21 are the pension, medical, unemployed, accumulation-fund and income-tax
        // texts. Slots 22 and 23 are the total and real-salary texts.
        viewsWithIds.put(R.id.tv_pension_money, 17);
        viewsWithIds.put(R.id.tv_medical_money, 18);
        viewsWithIds.put(R.id.tv_unemployed_money, 19);
        viewsWithIds.put(R.id.tv_accumulationFund_money, 20);
        viewsWithIds.put(R.id.tv_personalIncome_tax, 21);
        viewsWithIds.put(R.id.tv_total_money, 22);
        viewsWithIds.put(R.id.tv_salary_real, 23);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView absenceMoneyText;
    @NonNull
    public final TextView absenteeismMoneyText;
    @NonNull
    public final TextView accumulationFundMoneyText;
    @NonNull
    public final TextView compassionateLeaveMoneyText;
    @NonNull
    public final TextView dailyMoneyText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView injuryLeaveMoneyText;
    @NonNull
    public final TextView laterOrEarlyLeaveMoneyText;
    @NonNull
    public final TextView maternityLeaveMoneyText;
    @NonNull
    public final TextView medicalMoneyText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView otherMoneyText;
    @NonNull
    public final TextView pensionMoneyText;
    @NonNull
    public final TextView personalIncomeTaxText;
    @NonNull
    public final TextView basicSalaryText;
    @NonNull
    public final TextView salaryDateText;
    @NonNull
    public final TextView salaryMonthText;
    @NonNull
    public final TextView realSalaryText;
    @NonNull
    public final TextView shouldPayText;
    @NonNull
    public final TextView stationText;
    @NonNull
    public final TextView sickLeaveMoneyText;
    @NonNull
    public final TextView totalMoneyText;
    @NonNull
    public final TextView unemployedMoneyText;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public SalaryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the array length: slot 0 for the root plus the 23 id slots. Adding an id means
        // raising this number.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        // The root is a FrameLayout here, and the cast throws if the layout's root is of another
        // type.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assignments follow field names, not slots. The number in each cast is what ties a field
        // to its id, for example absenceMoneyText to tv_absence_money at slot 7.
        this.absenceMoneyText = (TextView) bindings[7];
        this.absenteeismMoneyText = (TextView) bindings[10];
        this.accumulationFundMoneyText = (TextView) bindings[20];
        this.compassionateLeaveMoneyText = (TextView) bindings[8];
        this.dailyMoneyText = (TextView) bindings[14];
        this.dateText = (TextView) bindings[1];
        this.injuryLeaveMoneyText = (TextView) bindings[13];
        this.laterOrEarlyLeaveMoneyText = (TextView) bindings[11];
        this.maternityLeaveMoneyText = (TextView) bindings[12];
        this.medicalMoneyText = (TextView) bindings[18];
        this.nameText = (TextView) bindings[2];
        this.otherMoneyText = (TextView) bindings[15];
        this.pensionMoneyText = (TextView) bindings[17];
        this.personalIncomeTaxText = (TextView) bindings[21];
        // basicSalaryText reads slot 5 (tv_salary_basic) and stationText reads slot 6
        // (tv_salary_station). Their field names word things differently from the ids.
        this.basicSalaryText = (TextView) bindings[5];
        this.salaryDateText = (TextView) bindings[3];
        this.salaryMonthText = (TextView) bindings[4];
        // realSalaryText is slot 23 (tv_salary_real) and shouldPayText is slot 16
        // (tv_salary_shouldPay).
        this.realSalaryText = (TextView) bindings[23];
        this.shouldPayText = (TextView) bindings[16];
        this.stationText = (TextView) bindings[6];
        this.sickLeaveMoneyText = (TextView) bindings[9];
        this.totalMoneyText = (TextView) bindings[22];
        this.unemployedMoneyText = (TextView) bindings[19];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero matters, so 0x1 and the initial -1 have the same
                // effect.
                dirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released. The flag is already nonzero by then.
        requestRebind();
    }

    /**
     * True while a rebind is pending. That is from construction until the next executeBindings(), and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flag under one lock means an invalidateAll that races with
            // this pass is not lost. Its mark either is consumed here or stays for the next pass.
            this.dirtyFlags = 0;
        }
    }
}
