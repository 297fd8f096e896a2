/*
 * Resolves a layout made of an included title bar, a TabLayout and a pager of the app's own
 * MyViewPager class. The constructor casts each slot that mapBindings returns into its field. The
 * rebinding methods keep their flag word under the instance lock and pass each call on to the
 * title-bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class TabPagerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Four slots: root 0, title bar 1, tab layout 2 and pager 3.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.my_tab, 2);
    viewIdMap.put(R.id.my_viewpager, 3);
  }
  // views
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final MyViewPager myViewPager;
  @Nullable
  public final ToolbarBinding titleBar;

  public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, for the include.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (ToolbarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.tabLayout = (TabLayout) bindings[2];
    // The pager is cast to MyViewPager, so the view with id R.id.my_viewpager must be that class.
    this.myViewPager = (MyViewPager) bindings[3];
    setRootTag(root);
    // Runs after titleBar is set, because invalidateAll uses it.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding dirty and the include as well.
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
    // The include's pending work counts as this binding's.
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
    // Clears the flags and then runs only the include's bindings.
    executeBindingsOn(titleBar);
  }
}
