/*
 * Binds one screen's views to typed fields: a title bar include, four text views, two image views,
 * a LinearLayout, a FrameLayout and a WaterWaveView. The constructor maps the view tree into an
 * eleven-slot array, copies each slot into its field, registers the title bar as a contained
 * binding and calls invalidateAll(). The three binding methods read or write mDirtyFlags under the
 * binding's lock and then forward to the title bar. That keeps the title bar's rebinds inside this
 * binding's pass.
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
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.WaterWaveView;

public class WaterWaveBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvCue;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout waterFrame;
    @NonNull
    public final WaterWaveView waterWaveView;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 2.
     */
    private long mDirtyFlags = -1;

    static {
        // The title bar include sits under the root in slot 0, and its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
        // rl_view maps to slot 4, which the constructor casts to LinearLayout as contentLayout.
        // Likewise im_view maps to slot 7 (image) and im_close maps to slot 10 (closeImage).
        viewsWithIds.put(R.id.rl_view, 4);
        viewsWithIds.put(R.id.fl_water, 5);
        viewsWithIds.put(R.id.wa_view, 6);
        viewsWithIds.put(R.id.im_view, 7);
        viewsWithIds.put(R.id.tv_retry, 8);
        viewsWithIds.put(R.id.tv_cue, 9);
        viewsWithIds.put(R.id.im_close, 10);
    }

    public WaterWaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Count 1, so invalidateAll() uses 1 << 1 = 2.
        super(bindingComponent, view, 1);
        // The size is 11, one past the highest slot (10).
        Object[] bindings = mapBindings(bindingComponent, view, 11, includes, viewsWithIds);
        this.waterFrame = (FrameLayout) bindings[5];
        this.closeImage = (ImageView) bindings[10];
        this.image = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the root is mapped into slot 0.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Must run before invalidateAll(), which calls titleBar.invalidateAll().
        setContainedBinding(this.titleBar);
        this.contentLayout = (LinearLayout) bindings[4];
        this.tvCue = (TextView) bindings[9];
        this.tvHint = (TextView) bindings[3];
        this.tvRetry = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[2];
        this.waterWaveView = (WaterWaveView) bindings[6];
        // Tags the root view with this binding before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Marks the title bar dirty before requestRebind(), so one scheduled pass refreshes both.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar keeps this binding pending even when its own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear in one locked block, so an invalidateAll() arriving mid-pass is either consumed
            // here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only forwards to the title bar binding.
        executeBindingsOn(titleBar);
    }
}
