/*
 * Binds a layout with a title bar included at the root and an empty-content view included inside a
 * RelativeLayout, plus a RecyclerView found by id. The constructor fills five slots, links both
 * child bindings and then invalidates everything. Each of invalidateAll, hasPendingBindings and
 * executeBindings reaches both children, title bar first and then the empty-content view. The own
 * dirty flags are read and written only under this object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ListWithNoContentBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Five slots: 0 root, 1 the RelativeLayout that holds the second include, 2 the title bar
  // (inside slot 0), 3 the empty-content include (inside slot 1), and 4 rv_main.
  includedLayouts = new IncludedLayouts(5);
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {2},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  includedLayouts.setIncludes(1,
    new String[] {"include_no_content"},
    new int[] {3},
    new int[] {tw.pelrolio.android.R.layout.include_no_content});
  viewIdMap = new android.util.SparseIntArray();
  viewIdMap.put(tw.pelrolio.android.R.id.rv_main, 4);
 }
 // views
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;
 @android.support.annotation.NonNull
 private final android.widget.RelativeLayout contentLayout;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.EmptyContentBinding noContentView;
 @android.support.annotation.NonNull
 public final android.support.v7.widget.RecyclerView mainRecycler;

 private long dirtyFlags = -1;
 public ListWithNoContentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  // Passes 2, which here equals the number of included child bindings.
  super(bindingComponent, root, 2);
  final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[2];
  setContainedBinding(this.titleBar);
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  // Slot 1 has no id entry, so it is found through its layout tag, and that tag is then cleared.
  this.contentLayout = (android.widget.RelativeLayout) bindings[1];
  this.contentLayout.setTag(null);
  this.noContentView = (tw.pelrolio.android.binding.EmptyContentBinding) bindings[3];
  setContainedBinding(this.noContentView);
  this.mainRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
  setRootTag(root);
  // Both child fields must be set before this call, because invalidateAll calls into each of them.
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // Bit 2 (0x4), one bit above the two slots passed to the superclass.
    dirtyFlags = 0x4L;
  }
  titleBar.invalidateAll();
  noContentView.invalidateAll();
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
  // Reached only when the own flags are zero; the first child that reports pending work decides
  // the result.
  if (noContentView.hasPendingBindings()) {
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
  // Runs each child's pending bindings now, within this pass, in the same order used by
  // invalidateAll.
  executeBindingsOn(titleBar);
  executeBindingsOn(noContentView);
 }
}
