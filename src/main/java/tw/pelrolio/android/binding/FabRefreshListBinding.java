/*
 * Holds typed references to a screen whose root FrameLayout contains a RelativeLayout with an
 * included include_no_content layout, plus a MaterialRefreshLayout, a RecyclerView and a
 * FloatingActionButton located by id. Construction runs mapBindings once to fill a six-slot array,
 * casts the slots into fields, registers noContent as a child binding and then invalidates. The
 * flag methods guard mDirtyFlags with the object's lock and always pass the same request on to
 * noContent, so the included view is rebound whenever this one is.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class FabRefreshListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Entry for parent slot 1: the include_no_content include found there gets its binding
        // stored at slot 2.
        sIncludes.setIncludes(1,
                new String[]{"include_no_content"},
                new int[]{2},
                new int[]{R.layout.include_no_content});
        // Ids map to slots 3, 4 and 5; the root and the RelativeLayout at 0 and 1 are located
        // without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_main, 4);
        sViewsWithIds.put(R.id.fab_add, 5);
    }

    // views
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView mainList;
    @Nullable
    public final EmptyContentBinding noContent;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RelativeLayout rootRelative;
    public FabRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // The count must exceed the highest slot used (5), since each found view is stored at its
        // slot index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fabAdd = (FloatingActionButton) bindings[5];

        this.rootFrame = (FrameLayout) bindings[0];
        // The root's binding marker is cleared once mapBindings has used it.
        this.rootFrame.setTag(null);

        this.rootRelative = (RelativeLayout) bindings[1];
        this.rootRelative.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.noContent = (EmptyContentBinding) bindings[2];
        setContainedBinding(this.noContent);

        this.mainList = (RecyclerView) bindings[4];

        setRootTag(root);
        // Last step, because invalidateAll dereferences noContent, which is only set a few lines
        // above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        noContent.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so a concurrent invalidateAll is either seen before this point
            // or kept for the next pass.
            mDirtyFlags = 0;


        }
        // Runs the included binding's pending work right after this binding's own.
        executeBindingsOn(noContent);

        return;
    }
}
