/*
 * Holds typed references to the online SMS screen: an included title bar, a progress bar, a
 * WebView from com.tencent.smtt.sdk, and a box containing a text field and a submit button. Views
 * are resolved once in the constructor by slot number. Slot 0 is the root, slot 1 is the nested
 * ToolbarBinding and slots 2 to 6 come from the id table. Rebind requests and pending checks cover
 * this binding's one dirty flag and then the title bar.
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
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

import tw.pelrolio.android.R;

/**
 * 在线发送短信界面
 */
public class OnlineSmsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button btCommit;
    @NonNull
    public final EditText etOnlineSmsContent;
    @NonNull
    public final LinearLayout llOnlineSmsBox;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    private long dirtyFlags = -1;

    public OnlineSmsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single local field is reserved for the included title bar.
        super(bindingComponent, root, 1);
        // Seven slots: the root, the include, then the five ids from the static block.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // btCommit reads slot 6, which is the view with id btn_online_sms_forward.
        this.btCommit = (Button) bindings[6];
        this.etOnlineSmsContent = (EditText) bindings[5];
        this.llOnlineSmsBox = (LinearLayout) bindings[4];
        this.rootLayout =
                (LinearLayout) bindings[0];
        // The root is found by tag, so its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding, so the include's rebind requests are routed through
        // here.
        setContainedBinding(this.includeTitleBar);
        this.progressBar = (ProgressBar) bindings[2];
        // Slot 3 (id wv_myweb) is cast to the SDK's WebView type. The layout must declare that
        // class, or construction fails on the cast.
        this.webView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is reserved for the one local field counted in super, so invalidate-all takes
            // bit 1 (0x2L).
            dirtyFlags = 0x2L;
        }
        // The include is invalidated without a null check, so the layout must contain
        // include_title_bar.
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
        // Pending work in the title bar counts only after this binding's own flag is zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so an invalidate during this pass
        // schedules a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(includeTitleBar);
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // The include is a child of slot 0, the root, and is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        // The slot numbers here must match the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.wv_myweb, 3);
        sViewsWithIds.put(R.id.ll_online_sms_box, 4);
        sViewsWithIds.put(R.id.et_online_sms_content, 5);
        sViewsWithIds.put(R.id.btn_online_sms_forward, 6);
    }
}
