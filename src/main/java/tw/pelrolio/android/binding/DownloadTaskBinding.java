/*
 * Wraps a download/upload task panel with a hint text, a hint view, two task labels and a cancel
 * control, each reached through a typed field. The constructor maps the views by slot from the
 * static id table, clears the root tag and registers the binding on the root. It then calls
 * invalidateAll, which sets the dirty flag and schedules executeBindings. Because nothing is bound
 * from data, executeBindings only resets that flag under the object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DownloadTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indices 1 to 5. Slot 0 is always the root, which has no entry here.
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.hint_view, 2);
        sViewsWithIds.put(R.id.tv_download_task, 3);
        sViewsWithIds.put(R.id.tv_upload_task, 4);
        sViewsWithIds.put(R.id.bt_cancel, 5);
    }

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final View hintView;

    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvDownloadTask;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvUploadTask;
    /**
     * -1 means dirty before the first pass. invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public DownloadTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 6 slots: the root at 0 plus the five tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // The field is cast to TextView. Whatever view carries R.id.bt_cancel must therefore be a
        // TextView or a subclass, or construction throws ClassCastException.
        this.btnCancel = ((TextView) bindings[5]);
        // Cast only to View, so any view type works under R.id.hint_view.
        this.hintView = ((View) bindings[2]);

        this.layoutRoot = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag after mapping.
        this.layoutRoot.setTag(null);
        this.tvDownloadTask = ((TextView) bindings[3]);
        this.tvHint = ((TextView) bindings[1]);
        this.tvUploadTask = ((TextView) bindings[4]);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock that hasPendingBindings also takes.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reads and clears the flag in one locked block. After it runs, hasPendingBindings returns
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are reset.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
