/*
 * Gives direct field access to the views of an incident card: a container LinearLayout and five
 * TextViews for title, time, scan time, scan name and content. One mapBindings call over the
 * CardView root fills a seven-slot array using the ids in sViewsWithIds. The constructor then
 * casts each slot into its field, tags the root with this binding and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings all coordinate through the one
 * synchronized dirty flag.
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

public class ItemIncidentBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_container, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_time, 3);
		sViewsWithIds.put(R.id.tv_scan_time, 4);
		sViewsWithIds.put(R.id.tv_scan_name, 5);
		sViewsWithIds.put(R.id.tv_incident_content, 6);
	}
	// views
	@NonNull
	public final LinearLayout containerLayout;
	@NonNull
	public final TextView incidentContentText;
	@NonNull
	public final TextView scanNameText;
	@NonNull
	public final TextView scanTimeText;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView titleText;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemIncidentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Seven is the root slot plus six mapped ids. An id mapped to 7 or above without raising
		// this number would index past the end of the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.containerLayout = (LinearLayout) bindings[1];
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.incidentContentText = (TextView) bindings[6];
		this.scanNameText = (TextView) bindings[5];
		this.scanTimeText = (TextView) bindings[4];
		this.timeText = (TextView) bindings[3];
		this.titleText = (TextView) bindings[2];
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
		// Uses the same lock as invalidateAll and executeBindings, so it sees their latest write.
		// Right after construction it returns true because the flag is 1.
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
