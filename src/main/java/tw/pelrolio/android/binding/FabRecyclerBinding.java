/*
 * Binds a layout whose root LinearLayout holds a RelativeLayout, a RecyclerView, a floating action
 * button and an included empty-content layout, and exposes those views as fields. The constructor
 * resolves every view once through mapBindings, links the include, tags the root with this binding
 * and marks everything dirty. The dirty flags are guarded by this object's lock. invalidateAll
 * sets them and schedules a rebind, hasPendingBindings reads them, and executeBindings clears them
 * before running the include's own bindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class FabRecyclerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the content layout, 2 the include's binding, 3 the
        // RecyclerView and 4 the button. setIncludes says slot 1 contains the include whose
        // binding lands in slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 3);
        sViewsWithIds.put(R.id.fab_add, 4);
    }

    @NonNull
    public final FloatingActionButton fabAdd;
    @Nullable
    public final EmptyContentBinding noContentInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it, so after construction only
     * the invalidate-all bit is set.
     */
    private long dirtyFlags = -1;

    public FabRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local-field slot is reserved, so bit 0 belongs to it and invalidateAll uses the next
        // bit up, 0x2.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fabAdd = (FloatingActionButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noContentInclude = (EmptyContentBinding) bindings[2];
        // Links the include to this binding so its rebinds run as part of this binding's pass.
        setContainedBinding(this.noContentInclude);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        // The include is invalidated too, so a full rebind also refreshes the empty-content views.
        noContentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (noContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind here; only the included layout is executed.
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so an invalidateAll that lands after the
        // swap stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noContentInclude);
    }
}
