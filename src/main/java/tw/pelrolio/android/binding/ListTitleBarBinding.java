/*
 * Binds a list screen whose root LinearLayout hosts an included title bar and whose FrameLayout
 * hosts an included no-content view, with a MaterialRefreshLayout and a RecyclerView found by id.
 * The constructor fills a six-slot array through mapBindings, casts each slot, registers both
 * included bindings as children and then invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own mDirtyFlags first, then titleBar, then noContent.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ListTitleBarBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, hosts include_title_bar with its binding at slot 2; the next call puts
        // include_no_content inside slot 1 with its binding at slot 3.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar}
        );
        sIncludes.setIncludes(1,
                new String[]{"include_no_content"},
                new int[]{3},
                new int[]{R.layout.include_no_content}
        );
        // Slots 4 and 5 are the only views found by id; slots 0 and 1 are found by their binding
        // markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_fresh, 4);
        sViewsWithIds.put(R.id.rl_view, 5);
    }

    // views
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView contentList;
    @Nullable
    public final EmptyContentBinding noContent;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLinear;
    @NonNull
    private final FrameLayout rootFrame;
    public ListTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count matches the two contained bindings registered below.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);

        this.rootLinear = (LinearLayout) bindings[0];
        this.rootLinear.setTag(null);

        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (EmptyContentBinding) bindings[3];
        setContainedBinding(this.noContent);

        this.contentList = (RecyclerView) bindings[5];

        setRootTag(root);
        // Runs after titleBar and noContent are assigned, since invalidateAll calls into both.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Being nonzero, 0x4 makes hasPendingBindings report true right after construction,
            // even if neither child has pending work.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();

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
        // Children are queried only when this binding's own flags are zero; the title bar is
        // checked before the no-content view.
        if (titleBar.hasPendingBindings()) {
            return true;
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
            // Cleared inside the lock so an invalidation racing with this pass is kept for the
            // next one.
            mDirtyFlags = 0;


        }
        // Both included bindings are flushed in this pass, title bar first.
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);

        return;
    }
}
