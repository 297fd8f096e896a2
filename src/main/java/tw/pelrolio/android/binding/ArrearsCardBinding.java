/*
 * Holds typed references to the eleven views of one arrears-search card, so the code that fills
 * the card does not look views up itself. The constructor has mapBindings walk the inflated tree
 * once. Each view listed in sViewsWithIds goes into the array slot given there, the root goes to
 * slot 0, and each slot is then cast to its field. No binding variables are declared, so the dirty
 * flag only records whether a rebind is pending: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_arrears_search_fruit: one customer of the arrears search result.
 */
public class ArrearsCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are indexes into the array mapBindings returns. Slot 0 belongs to the root,
        // so ids start at 1, and every slot must be unique and below the count passed in the
        // constructor.
        sViewsWithIds.put(R.id.layout_detail, 1);
        sViewsWithIds.put(R.id.tv_cust_name, 2);
        sViewsWithIds.put(R.id.tv_room_sign, 3);
        sViewsWithIds.put(R.id.tv_room_count, 4);
        sViewsWithIds.put(R.id.tv_arrearage_num, 5);
        sViewsWithIds.put(R.id.tv_debts_total_amount, 6);
        sViewsWithIds.put(R.id.tv_max_fees_aging, 7);
        sViewsWithIds.put(R.id.tv_prec_balance, 8);
        sViewsWithIds.put(R.id.tv_incident_count, 9);
        sViewsWithIds.put(R.id.tv_complain_count, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutDetail;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvRoomCount;
    @NonNull
    public final TextView tvArrearageNum;
    @NonNull
    public final TextView tvDebtsTotalAmount;
    @NonNull
    public final TextView tvMaxFeesAging;
    @NonNull
    public final TextView tvPrecBalance;
    @NonNull
    public final TextView tvIncidentCount;
    @NonNull
    public final TextView tvComplainCount;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll runs. Only zero versus nonzero is ever tested.
     */
    private long mDirtyFlags = -1L;

    public ArrearsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the array length and must be the highest slot plus one. Slots 0 to 10 fit, but a
        // new view at slot 11 needs this raised to 12, or storing into that slot overflows the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutDetail = (LinearLayout) bindings[1];
        this.tvCustName = (TextView) bindings[2];
        this.tvRoomSign = (TextView) bindings[3];
        this.tvRoomCount = (TextView) bindings[4];
        this.tvArrearageNum = (TextView) bindings[5];
        this.tvDebtsTotalAmount = (TextView) bindings[6];
        this.tvMaxFeesAging = (TextView) bindings[7];
        this.tvPrecBalance = (TextView) bindings[8];
        this.tvIncidentCount = (TextView) bindings[9];
        this.tvComplainCount = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
