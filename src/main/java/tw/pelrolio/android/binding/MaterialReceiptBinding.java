/*
 * Exposes nine text views and the CardView root of a material receipt layout as public fields.
 * Static id-to-index entries tell mapBindings where each view lands in a 10-slot array. The
 * constructor casts each slot into its field, stores itself on the root and calls invalidateAll.
 * After that, the three flag methods track a single pending-rebind bit.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class MaterialReceiptBinding extends ViewDataBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is kept for the root card, so ids run from 1 to 9; tv_delete at 9 is read back
        // as bindings[9] for deleteText.
        sViewsWithIds.put(R.id.tv_receipt_sign, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_quantity, 4);
        sViewsWithIds.put(R.id.tv_material_sign, 5);
        sViewsWithIds.put(R.id.tv_nature, 6);
        sViewsWithIds.put(R.id.tv_spec, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView materialSignText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView natureText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView receiptSignText;
    @NonNull
    public final TextView specText;

    private long mDirtyFlags = -1L;

    public MaterialReceiptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 through 9. Raising an index above 9 without raising this count
        // would drop that view from the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootCard = (CardView) bindings[0];
        // Here the root card is public as well as being the binding root; its tag is cleared
        // before setRootTag records this binding on it.
        this.rootCard.setTag(null);
        this.deleteText = (TextView) bindings[9];
        this.editText = (TextView) bindings[8];
        this.materialSignText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[2];
        this.natureText = (TextView) bindings[6];
        this.priceText = (TextView) bindings[3];
        this.quantityText = (TextView) bindings[4];
        this.receiptSignText = (TextView) bindings[1];
        this.specText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has run since the last invalidateAll, because only
        // that method sets the flags to zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
