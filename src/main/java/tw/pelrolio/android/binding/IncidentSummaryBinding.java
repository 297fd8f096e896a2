/*
 * Gives typed access to an incident summary card: its CardView root, a container LinearLayout, an
 * icon ImageView and five TextViews. The views are resolved once through the static id-to-slot
 * table and the array that mapBindings returns. After the fields are set, the constructor
 * registers the binding on the root and calls invalidateAll. The pending state lives only in
 * dirtyFlags, which every method touches under the object lock, and executeBindings clears it
 * without writing any view.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns slots 1 to 7; slot 0 is reserved for the root, which is not listed.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView belowGradeText;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * Begins at -1 and is set to 1 by invalidateAll and to 0 by executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView publishText;
    @NonNull
    public final TextView sumText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_icon, 3);
        viewsWithIds.put(R.id.tv_time, 4);
        viewsWithIds.put(R.id.tv_incident_below_grade, 5);
        viewsWithIds.put(R.id.tv_publish, 6);
        viewsWithIds.put(R.id.tv_incident_sum, 7);
    }

    public IncidentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        // R.id.iv_icon is mapped to slot 3, so that slot must hold an ImageView, or this cast
        // throws a ClassCastException.
        this.iconImage = (ImageView) bindings[3];
        this.containerLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        // Clears the tag on the root card only; the views found by id are left unchanged.
        this.cardRoot.setTag(null);
        this.belowGradeText = (TextView) bindings[5];
        this.sumText = (TextView) bindings[7];
        this.publishText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and then asks the base class to schedule executeBindings.
     */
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
        // After this block, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
