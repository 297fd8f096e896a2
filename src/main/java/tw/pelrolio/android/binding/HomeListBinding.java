/*
 * Binds a layout made of a root LinearLayout, an included title bar and a ListView, and exposes
 * the title bar binding and the list as fields. The constructor resolves the inflated tree into a
 * three-slot array, copies the slots into fields and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings then pass each call on to the title bar child, using a
 * flag word guarded by this object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeListBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Three slots: 0 is the root view, 1 is the title bar include placed inside slot 0, and 2 is the
  // view with id lv_home.
  includedLayouts = new IncludedLayouts(3);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {1},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  viewIdMap.put(tw.pelrolio.android.R.id.lv_home, 2);
 }
 // views
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.widget.ListView homeList;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;

 private long dirtyFlags = -1;
 public HomeListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  super(bindingComponent, root, 1);
  final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
  // Slot numbers read here must match the ones registered in the static block.
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[1];
  setContainedBinding(this.titleBar);
  this.homeList = (android.widget.ListView) bindings[2];
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  setRootTag(root);
  // Runs only after titleBar is assigned, because invalidateAll dereferences it.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Replaces the initial -1 with bit 1 (0x2) alone; any nonzero value counts as pending.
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
   // Snapshot and clear under the lock, so an invalidateAll during this pass sets fresh bits and
   // causes another rebind.
   this.dirtyFlags = 0;
  }
  executeBindingsOn(titleBar);
 }
}
