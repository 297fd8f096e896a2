/*
 * Binds a schedule list screen into typed fields. The screen has labels for project, task, report,
 * room and time limits, a search row of labels, dispatch and deal labels, and a schedule container
 * with a RecyclerView, all under an included title bar. mapBindings fills a 24-slot array from
 * INCLUDES and VIEWS_BY_ID, and the constructor casts each slot into its field. No variables are
 * bound, so the flag methods only queue, report and clear a rebind, and each of them passes that
 * step on to the title bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScheduleListBinding extends ViewDataBinding {
    /**
     * One include inside slot 0 (the root) whose binding is stored at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids to slots 2 through 23. A second put for the same id would replace the earlier slot,
     * so each id is listed once.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1, so the binding counts as pending from construction. invalidateAll writes 2 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llWarning;
    /**
     * Private: used only to clear its tag, and callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvSchedule;
    /**
     * Included title bar binding from slot 1, invalidated, checked and executed along with this
     * one.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvDealName;
    @NonNull
    public final TextView tvDealState;
    @NonNull
    public final TextView tvDispatchLimit;
    @NonNull
    public final TextView tvDispatchType;
    @NonNull
    public final TextView tvOvertime;
    @NonNull
    public final TextView tvPhoneSearch;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvReplyLimit;
    @NonNull
    public final TextView tvReportDate;
    @NonNull
    public final TextView tvReportDateSearch;
    @NonNull
    public final TextView tvReporterName;
    @NonNull
    public final TextView tvRoomNum;
    @NonNull
    public final TextView tvRoomNumSearch;
    @NonNull
    public final TextView tvTaskContent;
    @NonNull
    public final TextView tvTaskContentSearch;
    @NonNull
    public final TextView tvTaskNum;
    @NonNull
    public final TextView tvTaskNumSearch;

    public ScheduleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single included binding in this layout.
        super(bindingComponent, root, 1);
        // Example: R.id.rv_schedule maps to 23, the highest slot, so the 24-slot array holds it as
        // rvSchedule.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_BY_ID);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registered as a contained binding right after it is read, so the title bar's rebinds run
        // through this binding.
        setContainedBinding(this.titleBar);
        this.llSchedule = (LinearLayout) bindings[22];
        this.llSearch = (LinearLayout) bindings[13];
        // llWarning at slot 2 is the first entry from VIEWS_BY_ID; slots 3 to 12 hold the labels
        // listed after it in the table.
        this.llWarning = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvSchedule = (RecyclerView) bindings[23];
        this.tvDealLimit = (TextView) bindings[10];
        this.tvDealName = (TextView) bindings[20];
        this.tvDealState = (TextView) bindings[21];
        // The dispatch, deal and reply limit labels sit at 9, 10 and 11, with the overtime label
        // at 12.
        this.tvDispatchLimit = (TextView) bindings[9];
        this.tvDispatchType = (TextView) bindings[19];
        this.tvOvertime = (TextView) bindings[12];
        // The search labels, including tvPhoneSearch at 18, fill slots 14 to 18, right after
        // llSearch at 13.
        this.tvPhoneSearch = (TextView) bindings[18];
        this.tvProjectName = (TextView) bindings[3];
        this.tvReplyLimit = (TextView) bindings[11];
        this.tvReportDate = (TextView) bindings[6];
        this.tvReportDateSearch = (TextView) bindings[17];
        this.tvReporterName = (TextView) bindings[7];
        this.tvRoomNum = (TextView) bindings[8];
        this.tvRoomNumSearch = (TextView) bindings[15];
        this.tvTaskContent = (TextView) bindings[5];
        this.tvTaskContentSearch = (TextView) bindings[16];
        this.tvTaskNum = (TextView) bindings[4];
        this.tvTaskNumSearch = (TextView) bindings[14];
        // Tags the root with this binding, and invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags, invalidates the title bar, then requests a rebind, in that order, so the
     * queued pass finds both dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if the own flags are nonzero; otherwise the title bar binding decides.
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
     * Clears the flags under the lock before executing the title bar's pending bindings. Nothing
     * here is set from variables.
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
        // The 24 matches the array size passed to mapBindings in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        VIEWS_BY_ID = new SparseIntArray();
        // Slots 2 to 23 run in sequence without gaps, so every index other than 0 and 1 is filled
        // from this table.
        VIEWS_BY_ID.put(R.id.ll_warning, 2);
        VIEWS_BY_ID.put(R.id.tv_project_name, 3);
        VIEWS_BY_ID.put(R.id.tv_task_num, 4);
        VIEWS_BY_ID.put(R.id.tv_task_content, 5);
        VIEWS_BY_ID.put(R.id.tv_report_date, 6);
        VIEWS_BY_ID.put(R.id.tv_reporter_name, 7);
        VIEWS_BY_ID.put(R.id.tv_room_num, 8);
        VIEWS_BY_ID.put(R.id.tv_dispatch_limit, 9);
        VIEWS_BY_ID.put(R.id.tv_deal_limit, 10);
        VIEWS_BY_ID.put(R.id.tv_reply_limit, 11);
        VIEWS_BY_ID.put(R.id.tv_overtime, 12);
        VIEWS_BY_ID.put(R.id.ll_search, 13);
        VIEWS_BY_ID.put(R.id.tv_task_num_search, 14);
        VIEWS_BY_ID.put(R.id.tv_room_num_search, 15);
        VIEWS_BY_ID.put(R.id.tv_task_content_search, 16);
        VIEWS_BY_ID.put(R.id.tv_report_date_search, 17);
        VIEWS_BY_ID.put(R.id.tv_phone_search, 18);
        // The dispatch type, deal name and deal state labels take slots 19 to 21.
        VIEWS_BY_ID.put(R.id.tv_dispatch_type, 19);
        VIEWS_BY_ID.put(R.id.tv_deal_name, 20);
        VIEWS_BY_ID.put(R.id.tv_deal_state, 21);
        // The schedule container and its RecyclerView take the last two slots, 22 and 23.
        VIEWS_BY_ID.put(R.id.ll_schedule, 22);
        VIEWS_BY_ID.put(R.id.rv_schedule, 23);
    }
}
