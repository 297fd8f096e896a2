/*
 * Binds a read-only detail screen: a title bar include, thirteen TextViews, a LinearLayout section
 * and two buttons, all found by id. The constructor places eighteen slots into fields and then
 * invalidates. The title bar is the only child binding. invalidateAll, hasPendingBindings and
 * executeBindings combine the own flag word, read and written under this object's lock, with the
 * child's state.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ReportDetailBinding2 extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Eighteen slots: 0 is the root, 1 the title bar included under it, and 2 through 17 the sixteen
  // id-mapped views.
  includedLayouts = new IncludedLayouts(18);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {1},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  // The text views occupy slots 2 through 14 in the order put here, from tv_room_sign to
  // tv_report_over_time.
  viewIdMap.put(tw.pelrolio.android.R.id.tv_room_sign, 2);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_custom_name, 3);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_phone, 4);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_type, 5);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_source, 6);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_addr, 7);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_place_name, 8);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_content, 9);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_askdeal_time, 10);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_done_time, 11);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_is_charge, 12);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_is_over_time, 13);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_over_time, 14);
  // Slot 15 is the LinearLayout section, and slots 16 and 17 are the reply and back buttons.
  viewIdMap.put(tw.pelrolio.android.R.id.ll_deal, 15);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_reply, 16);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_back, 17);
 }
 // views
 @android.support.annotation.NonNull
 public final android.widget.Button backButton;
 @android.support.annotation.NonNull
 public final android.widget.Button replyButton;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.widget.LinearLayout dealLayout;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;
 @android.support.annotation.NonNull
 public final android.widget.TextView customNameText;
 @android.support.annotation.NonNull
 public final android.widget.TextView placeNameText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportAddrText;
 @android.support.annotation.NonNull
 public final android.widget.TextView askDealTimeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportContentText;
 @android.support.annotation.NonNull
 public final android.widget.TextView doneTimeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView isChargeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView isOverTimeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView overTimeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportPhoneText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportSourceText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportTypeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView roomSignText;

 private long dirtyFlags = -1;
 public ReportDetailBinding2(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  // One superclass slot, the same as the count of included bindings.
  super(bindingComponent, root, 1);
  // Each slot index from 0 to 17 is read once below.
  final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
  // The buttons come from the last two slots: backButton reads 17 (btn_back) and replyButton reads
  // 16 (btn_reply).
  this.backButton = (android.widget.Button) bindings[17];
  this.replyButton = (android.widget.Button) bindings[16];
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[1];
  setContainedBinding(this.titleBar);
  // dealLayout reads slot 15, which is ll_deal in the id map.
  this.dealLayout = (android.widget.LinearLayout) bindings[15];
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  // The root's tag was used to locate it, and clearing it leaves the tag free.
  this.rootLayout.setTag(null);
  // The text view fields are assigned alphabetically, not by slot; for example customNameText
  // reads slot 3 (tv_custom_name) while roomSignText, set last, reads slot 2 (tv_room_sign).
  this.customNameText = (android.widget.TextView) bindings[3];
  this.placeNameText = (android.widget.TextView) bindings[8];
  this.reportAddrText = (android.widget.TextView) bindings[7];
  this.askDealTimeText = (android.widget.TextView) bindings[10];
  this.reportContentText = (android.widget.TextView) bindings[9];
  // Slots 10 through 14 are the ask-deal time, done time, charge flag, over-time flag and
  // over-time value labels, assigned here out of slot order.
  this.doneTimeText = (android.widget.TextView) bindings[11];
  this.isChargeText = (android.widget.TextView) bindings[12];
  this.isOverTimeText = (android.widget.TextView) bindings[13];
  this.overTimeText = (android.widget.TextView) bindings[14];
  this.reportPhoneText = (android.widget.TextView) bindings[4];
  this.reportSourceText = (android.widget.TextView) bindings[6];
  this.reportTypeText = (android.widget.TextView) bindings[5];
  this.roomSignText = (android.widget.TextView) bindings[2];
  // Associates this binding with the root view so code that only has the view can find it.
  setRootTag(root);
  // Every field, including titleBar, is set by now; invalidateAll depends on titleBar.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Sets bit 1 (0x2), one above the single slot given to the superclass.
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
  // Looked at only when the own flags are zero, so one pending source is enough to return true.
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
   // Taken and reset together under the lock, so an invalidation cannot be lost between the two
   // steps.
   this.dirtyFlags = 0;
  }
  // Binding work for this screen consists only of running the title bar's pending bindings.
  executeBindingsOn(titleBar);
 }
}
