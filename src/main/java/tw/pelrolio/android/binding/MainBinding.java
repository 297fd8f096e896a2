/*
 * Binds the main screen: a LinearLayout root, a RelativeLayout that hosts an included no-content
 * layout, a toolbar with title and switch text, a MaterialRefreshLayout and a RecyclerView. Unlike
 * the single-layout bindings, it owns a child binding for the included layout. Each of its methods
 * also forwards to that child: invalidating it, checking its pending work and running its
 * bindings. The constructor must assign includedBinding before invalidateAll, which dereferences
 * it.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class MainBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        // Eight slots, 0 to 7: the root, the relative container, the included binding and the five
        // views mapped below.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 contains one include named include_no_content; its binding goes in
        // slot 2 and comes from R.layout.include_no_content.
        includes.setIncludes(
            1,
            new String[]{"include_no_content"},
            new int[]{2},
            new int[]{R.layout.include_no_content});
    views = new android.util.SparseIntArray();
    // Slots 3 to 7 start after the include's slot 2, so no index is shared.
    views.put(R.id.toolbar, 3);
    views.put(R.id.toolbar_title, 4);
    views.put(R.id.tv_switch, 5);
    views.put(R.id.refresh, 6);
    views.put(R.id.rv_main, 7);
    }
    // views
    @Nullable
    public final tw.pelrolio.android.binding.EmptyContentBinding includedBinding;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView switchText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;

    // runtime
    private long dirtyFlags = -1;

    public MainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, views);
        this.includedBinding = ((tw.pelrolio.android.binding.EmptyContentBinding) bindings[2]);
        // Links the child to this binding so the child's rebind requests go through this one.
        this.setContainedBinding(includedBinding);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.relativeRoot = ((android.widget.RelativeLayout) bindings[1]);
        this.relativeRoot.setTag(null);
        this.refreshLayout = ((com.cjj.MaterialRefreshLayout) bindings[6]);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[7]);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[3]);
        this.toolbarTitle = ((android.widget.TextView) bindings[4]);
        this.switchText = ((android.widget.TextView) bindings[5]);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1; any nonzero value is enough for hasPendingBindings.
            dirtyFlags = 0x2;
        }
        // The child is invalidated too, so a full refresh reaches the included layout's views.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's own flags are
        // reset.
        executeBindingsOn(includedBinding);
    }


}
