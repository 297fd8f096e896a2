/*
 * Resolves the views of a report-relay form and the binding of its included title bar. The form
 * has a radio group with two buttons, two text views, a reason EditText and a relay button. The
 * constructor assigns fields from the slot numbers in the static tables. The three rebinding
 * methods guard dirtyFlags with the instance lock before calling the title-bar binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportRelayBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Nine slots: the root, the title-bar include in slot 1, and seven ids in slots 2 to 8.
    includes = new ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rg_report_responsible, 2);
    // The two radio buttons sit in slots 3 and 4, right after their group in slot 2. The
    // constructor reads them as rbReportResponsibleOne and rbReportResponsibleTwo.
    viewIdMap.put(R.id.rb_report_responsible_1, 3);
    viewIdMap.put(R.id.rb_report_responsible_2, 4);
    viewIdMap.put(R.id.tv_report_big_type, 5);
    viewIdMap.put(R.id.tv_deal_user, 6);
    viewIdMap.put(R.id.et_report_del_reason, 7);
    viewIdMap.put(R.id.btn_relay, 8);
  }
  // views
  @NonNull
  public final Button btnRelay;
  @NonNull
  public final EditText etReportDelReason;
  @NonNull
  public final RadioButton rbReportResponsibleOne;
  @NonNull
  public final RadioButton rbReportResponsibleTwo;
  @NonNull
  public final RadioGroup rgReportResponsible;
  @NonNull
  public final TextView tvDealUser;
  @NonNull
  public final TextView tvReportBigType;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  public final ToolbarBinding titleBar;

  public ReportRelayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field slot, matching the single include.
    super(bindingComponent, root, 1);
    // 9 must equal the includes table size. The highest slot used is 8, for btn_relay.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
    this.btnRelay = (Button) bindings[8];
    this.etReportDelReason = (EditText) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rbReportResponsibleOne = (RadioButton) bindings[3];
    this.rbReportResponsibleTwo = (RadioButton) bindings[4];
    this.rgReportResponsible = (RadioGroup) bindings[2];
    this.titleBar = (ToolbarBinding) bindings[1];
    // Makes this binding the container of the title-bar binding.
    setContainedBinding(this.titleBar);
    this.tvDealUser = (TextView) bindings[6];
    this.tvReportBigType = (TextView) bindings[5];
    setRootTag(root);
    // This call stays last because it calls into titleBar.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit above the one local field slot.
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
    // The form counts as pending while the title bar has work.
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
    // Binds the include as part of this pass after the flags are cleared.
    executeBindingsOn(titleBar);
  }
}
