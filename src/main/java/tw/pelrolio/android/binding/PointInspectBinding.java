/*
 * Gives typed access to an inspection-point card with two Buttons, three icon ImageViews, a
 * display ImageView, seven TextViews and a container LinearLayout under a CardView root. All of
 * them are resolved once through viewsWithIds and mapBindings. The constructor casts each slot to
 * its declared widget type and then registers the binding on the root. dirtyFlags, guarded by the
 * object lock, is the only state that changes afterwards: invalidateAll raises it and requests a
 * rebind, and executeBindings lowers it without setting any view content.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PointInspectBinding extends ViewDataBinding {
    @NonNull
    public final Button completeButton;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final CardView cardRoot;
    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final TextView cameraText;
    @NonNull
    public final Button incidentButton;
    @NonNull
    public final TextView incidentText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Starts at -1, which counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final TextView registText;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView scanText;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final TextView unQualifiedText;
    /**
     * Created here rather than inside the static block. It is declared above that block, so Java's
     * textual order of static initialisation makes it exist before the entries are put.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 are assigned one per id; slot 0 stays free for the card root.
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.im_show, 2);
        viewsWithIds.put(R.id.tv_point_name, 3);
        viewsWithIds.put(R.id.iv_icon, 4);
        viewsWithIds.put(R.id.tv_scan, 5);
        viewsWithIds.put(R.id.tv_camera, 6);
        viewsWithIds.put(R.id.tv_regist, 7);
        viewsWithIds.put(R.id.tv_un_qualified, 8);
        viewsWithIds.put(R.id.tv_incident, 9);
        viewsWithIds.put(R.id.tv_complete, 10);
        viewsWithIds.put(R.id.iv_scan, 11);
        viewsWithIds.put(R.id.iv_camera, 12);
        viewsWithIds.put(R.id.btn_incident, 13);
        viewsWithIds.put(R.id.btn_complete, 14);
    }

    public PointInspectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 15 allows slots 0 to 14. For example, btn_complete in slot 14 becomes
        // completeButton, and iv_scan in slot 11 becomes scanIcon.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.completeButton = (Button) bindings[14];
        this.incidentButton = (Button) bindings[13];
        // im_show is mapped to slot 2 and must be an ImageView for this cast to succeed.
        this.showImage = (ImageView) bindings[2];
        this.cameraIcon = (ImageView) bindings[12];
        this.iconImage = (ImageView) bindings[4];
        this.scanIcon = (ImageView) bindings[11];
        this.containerLayout = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        // Only the root card's tag is cleared; the mapped buttons, images and texts keep theirs.
        this.cardRoot.setTag(null);
        this.cameraText = (TextView) bindings[6];
        this.completeText = (TextView) bindings[10];
        this.incidentText = (TextView) bindings[9];
        this.pointNameText = (TextView) bindings[3];
        this.registText = (TextView) bindings[7];
        this.scanText = (TextView) bindings[5];
        this.unQualifiedText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set inside the lock, but requestRebind is called after the lock is released.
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
        // Clears the pending flag atomically with reading it; none of the card's views are
        // updated.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        return;
    }
}
