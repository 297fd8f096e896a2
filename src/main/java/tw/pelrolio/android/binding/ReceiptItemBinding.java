/*
 * Binds a receipt card: a CardView root with seven TextViews exposed as receiptSignText, nameText,
 * priceText, quantityText, materialSignText, natureText and specText. The static map gives each
 * view id a slot, mapBindings fills an eight-slot array from it, and the constructor casts the
 * slots into public fields. Like the simpler bindings, it tracks a single dirty flag that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package tw.pelrolio.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class ReceiptItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray views;
    static {
        // Slots 1 to 7 follow the order of these puts; each must stay below the array size passed
        // to mapBindings.
        views = new android.util.SparseIntArray();
        views.put(R.id.tv_receipt_sign, 1);
        views.put(R.id.tv_name, 2);
        views.put(R.id.tv_price, 3);
        views.put(R.id.tv_quantity, 4);
        views.put(R.id.tv_material_sign, 5);
        views.put(R.id.tv_nature, 6);
        views.put(R.id.tv_spec, 7);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView receiptSignText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView materialSignText;
    @NonNull
    public final android.widget.TextView natureText;
    @NonNull
    public final android.widget.TextView specText;

    // runtime
    private long dirtyFlags = -1;

    public ReceiptItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Size 8 is one more than the highest slot, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, views);
        this.cardView = ((android.support.v7.widget.CardView) bindings[0]);
        // Slot 0 is the CardView root.
        this.cardView.setTag(null);

        // The casts below require a TextView in each slot read; any other widget there makes
        // construction fail with ClassCastException.
        this.receiptSignText = ((android.widget.TextView) bindings[5]);

        this.nameText = ((android.widget.TextView) bindings[2]);

        this.priceText = ((android.widget.TextView) bindings[6]);

        this.quantityText = ((android.widget.TextView) bindings[3]);

        this.materialSignText = ((android.widget.TextView) bindings[4]);

        this.natureText = ((android.widget.TextView) bindings[1]);
        this.specText = ((android.widget.TextView) bindings[7]);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        // requestRebind schedules executeBindings rather than running it here; until that pass,
        // the flag keeps hasPendingBindings true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


}
