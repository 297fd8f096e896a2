/*
 * Binds a deal-info screen made of a select bar with three text views, a cursor view and a
 * ViewPager, plus an included title bar. mapBindings finds the views once from the slot tables,
 * and the constructor casts them into public fields. The class declares no variables of its own,
 * so each rebind only clears the dirty flags and executes the title bar's bindings.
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

public class DealInfoBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout selectBar;
    @NonNull
    public final TextView dealInfoText;
    @NonNull
    public final TextView followUpText;
    @NonNull
    public final TextView forwardText;
    @NonNull
    public final View cursorView;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;
    private long mDirtyFlags;

    static {
        // Eight slots: 0 is the root layout, 1 is the title bar included under it, and 2 to 7 are
        // the six id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_bar, 2);
        sViewsWithIds.put(R.id.tv_deal_info, 3);
        sViewsWithIds.put(R.id.tv_deal_follow_up, 4);
        sViewsWithIds.put(R.id.tv_deal_forword, 5);
        sViewsWithIds.put(R.id.v_cursor, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public DealInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The count 8 must match the IncludedLayouts size so that every index read below exists.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.selectBar = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root after mapBindings has used it. This root view
        // is exposed as rootLayout.
        this.rootLayout.setTag(null);
        this.followUpText = (TextView) bindings[4];
        this.forwardText = (TextView) bindings[5];
        this.dealInfoText = (TextView) bindings[3];
        this.cursorView = (View) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        // Registers this binding on the root view only after all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind with bit 1, one above the single local field reserved by
            // super(..., 1).
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // Pending while own flags are set or the included title bar still has changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    // No variables to bind; only the included title bar is executed
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags before executing the child lets changes made during the pass
            // request a new pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
