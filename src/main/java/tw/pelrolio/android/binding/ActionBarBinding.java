/*
 * Holds typed references to the action bar layout's views: a RelativeLayout root with a content
 * frame, an action holder, a back image and a title. The constructor looks up the views once
 * through mapBindings, using the slot numbers set in the static block, and then schedules a first
 * pass with invalidateAll. This layout binds no expressions of its own, so the dirty flag only
 * tells hasPendingBindings whether a pass is still due.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * actionbar布局
 */
public class ActionBarBinding extends ViewDataBinding {
    /**
     * Null because this layout contains no include tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayout actionHolder;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout content;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;
    /**
     * Starts at -1, which sets every bit. The constructor's invalidateAll then replaces it with
     * the single invalidate-all bit.
     */
    private long dirtyFlags = -1;

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 5 sizes the array. Slot 0 is the root, and slots 1 to 4 are the views found
        // by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionHolder = (LinearLayout) bindings[2];
        this.back = (ImageView) bindings[3];
        this.content = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root has no entry in the id table, so mapBindings found it by its binding tag. That
        // tag is cleared once the lookup is done.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[4];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No local fields were passed to super (0), so invalidate-all uses bit 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that runs after this
        // point starts a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // Maps each view id to its slot in the bindings array. The constructor casts by the same
        // slot numbers, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.action_holder, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
}
