/*
 * Resolves the views of a visitor-registration layout and the binding of its included title bar.
 * The layout's root is a RelativeLayout holding a ScrollView, seven text views and confirm and
 * scan buttons. The constructor casts the slots that mapBindings returns into fields. The
 * rebinding methods keep dirtyFlags under the instance lock and forward every call to the
 * title-bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class VisitorRegistrationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Twelve slots: root, title-bar include in slot 1, and ten ids in slots 2 to 11.
    includes = new ViewDataBinding.IncludedLayouts(12);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    // The ScrollView is found by id and placed in slot 2, which becomes scrollContainer.
    viewIdMap.put(R.id.sl_container, 2);
    viewIdMap.put(R.id.tv_cust_name, 3);
    viewIdMap.put(R.id.tv_room_sign, 4);
    viewIdMap.put(R.id.tv_phone, 5);
    viewIdMap.put(R.id.tv_visitor_name, 6);
    viewIdMap.put(R.id.tv_car_sign, 7);
    viewIdMap.put(R.id.tv_visitor_sex, 8);
    viewIdMap.put(R.id.tv_scan_date, 9);
    viewIdMap.put(R.id.btn_confirm, 10);
    viewIdMap.put(R.id.btn_scan, 11);
  }
  // views
  @NonNull
  public final Button btnConfirm;
  @NonNull
  public final Button btnScan;
  @NonNull
  public final ScrollView scrollContainer;
  @NonNull
  public final TextView tvCarSign;
  @NonNull
  public final TextView tvCustName;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvRoomSign;
  @NonNull
  public final TextView tvScanDate;
  @NonNull
  public final TextView tvVisitorName;
  @NonNull
  public final TextView tvVisitorSex;
  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  public final ToolbarBinding titleBar;

  public VisitorRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, for the include.
    super(bindingComponent, root, 1);
    // 12 must match the includes table size. btn_scan takes the highest slot, 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
    this.btnConfirm = (Button) bindings[10];
    this.btnScan = (Button) bindings[11];
    // Here titleBar is read before the root. Cast order is free as long as titleBar is set before
    // invalidateAll.
    this.titleBar = (ToolbarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    // The root is cast to RelativeLayout, so the layout's top element must be one.
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    this.scrollContainer = (ScrollView) bindings[2];
    this.tvCarSign = (TextView) bindings[7];
    this.tvCustName = (TextView) bindings[3];
    this.tvPhone = (TextView) bindings[5];
    this.tvRoomSign = (TextView) bindings[4];
    this.tvScanDate = (TextView) bindings[9];
    this.tvVisitorName = (TextView) bindings[6];
    this.tvVisitorSex = (TextView) bindings[8];
    setRootTag(root);
    // Starts the first rebind, with both this binding and the include marked dirty.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit above the single local field slot.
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
    // The include's pending work keeps this binding pending.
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
        // Reading and clearing under the lock lets a later invalidation mark the binding dirty
        // again.
        this.dirtyFlags = 0;
    }
    // Nothing else is bound in this pass.
    executeBindingsOn(titleBar);
  }
}
