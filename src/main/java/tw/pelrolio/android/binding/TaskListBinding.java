/*
 * Binds a task list screen: a title bar at the root, an empty-content view included inside a
 * RelativeLayout, a selection bar with four text tabs and a cursor view, and a refresh layout
 * around a RecyclerView. The constructor maps twelve slots, links both child bindings and
 * invalidates. invalidateAll, hasPendingBindings and executeBindings each reach both children,
 * title bar first and then the empty-content view, after handling the own flag word under this
 * object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class TaskListBinding extends ViewDataBinding {
 @android.support.annotation.Nullable
 private static final IncludedLayouts includedLayouts;
 @android.support.annotation.Nullable
 private static final android.util.SparseIntArray viewIdMap;
 static {
  // Twelve slots: 0 root, 1 the RelativeLayout found by tag, 2 the title bar, 3 the empty-content
  // include, and 4 through 11 the id-mapped views.
  includedLayouts = new IncludedLayouts(12);
  // Registered for parent slot 1 even though this call comes first; each call fills the entry for
  // its own parent slot.
  includedLayouts.setIncludes(1,
    new String[] {"include_no_content"},
    new int[] {3},
    new int[] {tw.pelrolio.android.R.layout.include_no_content});
  includedLayouts.setIncludes(0,
    new String[] {"include_title_bar"},
    new int[] {2},
    new int[] {tw.pelrolio.android.R.layout.include_title_bar});
  viewIdMap = new android.util.SparseIntArray();
  // Slots 4 to 9 form the selection bar: its layout, four text tabs and the cursor view.
  viewIdMap.put(tw.pelrolio.android.R.id.ll_select_bar, 4);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_acipt, 5);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_assign, 6);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_dispose, 7);
  viewIdMap.put(tw.pelrolio.android.R.id.tv_reply, 8);
  viewIdMap.put(tw.pelrolio.android.R.id.v_cursor, 9);
  // ml_fresh at slot 10 becomes refreshLayout, and rl_view at slot 11 becomes the RecyclerView.
  viewIdMap.put(tw.pelrolio.android.R.id.ml_fresh, 10);
  viewIdMap.put(tw.pelrolio.android.R.id.rl_view, 11);
 }
 // views
 @android.support.annotation.NonNull
 public final android.widget.LinearLayout selectBarLayout;
 @android.support.annotation.NonNull
 private final android.widget.LinearLayout rootLayout;
 @android.support.annotation.NonNull
 private final android.widget.RelativeLayout contentLayout;
 @android.support.annotation.NonNull
 public final com.cjj.MaterialRefreshLayout refreshLayout;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.EmptyContentBinding noContentView;
 @android.support.annotation.NonNull
 public final android.support.v7.widget.RecyclerView contentRecycler;
 @android.support.annotation.NonNull
 public final android.widget.TextView acceptText;
 @android.support.annotation.NonNull
 public final android.widget.TextView assignText;
 @android.support.annotation.NonNull
 public final android.widget.TextView disposeText;
 @android.support.annotation.NonNull
 public final android.widget.TextView replyText;
 @android.support.annotation.Nullable
 public final tw.pelrolio.android.binding.ToolbarBinding titleBar;
 @android.support.annotation.NonNull
 public final android.view.View cursorView;

 private long dirtyFlags = -1;
 public TaskListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
  // Two superclass slots, the same as the two included bindings.
  super(bindingComponent, root, 2);
  final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
  this.selectBarLayout = (android.widget.LinearLayout) bindings[4];
  this.rootLayout = (android.widget.LinearLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.contentLayout = (android.widget.RelativeLayout) bindings[1];
  // Slot 1 is the parent of the empty-content include and was found by tag, which is cleared here.
  this.contentLayout.setTag(null);
  // The cast requires the view with id ml_fresh to be of this refresh layout type.
  this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[10];
  this.noContentView = (tw.pelrolio.android.binding.EmptyContentBinding) bindings[3];
  // Assigned before titleBar, but both are in place before invalidateAll runs at the end.
  setContainedBinding(this.noContentView);
  this.contentRecycler = (android.support.v7.widget.RecyclerView) bindings[11];
  this.acceptText = (android.widget.TextView) bindings[5];
  this.assignText = (android.widget.TextView) bindings[6];
  this.disposeText = (android.widget.TextView) bindings[7];
  this.replyText = (android.widget.TextView) bindings[8];
  this.titleBar = (tw.pelrolio.android.binding.ToolbarBinding) bindings[2];
  setContainedBinding(this.titleBar);
  // Typed as a plain View, so any view type at v_cursor is accepted.
  this.cursorView = (android.view.View) bindings[9];
  setRootTag(root);
  invalidateAll();
 }

 public void invalidateAll() {
  synchronized(this) {
    // 0x4 is bit 2, one above the two slots passed to the superclass.
    dirtyFlags = 0x4L;
  }
  titleBar.invalidateAll();
  // Both children are invalidated, so both report pending until the next pass.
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
  // Reached only when the own flags and the title bar are both clear.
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
  executeBindingsOn(titleBar);
  // The empty-content binding runs after the title bar, in the same order as the invalidation.
  executeBindingsOn(noContentView);
 }
}
