/*
 * Holds direct references to the views of a login form: two text inputs, two checkboxes, an
 * agreement row with its text, and a button. The layout has no includes, so the static block only
 * maps seven view IDs to slots 1 to 7, and the constructor resolves them with one mapBindings call
 * over an 8-slot array. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, and dirty state is the only state they track.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class LoginBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final EditText usernameEditText;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final TextView agreementText;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is left for the root and the seven IDs fill slots 1 to 7; for example
        // R.id.btn_login goes to slot 7, which is cast to loginButton.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.et_username, 1);
        viewIdsMap.put(R.id.et_password, 2);
        viewIdsMap.put(R.id.ll_agreement, 3);
        viewIdsMap.put(R.id.cb_agreement, 4);
        viewIdsMap.put(R.id.tv_agreement, 5);
        viewIdsMap.put(R.id.cb_rember, 6);
        viewIdsMap.put(R.id.btn_login, 7);
    }

    public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable field slots, where the other bindings in this package pass 1 or
        // 2.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap);
        this.loginButton = (Button) bindings[7];
        this.agreementCheckBox = (CheckBox) bindings[4];
        this.rememberCheckBox = (CheckBox) bindings[6];
        this.passwordEditText = (EditText) bindings[2];
        this.usernameEditText = (EditText) bindings[1];
        this.agreementLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the tag free.
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind after all fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses the bit value 1, where the bindings with includes use 2 or 4;
            // hasPendingBindings only distinguishes zero from non-zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include to consult, the local flag alone decides the result.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Resets the flag under the lock; no view values are bound here, so a rebind only
            // clears the pending state.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
