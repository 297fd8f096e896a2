/*
 * Holds references to a paging screen: a selection bar of four text views, a cursor view and a
 * ViewPager below an included title bar. The static block places the include at slot 1 under the
 * root and maps seven view IDs to slots 2 to 8 of a 9-slot array, and the constructor resolves
 * them with one mapBindings call. The dirty state in mDirtyFlags and the title bar binding are
 * invalidated, checked and flushed together. includeTitleBar has to be assigned before
 * invalidateAll runs.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PaymentViewPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    public final LinearLayout selectBarLayout;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView elseHouseText;
    @NonNull
    public final TextView lineStopText;
    @NonNull
    public final TextView paymentHouseText;
    @NonNull
    public final TextView serveText;
    @NonNull
    public final View cursorView;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // 9 = root, include, and seven mapped views; mapBindings receives the same size.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.ll_select_bar, 2);
        viewIdsMap.put(R.id.tv_line_stop, 3);
        viewIdsMap.put(R.id.tv_serve, 4);
        viewIdsMap.put(R.id.tv_else_house, 5);
        viewIdsMap.put(R.id.tv_payment_house, 6);
        viewIdsMap.put(R.id.v_cursor, 7);
        // my_viewpager takes slot 8, the last one, which the constructor casts to ViewPager; a
        // slot number above 8 would fall outside the array.
        viewIdsMap.put(R.id.my_viewpager, 8);
    }

    public PaymentViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 9, includedLayouts, viewIdsMap);
        // cursorView is typed as a plain View, so any view class at R.id.v_cursor casts without
        // error.
        this.cursorView = (View) bindings[7];
        this.elseHouseText = (TextView) bindings[5];
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding so that its rebind requests go through the parent.
        setContainedBinding(this.includeTitleBar);
        this.lineStopText = (TextView) bindings[3];
        this.paymentHouseText = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.selectBarLayout = (LinearLayout) bindings[2];
        this.serveText = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(view);
        // Called last because invalidateAll dereferences includeTitleBar, which is assigned above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() returning true until executeBindings() runs.
            this.mDirtyFlags = 2;
        }
        // Passes the invalidation on, so the include is rebound along with this screen.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean, so the title bar binding decides the result.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost.
            this.mDirtyFlags = 0;
        }
        // Running the include's pending bindings is the only work here.
        executeBindingsOn(this.includeTitleBar);
    }
}
