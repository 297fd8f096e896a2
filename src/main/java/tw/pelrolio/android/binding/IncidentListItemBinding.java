/*
 * Gives typed access to an incident list card: a CardView root, one LinearLayout and six
 * TextViews, resolved once through the static id-to-slot table. The constructor reads the slots
 * from mapBindings into fields, registers the binding on the root and marks it dirty. The three
 * rebind methods only toggle dirtyFlags under the object lock and set no view contents.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps resource ids to slots 1 to 7, and the constructor's count of 8 covers these plus the
     * root at slot 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView areaText;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Nonzero means a rebind is pending, and it begins at -1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView typeText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_incident_num, 2);
        viewsWithIds.put(R.id.tv_incident_status, 3);
        viewsWithIds.put(R.id.tv_incident_area, 4);
        viewsWithIds.put(R.id.tv_incident_type, 5);
        viewsWithIds.put(R.id.tv_state, 6);
        viewsWithIds.put(R.id.tv_content, 7);
    }

    public IncidentListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with R.id.tv_incident_area is stored at slot 4 and cast to
        // TextView as areaText. A cast must match the view's real class, or a ClassCastException
        // is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        // The root is the only mapped view whose tag is cleared here.
        this.cardRoot.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.areaText = (TextView) bindings[4];
        this.numberText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[3];
        this.typeText = (TextView) bindings[5];
        this.stateText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock, which is what makes hasPendingBindings return false
        // afterwards. No view is changed.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
