/*
 * Binds a list screen made of a toolbar with a title and a right-hand text, a
 * MaterialRefreshLayout and a RecyclerView. Unlike the other bindings here, it has no included
 * layouts, so it has no child bindings to register, cascade to or forward to. The constructor maps
 * six slots, and the rebind cycle just sets and clears one dirty bit.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 0, since there are no included bindings.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: root 0 plus ids 1 to 5 from viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6,
                RefreshListBinding2.includes, RefreshListBinding2.viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.rightText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 shifted left by the local field count of 0. There is no child to invalidate.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only its own flags matter, because there are no child bindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        RefreshListBinding2.viewIds.put(R.id.toolbar, 1);
        RefreshListBinding2.viewIds.put(R.id.toolbar_title, 2);
        RefreshListBinding2.viewIds.put(R.id.toolbar_right, 3);
        RefreshListBinding2.viewIds.put(R.id.rl_fresh, 4);
        RefreshListBinding2.viewIds.put(R.id.rv_view, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; nothing is written to the views.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
