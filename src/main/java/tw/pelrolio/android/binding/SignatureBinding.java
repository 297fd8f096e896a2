/*
 * Binds a signature screen whose title bar is included inside a RelativeLayout child of the root
 * rather than in the root itself, plus buttons, a tips label, a FrameLayout container and a
 * landscape section found by id. The constructor maps nine slots, clears the tags of the two views
 * found by tag and invalidates. The rebind methods handle the own flag word under the lock and
 * then the title bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class SignatureBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Nine slots: 0 root, 1 the RelativeLayout found by tag, 2 the title bar included inside slot 1,
  // and 3 through 8 the views found by id.
  includedLayouts = new IncludedLayouts(9);
  // The first argument is the parent slot, 1, so the include is looked for under that
  // RelativeLayout and not under the root.
  includedLayouts.setIncludes(1,
    new String[] {"include_title_bar"},
    new int[] {2},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  viewIdMap.put(tw.pelrolio.android.R.id.tv_tips, 3);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_sign_user, 4);
  viewIdMap.put(tw.pelrolio.android.R.id.rl_landscape, 5);
  viewIdMap.put(tw.pelrolio.android.R.id.graffiti_container, 6);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_clear, 7);
  viewIdMap.put(tw.pelrolio.android.R.id.btn_save, 8);
 }
 // views
 @android.support.annotation.NonNull
 public final android.widget.Button clearButton;
 @android.support.annotation.NonNull
 public final android.widget.Button saveButton;
 @android.support.annotation.NonNull
 public final android.widget.Button signUserButton;
 @android.support.annotation.NonNull
 public final android.widget.FrameLayout graffitiContainer;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.widget.RelativeLayout rootLayout;
 @android.support.annotation.NonNull
 public final android.widget.RelativeLayout landscapeLayout;
 @android.support.annotation.NonNull
 public final android.widget.RelativeLayout bottomLayout;
 @android.support.annotation.NonNull
 public final android.widget.TextView tipsText;

 private long dirtyFlags = -1;
 public SignatureBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  super(bindingComponent, root, 1);
  // Slots 0 and 1 have no id entries and are resolved from their layout tags.
  final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
  this.clearButton = (android.widget.Button) bindings[7];
  this.saveButton = (android.widget.Button) bindings[8];
  this.signUserButton = (android.widget.Button) bindings[4];
  // Slot 6 is graffiti_container, a FrameLayout.
  this.graffitiContainer = (android.widget.FrameLayout) bindings[6];
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[2];
  setContainedBinding(this.titleBar);
  this.rootLayout = (android.widget.RelativeLayout) bindings[0];
  // Both tag-located views have their tags cleared once found; the second is slot 1 below.
  this.rootLayout.setTag(null);
  this.landscapeLayout = (android.widget.RelativeLayout) bindings[5];
  // bottomLayout is the parent of the title bar include, as set in the static block.
  this.bottomLayout = (android.widget.RelativeLayout) bindings[1];
  this.bottomLayout.setTag(null);
  this.tipsText = (android.widget.TextView) bindings[3];
  setRootTag(root);
  // Runs after titleBar is assigned, which invalidateAll needs.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // 0x2, bit 1, one above the single superclass slot.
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
  // The included title bar's pending state counts as pending for this binding.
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
   // Swap to zero under the lock before binding the child.
   this.dirtyFlags = 0;
  }
  executeBindingsOn(titleBar);
 }
}
