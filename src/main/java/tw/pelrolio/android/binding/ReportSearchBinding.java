/*
 * Binds a report search form into typed fields. The form has four radio groups with three buttons
 * each, a start and end time row with clear icons, and a search button, all under an included
 * title bar. mapBindings fills a 23-slot array from INCLUDES and VIEWS_BY_ID, and the constructor
 * casts each slot into its field. No variables are bound, so the dirty flag only records that a
 * rebind is queued. Invalidation, pending checks and execution are each forwarded to the title bar
 * binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportSearchBinding extends ViewDataBinding {
    /**
     * One include inside slot 0 (the root) whose binding is stored at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids to slots 2 through 22. Each id appears once, because a repeated put would overwrite
     * the earlier slot.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1, so a rebind is reported as pending before invalidateAll runs. invalidateAll
     * writes 2 and executeBindings writes 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final ImageView ivEndTimeClean;
    @NonNull
    public final ImageView ivStartTimeClean;
    /**
     * Private and used only to clear its tag. Callers reach the root through the base class's
     * getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Buttons come three per group, numbered 1 to 3, and each group's buttons sit in the three
     * slots after the group.
     */
    @NonNull
    public final RadioButton rbReportOrigin1;
    @NonNull
    public final RadioButton rbReportOrigin2;
    @NonNull
    public final RadioButton rbReportOrigin3;
    @NonNull
    public final RadioButton rbReportSeat1;
    @NonNull
    public final RadioButton rbReportSeat2;
    @NonNull
    public final RadioButton rbReportSeat3;
    @NonNull
    public final RadioButton rbReportTousu1;
    @NonNull
    public final RadioButton rbReportTousu2;
    @NonNull
    public final RadioButton rbReportTousu3;
    @NonNull
    public final RadioButton rbReportType1;
    @NonNull
    public final RadioButton rbReportType2;
    @NonNull
    public final RadioButton rbReportType3;
    @NonNull
    public final RadioGroup rgReportOrigin;
    @NonNull
    public final RadioGroup rgReportSeat;
    @NonNull
    public final RadioGroup rgReportTousu;
    @NonNull
    public final RadioGroup rgReportType;
    /**
     * Included title bar binding from slot 1, driven through this binding's invalidate, pending
     * and execute methods.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    public ReportSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single included binding in this layout.
        super(bindingComponent, root, 1);
        // Example: R.id.rg_report_type maps to 2 and its buttons to 3, 4 and 5. Because each group
        // is followed by its three buttons, the groups land at 2, 6, 10 and 14.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_BY_ID);
        this.searchButton = (Button) bindings[22];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes this binding the title bar binding's parent so the included binding's rebinds run
        // through this one.
        setContainedBinding(this.titleBar);
        this.tvEndTime = (TextView) bindings[20];
        this.tvStartTime = (TextView) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbReportOrigin1 = (RadioButton) bindings[7];
        this.rbReportOrigin2 = (RadioButton) bindings[8];
        this.rbReportOrigin3 = (RadioButton) bindings[9];
        this.rbReportSeat1 = (RadioButton) bindings[11];
        this.rbReportSeat2 = (RadioButton) bindings[12];
        this.rbReportSeat3 = (RadioButton) bindings[13];
        this.rbReportTousu1 = (RadioButton) bindings[15];
        this.rbReportTousu2 = (RadioButton) bindings[16];
        this.rbReportTousu3 = (RadioButton) bindings[17];
        this.rbReportType1 = (RadioButton) bindings[3];
        this.rbReportType2 = (RadioButton) bindings[4];
        this.rbReportType3 = (RadioButton) bindings[5];
        this.rgReportOrigin = (RadioGroup) bindings[6];
        this.rgReportSeat = (RadioGroup) bindings[10];
        this.rgReportTousu = (RadioGroup) bindings[14];
        this.rgReportType = (RadioGroup) bindings[2];
        // Each clear icon follows its label. tvStartTime is at 18 and ivStartTimeClean at 19;
        // tvEndTime is at 20 and ivEndTimeClean at 21.
        this.ivEndTimeClean = (ImageView) bindings[21];
        this.ivStartTimeClean = (ImageView) bindings[19];
        // The root is tagged with this binding after every field is assigned, and invalidateAll
        // then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags, invalidates the title bar, then requests a rebind, so the queued pass finds
     * both bindings dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports this binding's own flags first, under the lock, and falls back to the title bar's
     * answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * Zeroes the flags under the lock and then executes the title bar's pending bindings. This
     * layout sets no values of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    static {
        // The 23 is the highest slot, 22, plus one, matching the array size passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.rg_report_type, 2);
        VIEWS_BY_ID.put(R.id.rb_report_type_1, 3);
        VIEWS_BY_ID.put(R.id.rb_report_type_2, 4);
        VIEWS_BY_ID.put(R.id.rb_report_type_3, 5);
        VIEWS_BY_ID.put(R.id.rg_report_origin, 6);
        VIEWS_BY_ID.put(R.id.rb_report_origin_1, 7);
        VIEWS_BY_ID.put(R.id.rb_report_origin_2, 8);
        VIEWS_BY_ID.put(R.id.rb_report_origin_3, 9);
        VIEWS_BY_ID.put(R.id.rg_report_seat, 10);
        VIEWS_BY_ID.put(R.id.rb_report_seat_1, 11);
        VIEWS_BY_ID.put(R.id.rb_report_seat_2, 12);
        VIEWS_BY_ID.put(R.id.rb_report_seat_3, 13);
        VIEWS_BY_ID.put(R.id.rg_report_tousu, 14);
        VIEWS_BY_ID.put(R.id.rb_report_tousu_1, 15);
        VIEWS_BY_ID.put(R.id.rb_report_tousu_2, 16);
        VIEWS_BY_ID.put(R.id.rb_report_tousu_3, 17);
        VIEWS_BY_ID.put(R.id.tv_start_time, 18);
        VIEWS_BY_ID.put(R.id.iv_start_time_clean, 19);
        VIEWS_BY_ID.put(R.id.tv_end_time, 20);
        VIEWS_BY_ID.put(R.id.iv_end_time_clean, 21);
        // The search button takes the last slot, 22, and becomes searchButton in the constructor.
        VIEWS_BY_ID.put(R.id.btn_search, 22);
    }
}
