/*
 * Holds typed references to one screen's views: an app bar, a collapsing toolbar, a backdrop
 * image, a toolbar, two EditTexts, a check box, a button and a text view. No layout is included,
 * so the constructor only maps the tree into a ten-slot array, copies the slots into fields and
 * calls invalidateAll(). mDirtyFlags is the only state. invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under the binding's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView backdrop;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final AppCompatCheckBox cbRember;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Every bit is set at construction. The constructor's invalidateAll() replaces this with 1.
     */
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.collapsing_toolbar, 2);
        viewsWithIds.put(R.id.backdrop, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.et_username, 5);
        viewsWithIds.put(R.id.et_password, 6);
        viewsWithIds.put(R.id.cb_rember, 7);
        viewsWithIds.put(R.id.btn_login, 8);
        viewsWithIds.put(R.id.textView2, 9);
    }

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With 0 passed here, invalidateAll() uses 1, which is 1 << 0, as its only bit.
        super(bindingComponent, view, 0);
        // The size is 10, one more than the highest slot (9), so every mapped view fits.
        Object[] bindings = mapBindings(bindingComponent, view, 10, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.backdrop = (ImageView) bindings[3];
        this.btnLogin = (Button) bindings[8];
        this.cbRember = (AppCompatCheckBox) bindings[7];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.etPassword = (EditText) bindings[6];
        this.etUsername = (EditText) bindings[5];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping has put it in slot 0.
        this.coordinatorRoot.setTag(null);
        this.textView2 = (TextView) bindings[9];
        this.toolbar = (Toolbar) bindings[4];
        // Tags the root view with this binding before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules a rebind instead of running executeBindings() inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, pending state depends only on whether mDirtyFlags is nonzero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear share one lock with invalidateAll(), so a reset arriving mid-pass is either
            // consumed here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
