/*
 * Binds a payment layout to typed fields: address, amount and two payment texts, two
 * icon-and-layout pairs and a create button, all under an included title bar. The static tables
 * fix slot 0 as the root, slot 1 as the title bar's binding and slots 2 to 10 for the ID'd views.
 * The constructor casts each array slot into its field. After construction the dirty flag is 2
 * until a scheduled pass clears it and runs the title bar's bindings.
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

public class PaymentBinding extends ViewDataBinding {
    /**
     * Eleven slots: the root, the title bar and nine ID'd views. Keep this equal to the count
     * given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView alipayIcon;
    /**
     * -1 during construction, 2 after invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView houseAddrText;
    @NonNull
    public final Button createButton;
    @NonNull
    public final TextView paymentContentText;
    @NonNull
    public final TextView paymentDataText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout alipayLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final ImageView wechatIcon;

    static {
        // The include sits in the root (slot 0); its binding, built from include_title_bar, goes
        // into slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_house_addr, 2);
        viewsWithIds.put(R.id.tv_amount, 3);
        viewsWithIds.put(R.id.tv_payment_data, 4);
        viewsWithIds.put(R.id.tv_payment_content, 5);
        viewsWithIds.put(R.id.ll_alipay, 6);
        viewsWithIds.put(R.id.im_alipay, 7);
        viewsWithIds.put(R.id.ll_wechat, 8);
        viewsWithIds.put(R.id.im_wechat, 9);
        viewsWithIds.put(R.id.btn_create, 10);
    }

    public PaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Each view's slot comes from viewsWithIds; for example, tv_amount lands at slot 3 and is
        // read below as amountText.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        // A mismatched widget type at any ID throws ClassCastException on its cast line.
        this.createButton = (Button) bindings[10];
        this.alipayIcon = (ImageView) bindings[7];
        this.wechatIcon = (ImageView) bindings[9];
        this.alipayLayout = (LinearLayout) bindings[6];
        this.wechatLayout = (LinearLayout) bindings[8];
        this.rootView = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings has matched the root to slot 0.
        this.rootView.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Linking the child makes the title bar's own rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.amountText = (TextView) bindings[3];
        this.houseAddrText = (TextView) bindings[2];
        this.paymentContentText = (TextView) bindings[5];
        this.paymentDataText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the title bar as well, then schedules one pass covering both.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the title bar is dirty, and false only when
        // both are clean.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock lets an invalidateAll made during the pass schedule
            // another one.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this binding has no expressions of its own.
        executeBindingsOn(this.titleBar);
    }
}
