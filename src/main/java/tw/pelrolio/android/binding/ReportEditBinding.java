/*
 * Binds an edit form with a title bar include and twenty-two views found by id: text labels, two
 * radio groups with two buttons each, layout sections, a call image, two buttons and a
 * RecyclerView. The constructor resolves twenty-four slots into typed fields, links the title bar
 * and invalidates. After that, invalidateAll, hasPendingBindings and executeBindings use the own
 * flag word under this object's lock and call on to the title bar, the only child binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ReportEditBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Twenty-four slots: 0 is the root, 1 the title bar included under it, and 2 through 23 the
  // twenty-two views whose ids are put below.
  includedLayouts = new IncludedLayouts(24);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {1},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_num, 2);
  // The first radio group sits at slot 3 with its buttons at 4 and 5, and the second group at slot
  // 8 with buttons at 9 and 10.
  viewIdMap.put(tw.pelrolio.android.R.id.rg_report_complaints, 3);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_report_complaints_1, 4);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_report_complaints_2, 5);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_source, 6);
  viewIdMap.put(tw.pelrolio.android.R.id.et_report_content, 7);
  viewIdMap.put(tw.pelrolio.android.R.id.rg_report_responsible, 8);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_report_responsible_1, 9);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_report_responsible_2, 10);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_category, 11);
  // Slots 12 and 20 are LinearLayout sections that are exposed as fields; slot 18 is the call
  // image.
  viewIdMap.put(tw.pelrolio.android.R.id.ll_equipment, 12);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_equipment_name, 13);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_room_sign, 14);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_room_name, 15);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_username, 16);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_contact, 17);
  viewIdMap.put(tw.pelrolio.android.R.id.iv_call, 18);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_reserve_time, 19);
  viewIdMap.put(tw.pelrolio.android.R.id.ll_rob_single, 20);
  // The ok and delete buttons take slots 21 and 22, and the RecyclerView takes the last slot, 23.
  viewIdMap.put(tw.pelrolio.android.R.id.btn_ok, 21);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_del, 22);
  viewIdMap.put(tw.pelrolio.android.R.id.rv_main, 23);
 }
 // views
 @android.support.annotation.NonNull
 public final android.widget.Button deleteButton;
 @android.support.annotation.NonNull
 public final android.widget.Button okButton;
 @android.support.annotation.NonNull
 public final android.widget.TextView contentEditText;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.widget.ImageView callImage;
 @android.support.annotation.NonNull
 public final android.widget.LinearLayout equipmentLayout;
 @android.support.annotation.NonNull
 public final android.widget.LinearLayout robSingleLayout;
 @android.support.annotation.NonNull
 public final android.widget.RelativeLayout rootLayout;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton complaintsRadio1;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton complaintsRadio2;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton responsibleRadio1;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton responsibleRadio2;
 @android.support.annotation.NonNull
 public final android.widget.RadioGroup complaintsGroup;
 @android.support.annotation.NonNull
 public final android.widget.RadioGroup responsibleGroup;
 @android.support.annotation.NonNull
 public final android.support.v7.widget.RecyclerView mainRecycler;
 @android.support.annotation.NonNull
 public final android.widget.TextView equipmentNameText;
 @android.support.annotation.NonNull
 public final android.widget.TextView categoryText;
 @android.support.annotation.NonNull
 public final android.widget.TextView contactText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reportNumText;
 @android.support.annotation.NonNull
 public final android.widget.TextView roomNameText;
 @android.support.annotation.NonNull
 public final android.widget.TextView roomSignText;
 @android.support.annotation.NonNull
 public final android.widget.TextView usernameText;
 @android.support.annotation.NonNull
 public final android.widget.TextView reserveTimeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView sourceText;

 private long dirtyFlags = -1;
 public ReportEditBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  // One slot for the superclass, matching the single included binding.
  super(bindingComponent, root, 1);
  // The returned array has exactly twenty-four entries; each index is read once below.
  final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap);
  // deleteButton reads slot 22 (btn_del) and okButton reads slot 21 (btn_ok), in reverse of their
  // registration order.
  this.deleteButton = (android.widget.Button) bindings[22];
  this.okButton = (android.widget.Button) bindings[21];
  // The field is typed TextView, so this cast succeeds for any TextView subclass placed at
  // et_report_content.
  this.contentEditText = (android.widget.TextView) bindings[7];
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[1];
  // Links the included title bar; invalidateAll, hasPendingBindings and executeBindings all reach
  // it through this field.
  setContainedBinding(this.titleBar);
  this.callImage = (android.widget.ImageView) bindings[18];
  this.equipmentLayout = (android.widget.LinearLayout) bindings[12];
  this.robSingleLayout = (android.widget.LinearLayout) bindings[20];
  // Unlike the other views, the root is public here and is read from slot 0, whose locating tag is
  // cleared on the next line.
  this.rootLayout = (android.widget.RelativeLayout) bindings[0];
  this.rootLayout.setTag(null);
  // Each radio button comes from the slot next to its group: complaints 4 and 5 after group 3,
  // responsible 9 and 10 after group 8.
  this.complaintsRadio1 = (android.widget.RadioButton) bindings[4];
  this.complaintsRadio2 = (android.widget.RadioButton) bindings[5];
  this.responsibleRadio1 = (android.widget.RadioButton) bindings[9];
  this.responsibleRadio2 = (android.widget.RadioButton) bindings[10];
  this.complaintsGroup = (android.widget.RadioGroup) bindings[3];
  this.responsibleGroup = (android.widget.RadioGroup) bindings[8];
  this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[23];
  // The text view fields are assigned by name, not by slot; for example reportNumText reads slot
  // 2, the first id registered, and sourceText reads slot 6.
  this.equipmentNameText = (android.widget.TextView) bindings[13];
  this.categoryText = (android.widget.TextView) bindings[11];
  this.contactText = (android.widget.TextView) bindings[17];
  this.reportNumText = (android.widget.TextView) bindings[2];
  this.roomNameText = (android.widget.TextView) bindings[15];
  this.roomSignText = (android.widget.TextView) bindings[14];
  this.usernameText = (android.widget.TextView) bindings[16];
  this.reserveTimeText = (android.widget.TextView) bindings[19];
  this.sourceText = (android.widget.TextView) bindings[6];
  // Records this binding on the root so it can be retrieved from the view.
  setRootTag(root);
  // Runs after all twenty-four slots have been copied, because it dereferences titleBar.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Only bit 1 (0x2) is set, the bit just above the one superclass slot.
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
  // The title bar is consulted only after the own flags are found to be zero.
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
   // Clearing inside the lock means an invalidation racing with this pass re-marks the binding
   // rather than being dropped.
   this.dirtyFlags = 0;
  }
  // Only the title bar is bound here; the id-mapped views receive no values from this pass.
  executeBindingsOn(titleBar);
 }
}
