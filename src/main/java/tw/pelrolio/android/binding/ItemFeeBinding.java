/*
 * Holds typed references to the views of one fee list item so callers can fill them without
 * repeated lookups. The constructor runs mapBindings once over the inflated CardView, which uses
 * sViewsWithIds to put each listed view into a fixed slot of the returned array, and then casts
 * each slot into a final field. No variables are bound. The dirty flag only records that a rebind
 * was requested: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it, each under the object's lock.
 */
package tw.pelrolio.android.binding;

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

public class ItemFeeBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Each slot number here must match the array index the constructor reads and stay below
		// the size passed to mapBindings. For example, im_clean takes slot 8, the highest, so the
		// size is 9, counting slot 0 for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_fee_name, 2);
		sViewsWithIds.put(R.id.tv_fee_standard_name, 3);
		sViewsWithIds.put(R.id.tv_fee_time, 4);
		sViewsWithIds.put(R.id.tv_fee_should_charge, 5);
		sViewsWithIds.put(R.id.tv_fee_actual_charge, 6);
		sViewsWithIds.put(R.id.tv_fee_owe, 7);
		sViewsWithIds.put(R.id.im_clean, 8);
	}
	// views
	@NonNull
	public final ImageView cleanImage;
	@NonNull
	public final LinearLayout mainContentLayout;
	@NonNull
	public final TextView actualChargeText;
	@NonNull
	public final TextView feeNameText;
	@NonNull
	public final TextView oweText;
	@NonNull
	public final TextView shouldChargeText;
	@NonNull
	public final TextView standardNameText;
	@NonNull
	public final TextView feeTimeText;
	
	/**
	 * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 1.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemFeeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.cleanImage = (ImageView) bindings[8];
		this.mainContentLayout = (LinearLayout) bindings[1];
		this.rootCard = (CardView) bindings[0];
		// The root has no entry in sViewsWithIds because slot 0 is reserved for it. Clearing its
		// plain tag after mapping leaves that tag free.
		this.rootCard.setTag(null);
		this.actualChargeText = (TextView) bindings[6];
		this.feeNameText = (TextView) bindings[2];
		this.oweText = (TextView) bindings[7];
		this.shouldChargeText = (TextView) bindings[5];
		this.standardNameText = (TextView) bindings[3];
		this.feeTimeText = (TextView) bindings[4];
		setRootTag(root);
		invalidateAll();
	}
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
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
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
