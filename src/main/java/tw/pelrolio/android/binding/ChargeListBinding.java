/*
 * Holds typed references to the views of a charge-list layout and to the binding of its included
 * title bar. The constructor finds all of them once. The two static tables tell mapBindings which
 * array slot each view or include goes into, and the constructor then casts each slot into a
 * field. invalidateAll, hasPendingBindings and executeBindings share the dirtyFlags word under the
 * instance lock, and each also calls the title-bar binding, so the screen and its include rebind
 * together.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ChargeListBinding extends ViewDataBinding {
  /**
   * Sized to the 23 binding slots. Its single entry says that inside the root (slot 0) the view
   * tagged include_title_bar is bound as its own binding in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Maps view ids to slots 2 through 22. For example, R.id.ed_view goes to slot 16, which the
   * constructor reads as the ExpandableListView field.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    includes = new ViewDataBinding.IncludedLayouts(23);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_name, 2);
    viewIdMap.put(R.id.iv_phone, 3);
    viewIdMap.put(R.id.im_number, 4);
    viewIdMap.put(R.id.tv_number, 5);
    viewIdMap.put(R.id.tv_number_num, 6);
    viewIdMap.put(R.id.im_sum, 7);
    viewIdMap.put(R.id.tv_sum, 8);
    viewIdMap.put(R.id.tv_sum_num, 9);
    viewIdMap.put(R.id.im_penalty, 10);
    viewIdMap.put(R.id.tv_penalty, 11);
    viewIdMap.put(R.id.tv_penalty_num, 12);
    viewIdMap.put(R.id.im_total, 13);
    viewIdMap.put(R.id.tv_total, 14);
    viewIdMap.put(R.id.tv_total_num, 15);
    viewIdMap.put(R.id.ed_view, 16);
    viewIdMap.put(R.id.tv_tool_bar_select_all, 17);
    viewIdMap.put(R.id.iv_tool_bar_cancel_money, 18);
    viewIdMap.put(R.id.iv_tool_bar_collection, 19);
    viewIdMap.put(R.id.iv_tool_bar_rush_fee, 20);
    viewIdMap.put(R.id.ll_phone, 21);
    viewIdMap.put(R.id.tv_tool_bar_phone, 22);
  }
  // views
  @NonNull
  public final ExpandableListView expandableList;
  @NonNull
  public final ImageView imNumber;
  @NonNull
  public final ImageView imPenalty;
  @NonNull
  public final ImageView imSum;
  @NonNull
  public final ImageView imTotal;
  @NonNull
  public final ImageView ivPhone;
  @NonNull
  public final TextView ivCancelMoney;
  @NonNull
  public final TextView ivCollection;
  @NonNull
  public final TextView ivRushFee;
  @NonNull
  public final LinearLayout llPhone;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNumber;
  @NonNull
  public final TextView tvNumberNum;
  @NonNull
  public final TextView tvPenalty;
  @NonNull
  public final TextView tvPenaltyNum;
  @NonNull
  public final TextView tvSum;
  @NonNull
  public final TextView tvSumNum;
  @NonNull
  public final TextView tvToolBarPhone;
  @NonNull
  public final TextView tvToolBarSelectAll;
  @NonNull
  public final TextView tvTotal;
  @NonNull
  public final TextView tvTotalNum;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final ToolbarBinding titleBar;

  public ChargeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 declares one local field slot, matching the one included binding.
    super(bindingComponent, root, 1);
    // The count 23 must match the includes table size and reach the highest slot, 22. If a slot
    // holds a view of a different type from its cast below, the cast throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewIdMap);
    this.expandableList = (ExpandableListView) bindings[16];
    this.imNumber = (ImageView) bindings[4];
    this.imPenalty = (ImageView) bindings[10];
    this.imSum = (ImageView) bindings[7];
    this.imTotal = (ImageView) bindings[13];
    this.ivPhone = (ImageView) bindings[3];
    this.ivCancelMoney = (TextView) bindings[18];
    this.ivCollection = (TextView) bindings[19];
    this.ivRushFee = (TextView) bindings[20];
    this.llPhone = (LinearLayout) bindings[21];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag that the root carried for mapBindings, now that it has been read.
    this.rootLayout.setTag(null);
    this.titleBar = (ToolbarBinding) bindings[1];
    // Links the title-bar binding to this one as its container.
    setContainedBinding(this.titleBar);
    this.tvName = (TextView) bindings[2];
    this.tvNumber = (TextView) bindings[5];
    this.tvNumberNum = (TextView) bindings[6];
    this.tvPenalty = (TextView) bindings[11];
    this.tvPenaltyNum = (TextView) bindings[12];
    this.tvSum = (TextView) bindings[8];
    this.tvSumNum = (TextView) bindings[9];
    this.tvToolBarPhone = (TextView) bindings[22];
    this.tvToolBarSelectAll = (TextView) bindings[17];
    this.tvTotal = (TextView) bindings[14];
    this.tvTotalNum = (TextView) bindings[15];
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // This call must stay after titleBar is assigned, because invalidateAll dereferences it.
    invalidateAll();
  }
  /**
   * The -1 initializer runs right after the super call, but invalidateAll at the end of the
   * constructor replaces it with 0x2. A fresh instance therefore starts at 0x2.
   */
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Marks the include dirty too, so the next pass refreshes it along with this layout.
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
    // Pending work in the include counts as pending for the whole screen, even when this binding's
    // own flags are zero.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and cleared in one locked step. An invalidation that arrives after
        // this point sets them again for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Apart from clearing the flags, this pass only runs the title bar's pending bindings.
    executeBindingsOn(titleBar);
  }
}
