/*
 * Holds typed references to a type form: an included title bar, a type label, content and remarks
 * fields and a submit button. The constructor resolves six slots from mapBindings, then schedules
 * a first pass. Slot 0 is the root, slot 1 is the nested ToolbarBinding and slots 2 to 5 are the
 * views from the static block. Rebind, pending and execute calls cover this binding's one dirty
 * bit and then delegate to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TypeFormBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button btCommit;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final EditText edRemarks;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final TextView tvType;
    private long dirtyFlags = -1;

    public TypeFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved for the included title bar.
        super(bindingComponent, root, 1);
        // Six slots: root, include and the four ids from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // btCommit reads slot 5, which is the view with id bt_commit.
        this.btCommit = (Button) bindings[5];
        this.edContent = (EditText) bindings[3];
        this.edRemarks = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by tag, so its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding, so its rebind requests are routed through here.
        setContainedBinding(this.includeTitleBar);
        this.tvType = (TextView) bindings[2];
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
        // The title bar is checked only when this binding's own flag is zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under one lock, so an invalidate during this pass schedules
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(includeTitleBar);
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // The include is a child of slot 0 and is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        // These slot numbers must match the constructor's casts. For example, ed_content at slot 3
        // becomes edContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.ed_content, 3);
        sViewsWithIds.put(R.id.ed_remarks, 4);
        sViewsWithIds.put(R.id.bt_commit, 5);
    }
}
