/*
 * Resolves the views of a user-card layout and the binding of its included title bar. The card's
 * views are four text views, for username, card id, room number and user type, and an image view.
 * mapBindings returns a seven-slot array that the constructor casts into fields. The rebinding
 * methods share dirtyFlags under the instance lock and forward each call to the title-bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class UserCardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Seven slots: root, title-bar include, four text views and the image in slot 6.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_username, 2);
    viewIdMap.put(R.id.tv_card_id, 3);
    viewIdMap.put(R.id.tv_room_num, 4);
    viewIdMap.put(R.id.tv_user_type, 5);
    viewIdMap.put(R.id.im_code, 6);
  }
  // views
  @NonNull
  public final ImageView imCode;
  @Nullable
  public final ToolbarBinding titleBar;
  @NonNull
  public final TextView tvCardId;
  @NonNull
  public final TextView tvRoomNum;
  @NonNull
  public final TextView tvUserType;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView tvUsername;

  public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, for the include.
    super(bindingComponent, root, 1);
    // Seven slots, 0 through 6. R.id.im_code takes slot 6, which becomes imCode.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
    this.imCode = (ImageView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (ToolbarBinding) bindings[1];
    // Registers this binding as the container of the title bar.
    setContainedBinding(this.titleBar);
    this.tvCardId = (TextView) bindings[3];
    this.tvRoomNum = (TextView) bindings[4];
    this.tvUserType = (TextView) bindings[5];
    this.tvUsername = (TextView) bindings[2];
    setRootTag(root);
    // Called after titleBar is assigned, because invalidateAll calls into it.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // Sets the bit above the single local field slot.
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
    // The card reports pending while its include has work.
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
    // Runs the include's bindings in the same pass.
    executeBindingsOn(titleBar);
  }
}
