/*
 * Maps the views of a forwarding-record card to final fields: one LinearLayout and six TextViews,
 * with the reason, type, report type, handler, time and sender shown as text. mapBindings walks
 * the inflated CardView once, and sViewsWithIds decides which array slot each view id lands in.
 * The constructor reads those slots in whatever order it likes, because only the index matters.
 * Rebind bookkeeping is a single long flag shared by invalidateAll, hasPendingBindings and
 * executeBindings, each of which touches it only while holding this object's monitor.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ItemForwardBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Eight slots in total: 0 is the root card, and 1 to 7 come from these entries. A new view
		// needs both an entry here and a larger size in the mapBindings call.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_forward_reason, 2);
		sViewsWithIds.put(R.id.tv_forward_type, 3);
		sViewsWithIds.put(R.id.tv_report_type, 4);
		sViewsWithIds.put(R.id.tv_deal_man, 5);
		sViewsWithIds.put(R.id.tv_forward_time, 6);
		sViewsWithIds.put(R.id.tv_forward_man, 7);
	}
	// views
	@NonNull
	public final LinearLayout mainContentLayout;
	@NonNull
	public final TextView dealManText;
	@NonNull
	public final TextView forwardManText;
	@NonNull
	public final TextView forwardReasonText;
	@NonNull
	public final TextView forwardTimeText;
	@NonNull
	public final TextView forwardTypeText;
	@NonNull
	public final TextView reportTypeText;
	
	/**
	 * Set to -1 before the constructor runs invalidateAll, which narrows it to 1.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemForwardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.mainContentLayout = (LinearLayout) bindings[1];
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.dealManText = (TextView) bindings[5];
		this.forwardManText = (TextView) bindings[7];
		this.forwardReasonText = (TextView) bindings[2];
		this.forwardTimeText = (TextView) bindings[6];
		this.forwardTypeText = (TextView) bindings[3];
		this.reportTypeText = (TextView) bindings[4];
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
			// Reading and clearing inside one lock means a concurrent invalidateAll either lands
			// before the read and is consumed by this pass, or lands after it and leaves the flag
			// set for the next pass.
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
