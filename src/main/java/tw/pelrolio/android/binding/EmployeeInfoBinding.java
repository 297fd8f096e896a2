/*
 * Resolves the views of an employee-info layout and the binding of its included title bar, then
 * keeps the rebinding state of both in step. The layout's views are a select bar holding five text
 * views, a cursor view and a ViewPager. The constructor fills each field from the slot array that
 * mapBindings builds. The invalidate, pending and execute methods lock on the instance to touch
 * dirtyFlags and then pass the call on to the title-bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class EmployeeInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Ten slots: 0 is the root, 1 is the included title bar, and 2 to 9 come from the id map
    // below.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ll_select_bar, 2);
    viewIdMap.put(R.id.tv_basic_info, 3);
    viewIdMap.put(R.id.tv_salary_info, 4);
    viewIdMap.put(R.id.tv_annual_holiday, 5);
    viewIdMap.put(R.id.tv_leave_record, 6);
    viewIdMap.put(R.id.tv_performance_results, 7);
    viewIdMap.put(R.id.v_cursor, 8);
    // The ViewPager takes the last slot, 9, which is why mapBindings is asked for 10 slots.
    viewIdMap.put(R.id.viewpager, 9);
  }
  // views
  @NonNull
  public final TextView tvAnnualHoliday;
  @NonNull
  public final TextView tvBasicInfo;
  @NonNull
  public final TextView tvLeaveRecord;
  @NonNull
  public final TextView tvPerformanceResults;
  @NonNull
  public final TextView tvSalaryInfo;
  @NonNull
  public final View cursorView;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout selectBar;
  @Nullable
  public final ToolbarBinding titleBar;
  @NonNull
  public final ViewPager viewPager;

  public EmployeeInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, for the included title bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
    this.titleBar = (ToolbarBinding) bindings[1];
    // The order of these casts doesn't matter. What matters is that titleBar is set before
    // invalidateAll runs at the end.
    setContainedBinding(this.titleBar);
    this.selectBar = (LinearLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the lookup tag from the root after mapBindings has used it.
    this.rootLayout.setTag(null);
    this.tvAnnualHoliday = (TextView) bindings[5];
    this.tvBasicInfo = (TextView) bindings[3];
    this.tvLeaveRecord = (TextView) bindings[6];
    this.tvPerformanceResults = (TextView) bindings[7];
    this.tvSalaryInfo = (TextView) bindings[4];
    this.cursorView = (View) bindings[8];
    this.viewPager = (ViewPager) bindings[9];
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit just above the single local field slot. executeBindings reads it and
        // resets it to zero.
        dirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The screen stays pending while its include has work, even after this binding's flags are
    // cleared.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Runs the title bar's bindings inside this binding's pass rather than on a separate schedule.
    executeBindingsOn(titleBar);
  }
}
