/*
 * Binds a page layout with a root LinearLayout, an included title bar and a RecyclerView. The
 * constructor maps three slots into fields, links the title bar as a child and invalidates.
 * Invalidation, the pending check and binding execution each go on to that child after handling
 * the own flag word, which is guarded by this object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RecyclerPageBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Index 0 is the root, index 1 is the title bar include under index 0, and index 2 is rv_main.
  includedLayouts = new IncludedLayouts(3);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {1},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  viewIdMap.put(tw.pelrolio.android.R.id.rv_main, 2);
 }
 // views
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;
 @android.support.annotation.NonNull
 public final android.support.v7.widget.RecyclerView mainRecycler;

 private long dirtyFlags = -1;
 public RecyclerPageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  // The 1 matches this class's single included binding.
  super(bindingComponent, root, 1);
  // Returns an array of exactly three entries, indexed as registered above.
  final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[1];
  setContainedBinding(this.titleBar);
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
  setRootTag(root);
  // Needs titleBar already set, since invalidateAll calls titleBar.invalidateAll.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Flag value 0x2 (bit 1); hasPendingBindings only tests it for nonzero.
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
  // Checked outside the lock, after the own flags have been found to be zero.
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
   // Resetting to zero before binding the child lets a concurrent invalidation mark the binding
   // dirty again.
   this.dirtyFlags = 0;
  }
  executeBindingsOn(titleBar);
 }
}
