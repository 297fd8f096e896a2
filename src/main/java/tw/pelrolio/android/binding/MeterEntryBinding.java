/*
 * Resolves the views of a meter-entry form directly from its own layout, without any include. The
 * form has a toolbar with title and right-hand text views, four count and ratio text views, four
 * EditTexts and a submit button. mapBindings fills a 15-slot array and the constructor casts each
 * slot into its field. The toolbar here is a plain Toolbar view found by id, not a nested binding.
 * The rebinding methods keep one flag word under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class MeterEntryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Null because the toolbar belongs to this layout, so every view is found by id instead.
    includes = null;
    viewIdMap = new SparseIntArray();
    // The toolbar and its two text views take slots 1 to 3.
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.toolbar_title, 2);
    viewIdMap.put(R.id.toolbar_right, 3);
    viewIdMap.put(R.id.tv_name, 4);
    viewIdMap.put(R.id.tv_style, 5);
    viewIdMap.put(R.id.tv_ratio, 6);
    viewIdMap.put(R.id.tv_start_count, 7);
    viewIdMap.put(R.id.tv_end_count, 8);
    viewIdMap.put(R.id.tv_meter_data, 9);
    viewIdMap.put(R.id.ed_this_end, 10);
    viewIdMap.put(R.id.ed_table_start, 11);
    viewIdMap.put(R.id.ed_table_end, 12);
    viewIdMap.put(R.id.ed_loss, 13);
    viewIdMap.put(R.id.bt_submit, 14);
  }
  // views
  @NonNull
  public final Button btSubmit;
  @NonNull
  public final EditText edLoss;
  @NonNull
  public final EditText edTableEnd;
  @NonNull
  public final EditText edTableStart;
  @NonNull
  public final EditText edThisEnd;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView toolbarRight;
  @NonNull
  public final TextView toolbarTitle;
  @NonNull
  public final TextView tvEndCount;
  @NonNull
  public final TextView tvMeterData;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvRatio;
  @NonNull
  public final TextView tvStartCount;
  @NonNull
  public final TextView tvStyle;

  public MeterEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local field slots, since there is no nested binding to watch.
    super(bindingComponent, root, 0);
    // 15 covers slots 0 through 14. R.id.bt_submit, the last id, lands in slot 14 and becomes
    // btSubmit.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewIdMap);
    this.btSubmit = (Button) bindings[14];
    this.edLoss = (EditText) bindings[13];
    this.edTableEnd = (EditText) bindings[12];
    this.edTableStart = (EditText) bindings[11];
    this.edThisEnd = (EditText) bindings[10];
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's lookup tag once mapBindings has matched it.
    this.rootLayout.setTag(null);
    // toolbar is declared at the end of the class but, as a final field, must still be assigned
    // exactly once here.
    this.toolbar = (Toolbar) bindings[1];
    this.toolbarRight = (TextView) bindings[3];
    this.toolbarTitle = (TextView) bindings[2];
    this.tvEndCount = (TextView) bindings[8];
    this.tvMeterData = (TextView) bindings[9];
    this.tvName = (TextView) bindings[4];
    this.tvRatio = (TextView) bindings[6];
    this.tvStartCount = (TextView) bindings[7];
    this.tvStyle = (TextView) bindings[5];
    setRootTag(root);
    // Sets the flag word to 0x1 and schedules the first rebind.
    invalidateAll();
  }
  private long dirtyFlags = -1L;

  public void invalidateAll() {
    synchronized(this) {
        // With no local fields the first bit, 0x1, is the flag. This class has no include to
        // invalidate alongside it.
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
        // Clearing under the lock means a later invalidateAll marks the binding dirty again for
        // the next pass.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public final Toolbar toolbar;
}
