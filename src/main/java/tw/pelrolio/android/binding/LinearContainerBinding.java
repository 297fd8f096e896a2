/*
 * Binds a layout whose only bound view is its root LinearLayout. With no includes and no id map,
 * the slot array holds just the root. Its rebinding methods keep a single flag word and have no
 * child binding to call.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LinearContainerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    includes = null;
    viewIdMap = null;
  }

  public LinearContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local field slots, so 0x1, the lowest bit, is the flag that invalidateAll sets.
    super(bindingComponent, root, 0);
    // One slot, index 0, which receives the root because both tables are null.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIdMap);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Overwritten to 0x1 by the invalidateAll call at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // The flags are read and cleared together under the lock, and nothing else is bound.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  private final LinearLayout rootLayout;
}
