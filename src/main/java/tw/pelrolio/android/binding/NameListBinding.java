/*
 * Holds references to a name list screen, resolved from a 4-slot binding array: an included title
 * bar, a name text view and a RecyclerView. The static block puts the include in slot 1 under the
 * root and maps two view IDs to slots 2 and 3, and the constructor casts each slot into its field.
 * mDirtyFlags and the included binding are invalidated, queried and flushed together. The
 * constructor assigns includeTitleBar before calling invalidateAll, which dereferences it.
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

public class NameListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: root at 0, include at 1, tv_name at 2 and rl_view at 3; the count must match
        // the size passed to mapBindings.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tv_name, 2);
        viewIdsMap.put(R.id.rl_view, 3);
    }

    public NameListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, includedLayouts, viewIdsMap);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Makes this binding the include's container, so the title bar's rebind requests go
        // through the parent.
        setContainedBinding(this.includeTitleBar);
        this.nameText = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving it free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the value used by every single-include binding here. Any non-zero value counts
            // as pending in hasPendingBindings().
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean, so a pending title bar binding alone makes this screen
        // pending.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared in the same lock as the read, so an invalidateAll after this point is not
            // lost.
            this.mDirtyFlags = 0;
        }
        // Flushes the include's pending bindings; there is no other work to do.
        executeBindingsOn(this.includeTitleBar);
    }
}
