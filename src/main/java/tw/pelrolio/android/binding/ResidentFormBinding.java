/*
 * Resolves the views of a resident-entry form and the binding of its included title bar. The form
 * has a room-number text view, a user-type text view, six EditTexts, a radio group with two
 * buttons, a RecyclerView and a save button. mapBindings places each view in the slot named by the
 * static tables, and the constructor casts those slots into fields. The rebinding methods share
 * dirtyFlags under the instance lock and each one calls the matching title-bar method.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ResidentFormBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // 15 slots. The include tagged include_title_bar is found inside the root and bound in slot 1.
    includes = new ViewDataBinding.IncludedLayouts(15);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_room_num, 2);
    viewIdMap.put(R.id.ed_user, 3);
    viewIdMap.put(R.id.tv_user_type, 4);
    viewIdMap.put(R.id.ed_call_in_user, 5);
    viewIdMap.put(R.id.rg_sex, 6);
    // R.id.type_1 and R.id.type_2 fill slots 7 and 8, which become typeOne and typeTwo.
    viewIdMap.put(R.id.type_1, 7);
    viewIdMap.put(R.id.type_2, 8);
    viewIdMap.put(R.id.ed_user_id, 9);
    viewIdMap.put(R.id.ed_phone, 10);
    viewIdMap.put(R.id.ed_site, 11);
    viewIdMap.put(R.id.ed_remark, 12);
    // R.id.rl_view maps to slot 13, which the constructor casts to the RecyclerView field rvView.
    viewIdMap.put(R.id.rl_view, 13);
    viewIdMap.put(R.id.bt_save, 14);
  }
  // views
  @NonNull
  public final Button btSave;
  @NonNull
  public final EditText edCallInUser;
  @NonNull
  public final EditText edPhone;
  @NonNull
  public final EditText edRemark;
  @NonNull
  public final EditText edSite;
  @NonNull
  public final EditText edUser;
  @NonNull
  public final EditText edUserId;
  @NonNull
  public final RadioGroup rgSex;
  @NonNull
  public final RecyclerView rvView;
  @NonNull
  public final TextView tvRoomNum;
  @NonNull
  public final TextView tvUserType;
  @NonNull
  public final RadioButton typeOne;
  @NonNull
  public final RadioButton typeTwo;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final ToolbarBinding titleBar;

  public ResidentFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, for the title-bar include.
    super(bindingComponent, root, 1);
    // 15 must match the table size. The highest slot used is 14, for bt_save.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewIdMap);
    this.btSave = (Button) bindings[14];
    this.edCallInUser = (EditText) bindings[5];
    this.edPhone = (EditText) bindings[10];
    this.edRemark = (EditText) bindings[12];
    this.edSite = (EditText) bindings[11];
    this.edUser = (EditText) bindings[3];
    this.edUserId = (EditText) bindings[9];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's lookup tag after mapping.
    this.rootLayout.setTag(null);
    this.titleBar = (ToolbarBinding) bindings[1];
    // Makes this binding the title bar's container.
    setContainedBinding(this.titleBar);
    this.rgSex = (RadioGroup) bindings[6];
    this.rvView = (RecyclerView) bindings[13];
    this.tvRoomNum = (TextView) bindings[2];
    this.tvUserType = (TextView) bindings[4];
    this.typeOne = (RadioButton) bindings[7];
    this.typeTwo = (RadioButton) bindings[8];
    setRootTag(root);
    // This call needs titleBar, so it comes after every field is set.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // Sets the bit just above the single local field slot.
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
    // The include's pending state makes the whole form report pending.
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
        // Flags are snapshot and reset together so no invalidation is lost between the read and
        // the reset.
        this.dirtyFlags = 0;
    }
    // The only binding work in this pass is running the include's bindings.
    executeBindingsOn(titleBar);
  }
}
