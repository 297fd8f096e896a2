/*
 * Holds typed references to a list screen: an included title bar above a frame that holds a
 * RecyclerView and an included empty-content layout. Two nested bindings are registered, a
 * ToolbarBinding and an EmptyContentBinding. Every rebind, pending check and binding pass handles
 * this binding's flag first and then each nested binding, title bar first. The root and the frame
 * are found by tag, and rv_main is the only view found by id.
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

import tw.pelrolio.android.R;

/**
 * 带有列表和无数据显示View
 */
public class RecyclerNoContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final EmptyContentBinding includeNoContent;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull

    private final LinearLayout rootLayout;
    /**
     * The content frame is the parent of the empty-content include.
     */
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    public final RecyclerView rvMain;
    private long dirtyFlags = -1;

    public RecyclerNoContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, one per include, so dirty bits 0 and 1 are reserved.
        super(bindingComponent, root, 2);
        // Five slots: root 0, frame 1, title bar 2, empty-content include 3 and rv_main 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeNoContent = (EmptyContentBinding) bindings[3];
        // Each include is linked to this binding, so its rebind requests go through here.
        setContainedBinding(this.includeNoContent);
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        // The frame has no id entry, so mapBindings found it by its tag. That tag is cleared, just
        // like the root's.
        this.contentFrame.setTag(null);

        this.rvMain = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 belong to the two local fields, so invalidate-all is bit 2 (0x4L).
            dirtyFlags = 0x4L;
        }
        // Both includes are invalidated without null checks, so the layout must contain both.
        includeTitleBar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        // The empty-content include is checked only when neither this binding nor the title bar
        // has anything pending.
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        // The two includes run in the same order in which they are invalidated.
        executeBindingsOn(includeNoContent);
    }

    static {
        sIncludes = new IncludedLayouts(5);
        // The title bar is a child of slot 0 (the root) and is stored in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        // The empty-content layout is a child of slot 1, the frame, and is stored in slot 3.
        // Moving it under another parent means changing this index.
        sIncludes.setIncludes(1,
                new String[]{"include_no_content"},
                new int[]{3},
                new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // rv_main is the only view looked up by id, at slot 4.
        sViewsWithIds.put(R.id.rv_main, 4);
    }
}
