/*
 * Exposes the views of a follow-record card as public fields: a LinearLayout and four TextViews
 * under a CardView root. mapBindings finds them all in one pass over the inflated hierarchy, and
 * each gets the slot index listed in sViewsWithIds. The constructor casts those slots into fields
 * and then calls invalidateAll to request a first rebind. The only mutable state is the dirty
 * flag, guarded by synchronized(this). A nonzero value means a rebind is pending, and
 * executeBindings resets it to zero.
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

public class ItemFollowBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_follow_type, 2);
		sViewsWithIds.put(R.id.tv_follow_info, 3);
		sViewsWithIds.put(R.id.tv_follow_time, 4);
		sViewsWithIds.put(R.id.tv_follow_man, 5);
	}
	// views
	@NonNull
	public final LinearLayout mainContentLayout;
	@NonNull
	public final TextView infoText;
	@NonNull
	public final TextView manText;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView typeText;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemFollowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Six slots are needed: the root at 0 plus indexes 1 to 5 from the map, where
		// tv_follow_man at 5 is the largest.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.mainContentLayout = (LinearLayout) bindings[1];
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.infoText = (TextView) bindings[3];
		this.manText = (TextView) bindings[5];
		this.timeText = (TextView) bindings[4];
		this.typeText = (TextView) bindings[2];
		setRootTag(root);
		// Leaves the flag at 1, so hasPendingBindings reports true until the first executeBindings
		// runs.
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
