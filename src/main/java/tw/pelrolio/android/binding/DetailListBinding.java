/*
 * Holds typed references to a detail screen: five text views and two RecyclerViews below an
 * included title bar. The constructor casts each slot of the mapBindings array to its field using
 * the slot numbers from the static block. It then registers the nested ToolbarBinding and calls
 * invalidateAll. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * one dirty flag first and then forward to the title bar, which is the only binding work done
 * here.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DetailListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final ToolbarBinding includeTitleBar;
    /**
     * The root view is kept private. Callers reach the view tree through getRoot().
     */
    @NonNull

    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMajor;
    @NonNull
    public final TextView tvMeans;
    @NonNull
    public final TextView tvNumber;
    private long dirtyFlags = -1;

    public DetailListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots: root 0, include 1 and ids 2 to 8. The text views take slots 2 to 6 and the
        // two lists take 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding, so the include's rebind requests go through this
        // binding.
        setContainedBinding(this.includeTitleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no entry in sViewsWithIds, so mapBindings found it by tag. That tag is
        // cleared afterwards.
        this.rootLayout.setTag(null);
        this.rvFile = (RecyclerView) bindings[7];
        this.rvView = (RecyclerView) bindings[8];
        this.tvCategory = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.tvMajor = (TextView) bindings[3];
        this.tvMeans = (TextView) bindings[6];
        this.tvNumber = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field in super(..., 1), bit 0 is reserved and invalidate-all takes
            // bit 1, giving 0x2L.
            dirtyFlags = 0x2L;
        }
        // Also marks the include dirty. The include is used without a null check, so the layout
        // must contain it.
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
        // The nested title bar is consulted only after this binding's own flag is found to be
        // zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so an invalidateAll that races this pass
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(includeTitleBar);
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // The include is a child of slot 0 (the root) and is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        // These slot numbers must match the constructor's casts. For example, tv_number is slot 2,
        // which the constructor reads into tvNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.tv_major, 3);
        sViewsWithIds.put(R.id.tv_category, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_means, 6);
        sViewsWithIds.put(R.id.rl_file, 7);
        sViewsWithIds.put(R.id.rl_view, 8);
    }
}
