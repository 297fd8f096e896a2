/*
 * Binds a report screen made of a TabLayout and a MyViewPager under a LinearLayout root, plus an
 * included title bar. The tables give mapBindings four slots, and the constructor casts them into
 * fields and links the include. Each rebind clears the local flags, then executes only the title
 * bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class ReportTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MyViewPager viewPager;
    private long mDirtyFlags;

    static {
        // Four slots: root 0, title bar 1 included under it, tab strip 2 and pager 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_report, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ReportTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mLinearLayout = (LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        // The view at R.id.viewpager must be a MyViewPager, or this cast throws
        // ClassCastException.
        this.viewPager = (MyViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 1, the bit above the one local field slot.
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
            // Cleared under the lock first, so invalidations made during the child's execution
            // survive.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
}
