/*
 * Binds a scan result screen: a LinearLayout root with an included title bar, then a
 * RelativeLayout holding a TabLayout, a row of four TextViews, an EditText with two ImageViews, a
 * RecyclerView, a floating action button and an included empty-content layout. The constructor
 * resolves all 15 slots once and links both includes. The rebind methods visit the title bar and
 * then the empty-content binding, while this binding's own pass only clears its flag.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScanResultBinding3 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // Unlike on the list page, the empty-content layout is included inside the RelativeLayout
        // in slot 1, not in the root, and its binding is stored in slot 3.
        includes.setIncludes(1, 
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {R.layout.include_no_content});
        // The title bar is included directly in the root, slot 0, and stored in slot 2, so the id
        // views start at slot 4.
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.my_tab, 4);
        viewsWithIds.put(R.id.ll_screen, 5);
        viewsWithIds.put(R.id.tv_day, 6);
        viewsWithIds.put(R.id.tv_week, 7);
        viewsWithIds.put(R.id.tv_more, 8);
        viewsWithIds.put(R.id.tv_other, 9);
        viewsWithIds.put(R.id.et_scan_result, 10);
        viewsWithIds.put(R.id.iv_scan, 11);
        viewsWithIds.put(R.id.iv_clean, 12);
        viewsWithIds.put(R.id.rv_main, 13);
        viewsWithIds.put(R.id.fab_type, 14);
    }
    // views
    @Nullable
    public final EmptyContentBinding noContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView other;
    @NonNull
    public final TextView week;
    @NonNull
    public final FloatingActionButton fabType;
    @NonNull
    public final EditText scanResult;
    @NonNull
    public final ImageView scan;
    @NonNull
    public final ImageView clean;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final LinearLayout screen;
    @NonNull
    public final TabLayout tab;

    public ScanResultBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // 15 matches the IncludedLayouts size and the highest id slot, fab_type at 14, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.noContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.noContent);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainList = (RecyclerView) bindings[13];
        this.mboundView1 = (RelativeLayout) bindings[1];
        // The inner RelativeLayout is also a mapped view, so its marker tag is cleared like the
        // root's.
        this.mboundView1.setTag(null);
        this.day = (TextView) bindings[6];
        this.more = (TextView) bindings[8];
        this.other = (TextView) bindings[9];
        this.week = (TextView) bindings[7];
        this.fabType = (FloatingActionButton) bindings[14];
        this.scanResult = (EditText) bindings[10];
        this.scan = (ImageView) bindings[11];
        this.clean = (ImageView) bindings[12];
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);

        this.screen = (LinearLayout) bindings[5];
        this.tab = (TabLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (0x4) is set here; the included bindings keep their own flags, which the next
            // two lines invalidate.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Checked only when neither this screen nor the title bar is pending, so the order of
        // these checks changes how much work is done but not the result.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // run the bindings of the included layouts
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
