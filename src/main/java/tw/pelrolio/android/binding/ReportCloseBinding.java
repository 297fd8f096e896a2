/*
 * Binds a form screen with a title bar include and twelve views found by id: a text input with a
 * limit label, a two-option radio group, a cause row, text labels, an image, two buttons and a
 * RecyclerView. The constructor maps fourteen slots into typed fields and invalidates everything.
 * The title bar is the only child binding, so invalidateAll, hasPendingBindings and
 * executeBindings handle their own flag word under the lock and pass the call on to that child
 * alone.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ReportCloseBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Fourteen slots: 0 root, 1 the title bar inside the root, then twelve id-mapped views at slots
  // 2 through 13 in the order they are put below.
  includedLayouts = new IncludedLayouts(14);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {1},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  // Each put ties a view id to one slot; the constructor must read the same slot and cast it to
  // the view's real type.
  viewIdMap.put(tw.pelrolio.android.R.id.ed_report_situation, 2);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_input_limit, 3);
  viewIdMap.put(tw.pelrolio.android.R.id.rg_report_close_type, 4);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_closetype1, 5);
  viewIdMap.put(tw.pelrolio.android.R.id.rb_closetype2, 6);
  viewIdMap.put(tw.pelrolio.android.R.id.ll_close_cause, 7);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_cause, 8);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_report_improper_close, 9);
  viewIdMap.put(tw.pelrolio.android.R.id.im_clean, 10);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_close, 11);
  viewIdMap.put(tw.pelrolio.android.R.id.rv_main, 12);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_camera, 13);
 }
 // views
 @android.support.annotation.NonNull
 public final android.widget.Button cameraButton;
 @android.support.annotation.NonNull
 public final android.widget.Button closeButton;
 @android.support.annotation.NonNull
 public final android.widget.EditText situationEdit;
 @android.support.annotation.NonNull
 public final android.widget.ImageView cleanImage;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.widget.RelativeLayout closeCauseLayout;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton closeType1Radio;
 @android.support.annotation.NonNull
 public final android.widget.RadioButton closeType2Radio;
 @android.support.annotation.NonNull
 public final android.widget.RadioGroup closeTypeGroup;
 @android.support.annotation.NonNull
 public final android.support.v7.widget.RecyclerView mainRecycler;
 @android.support.annotation.NonNull
 public final android.widget.TextView causeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView inputLimitText;
 @android.support.annotation.NonNull
 public final android.widget.TextView improperCloseText;

 private long dirtyFlags = -1;
 public ReportCloseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  super(bindingComponent, root, 1);
  // A cast below throws ClassCastException if the view at that id is not of the declared type.
  final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
  // Fields are assigned in declaration order, not slot order; for example cameraButton reads slot
  // 13, the last id registered (btn_camera).
  this.cameraButton = (android.widget.Button) bindings[13];
  this.closeButton = (android.widget.Button) bindings[11];
  this.situationEdit = (android.widget.EditText) bindings[2];
  this.cleanImage = (android.widget.ImageView) bindings[10];
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[1];
  // Links the included title bar as a child of this binding; the three rebind methods below depend
  // on this field.
  setContainedBinding(this.titleBar);
  this.closeCauseLayout = (android.widget.RelativeLayout) bindings[7];
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  // Slots 5 and 6 hold the radio buttons, and slot 4 holds the RadioGroup that is read two lines
  // below.
  this.closeType1Radio = (android.widget.RadioButton) bindings[5];
  this.closeType2Radio = (android.widget.RadioButton) bindings[6];
  this.closeTypeGroup = (android.widget.RadioGroup) bindings[4];
  this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[12];
  this.causeText = (android.widget.TextView) bindings[8];
  // Slot 3 is tv_input_limit, registered directly after the text input at slot 2.
  this.inputLimitText = (android.widget.TextView) bindings[3];
  this.improperCloseText = (android.widget.TextView) bindings[9];
  setRootTag(root);
  // Called last, after every field, including titleBar, is assigned.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Only bit 1 (0x2) is set, because this class has a single superclass slot.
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
  // A pending rebind in the title bar makes this binding report pending too.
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
  // The flags snapshot is not used further; the pass consists only of binding the title bar.
  executeBindingsOn(titleBar);
 }
}
