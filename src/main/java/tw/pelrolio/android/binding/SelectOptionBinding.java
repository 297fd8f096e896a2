/*
 * Holds the views of a LinearLayout containing a TextView, a RecyclerView and an EditText, looked
 * up once by mapBindings and kept in public fields. The root is exposed as container as well, and
 * the binding keeps only a single dirty flag that its pass clears.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SelectOptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.rv_options, 2);
        // ed_content takes slot 3 and becomes the content field; slots 1 and 2 go to title and
        // optionList.
        viewsWithIds.put(R.id.ed_content, 3);
    }
    // views
    @NonNull
    public final EditText content;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final TextView title;

    public SelectOptionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.content = (EditText) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // Clearing the root's marker tag frees the tag for other use once the mapping is done.
        this.container.setTag(null);
        this.optionList = (RecyclerView) bindings[2];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Resetting to zero ends the pending state that invalidateAll started; no view is
            // written in this pass.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
