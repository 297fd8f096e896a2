/*
 * Binds the push-check screen's layout to typed view fields. The constructor asks
 * ViewDataBinding.mapBindings to walk the inflated tree into a 17-slot array, then casts each slot
 * into its field. VIEWS_BY_ID places views by resource id, and INCLUDES places the included title
 * bar. The layout binds no variables, so the flag methods only queue, report and clear a rebind,
 * and each of them passes that step on to the contained ToolbarBinding. The constructor ends with
 * invalidateAll, so a rebind is queued as soon as the object exists.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PushCheckBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that one include sits inside slot 0 (the root) and that its binding is
     * stored in slot 1; it is read once, in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps layout resource ids to array slots 2 through 16. A view whose id is absent here gets no
     * slot from this table, so its entry in the array stays null.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll runs. invalidateAll stores 2 and executeBindings resets the
     * value to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btnPushCheck;
    @NonNull
    public final ImageView ivStep1;
    @NonNull
    public final ImageView ivStep2;
    @NonNull
    public final ImageView ivStep3;
    @NonNull
    public final ImageView ivStep4;
    @NonNull
    public final ImageView ivStep5;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Binding of the included title bar, taken from slot 1. Its pending work is folded into this
     * binding's hasPendingBindings and executeBindings.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvLoginUser;
    @NonNull
    public final TextView tvSeg1;
    @NonNull
    public final TextView tvSeg2;
    @NonNull
    public final TextView tvSeg3;
    @NonNull
    public final TextView tvSeg4;
    @NonNull
    public final TextView tvSeg5;
    @NonNull
    public final TextView tvSystemMode;
    @NonNull
    public final TextView tvSystemVersion;

    public PushCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed here matches the single included binding this class holds.
        super(bindingComponent, root, 1);
        // Example: R.id.btn_push_check maps to 16 in VIEWS_BY_ID, so that button lands in
        // bindings[16] and becomes btnPushCheck below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_BY_ID);
        this.btnPushCheck = (Button) bindings[16];
        this.ivStep1 = (ImageView) bindings[6];
        this.ivStep2 = (ImageView) bindings[8];
        this.ivStep3 = (ImageView) bindings[10];
        this.ivStep4 = (ImageView) bindings[12];
        this.ivStep5 = (ImageView) bindings[14];
        this.layoutInfo = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root reaches slot 0 through its layout tag rather than through VIEWS_BY_ID, and that
        // tag is cleared once the slot has been captured.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so the included binding's
        // rebinds are driven through this one.
        setContainedBinding(this.titleBar);
        this.tvLoginUser = (TextView) bindings[2];
        this.tvSeg1 = (TextView) bindings[7];
        this.tvSeg2 = (TextView) bindings[9];
        this.tvSeg3 = (TextView) bindings[11];
        this.tvSeg4 = (TextView) bindings[13];
        this.tvSeg5 = (TextView) bindings[15];
        this.tvSystemMode = (TextView) bindings[3];
        this.tvSystemVersion = (TextView) bindings[4];
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding dirty, cascades the invalidation into the title bar, then requests a
     * rebind. The title bar is invalidated first so that the scheduled pass already finds its work
     * pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are nonzero, otherwise whatever the title bar
     * reports. The own check runs under the lock and the child check outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * Reads and zeroes the flags under the lock, then runs the title bar's pending bindings. This
     * layout sets no values of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.tv_login_user, 2);
        VIEWS_BY_ID.put(R.id.tv_system_mode, 3);
        VIEWS_BY_ID.put(R.id.tv_system_version, 4);
        VIEWS_BY_ID.put(R.id.layout_info, 5);
        VIEWS_BY_ID.put(R.id.iv_step1, 6);
        VIEWS_BY_ID.put(R.id.tv_seg1, 7);
        VIEWS_BY_ID.put(R.id.iv_step2, 8);
        VIEWS_BY_ID.put(R.id.tv_seg2, 9);
        VIEWS_BY_ID.put(R.id.iv_step3, 10);
        VIEWS_BY_ID.put(R.id.tv_seg3, 11);
        VIEWS_BY_ID.put(R.id.iv_step4, 12);
        VIEWS_BY_ID.put(R.id.tv_seg4, 13);
        VIEWS_BY_ID.put(R.id.iv_step5, 14);
        VIEWS_BY_ID.put(R.id.tv_seg5, 15);
        VIEWS_BY_ID.put(R.id.btn_push_check, 16);
    }
}
