/*
 * Holds typed references to a main tab screen: an included title bar, a support-library TabLayout
 * and a ViewPager. It uses the same m_tab_layout and m_view_pager ids as the check point screen.
 * The constructor casts four slots, registers the nested ToolbarBinding and schedules a first
 * pass. The flag methods handle this binding's single dirty bit first and then forward to the
 * title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class TabPagerMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TabPagerMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved for the included title bar.
        super(bindingComponent, root, 1);
        // Four slots: root 0, include 1, m_tab_layout 2 and m_view_pager 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding, so its rebind requests are routed through here.
        setContainedBinding(this.includeTitleBar);
        // The layout must declare the support TabLayout at m_tab_layout, or this cast fails.
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by tag, so its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is reserved for the one local field, so invalidate-all takes bit 1 (0x2L).
            dirtyFlags = 0x2L;
        }
        // The include is used without a null check, so the layout must contain include_title_bar.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked only after this binding's own flag is found to be zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a racing invalidate schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(includeTitleBar);
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The include is a child of slot 0 and is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_tab_layout, 2);
        sViewsWithIds.put(R.id.m_view_pager, 3);
    }
}
