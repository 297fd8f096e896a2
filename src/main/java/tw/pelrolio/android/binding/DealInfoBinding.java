/*
 * Binds one layout's views to typed fields: a title bar include, a LinearLayout row holding three
 * text views, a cursor view and a ViewPager. The constructor maps the view tree into an eight-slot
 * array, copies each slot into its field, registers the title bar as a contained binding, then
 * calls invalidateAll(). invalidateAll(), hasPendingBindings() and executeBindings() each handle
 * mDirtyFlags under the binding's own lock and then pass the same step to the title bar binding,
 * so the two stay in step.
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

public class DealInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final View cursor;
    @NonNull
    public final LinearLayout selectBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDealFollowUp;
    @NonNull
    public final TextView tvDealForword;
    @NonNull
    public final TextView tvDealInfo;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_select_bar, 2);
        viewsWithIds.put(R.id.tv_deal_info, 3);
        viewsWithIds.put(R.id.tv_deal_follow_up, 4);
        viewsWithIds.put(R.id.tv_deal_forword, 5);
        viewsWithIds.put(R.id.v_cursor, 6);
        viewsWithIds.put(R.id.viewpager, 7);
    }

    public DealInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // A count of 1 leaves bit 0 below the reset value, and invalidateAll() uses 2, which is 1 << 1.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 8, includes, viewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        // The title bar must be assigned before invalidateAll() below, because that method calls
        // titleBar.invalidateAll().
        setContainedBinding(this.titleBar);
        this.selectBar = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has placed the root in slot 0.
        this.rootLayout.setTag(null);
        this.tvDealFollowUp = (TextView) bindings[4];
        this.tvDealForword = (TextView) bindings[5];
        this.tvDealInfo = (TextView) bindings[3];
        this.cursor = (View) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Marks the title bar dirty too, so a single rebind refreshes both bindings.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear in one locked block, so a concurrent invalidateAll() is either consumed now or
            // kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only forwards to the title bar binding.
        executeBindingsOn(titleBar);
    }
}
