/*
 * Holds typed references to a visitor form: identity and room texts, a temperature layout, edit
 * field and plain View, a content edit field, a select control, and out and into buttons. These
 * are located once at construction through mapBindings, and nothing is bound into them later. A
 * single dirty flag is all hasPendingBindings checks. invalidateAll sets it and executeBindings
 * clears it, both under the instance lock.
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

public class VisitorFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The texts take slots 1 to 6, and the temperature layout, edit and view take slots 7 to
        // 9. The content edit is slot 10, and the select, out and into controls are slots 11 to
        // 13.
        viewsWithIds.put(R.id.tv_username, 1);
        viewsWithIds.put(R.id.tv_sex, 2);
        viewsWithIds.put(R.id.tv_card_id, 3);
        viewsWithIds.put(R.id.tv_in_out_num, 4);
        viewsWithIds.put(R.id.tv_room_num, 5);
        viewsWithIds.put(R.id.tv_out, 6);
        viewsWithIds.put(R.id.ll_temperature, 7);
        viewsWithIds.put(R.id.ed_temperature, 8);
        viewsWithIds.put(R.id.view_temperature, 9);
        viewsWithIds.put(R.id.ed_content, 10);
        viewsWithIds.put(R.id.btn_select, 11);
        // bt_out (slot 12) and bt_into (slot 13) use a different prefix from btn_select (slot 11).
        // Only the slot numbers drive the mapping.
        viewsWithIds.put(R.id.bt_out, 12);
        viewsWithIds.put(R.id.bt_into, 13);
    }
    // views
    @NonNull
    public final Button intoButton;
    @NonNull
    public final Button outButton;
    @NonNull
    public final TextView selectButton;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText temperatureEdit;
    @NonNull
    public final LinearLayout temperatureLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cardIdText;
    @NonNull
    public final TextView inOutNumText;
    @NonNull
    public final TextView outText;
    @NonNull
    public final TextView roomNumText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final View temperatureView;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public VisitorFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 covers slot 0 plus the 13 id slots. Raise it along with any new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.intoButton = (Button) bindings[13];
        this.outButton = (Button) bindings[12];
        // selectButton is typed as TextView, not Button. Because Button extends TextView, the cast
        // accepts either kind of view at btn_select.
        this.selectButton = (TextView) bindings[11];
        this.contentEdit = (EditText) bindings[10];
        this.temperatureEdit = (EditText) bindings[8];
        this.temperatureLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardIdText = (TextView) bindings[3];
        this.inOutNumText = (TextView) bindings[4];
        this.outText = (TextView) bindings[6];
        this.roomNumText = (TextView) bindings[5];
        this.sexText = (TextView) bindings[2];
        this.usernameText = (TextView) bindings[1];
        // The plain View type lets any kind of view sit at view_temperature without the cast
        // failing.
        this.temperatureView = (View) bindings[9];
        setRootTag(root);
        // Requests the first pass. Until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing here, under the lock shared with invalidateAll, is what lets
            // hasPendingBindings become false.
            this.dirtyFlags = 0;
        }
    }
}
