/*
 * Binds the views of an organisation report card: a content LinearLayout and four TextViews for
 * organisation, community, assistant and report count. mapBindings walks the CardView hierarchy
 * once and places each view at the slot given in sViewsWithIds, with slot 0 kept for the root. The
 * constructor copies the slots into final fields, then records this binding on the root and
 * requests a rebind. The dirty flag, read and written only under synchronized(this), tracks
 * whether that rebind is still pending.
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

public class ItemOrganReportBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_organ_name, 2);
		sViewsWithIds.put(R.id.tv_community_name, 3);
		sViewsWithIds.put(R.id.tv_assistant_man, 4);
		sViewsWithIds.put(R.id.tv_report_count, 5);
	}
	// views
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final TextView assistantText;
	@NonNull
	public final TextView communityText;
	@NonNull
	public final TextView organText;
	@NonNull
	public final TextView reportCountText;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemOrganReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Size 6 covers slot 0 plus the five mapped slots, 1 to 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.contentLayout = (LinearLayout) bindings[1];
		this.rootCard = (CardView) bindings[0];
		// Clears the root's plain tag after mapBindings has used it, leaving it free for the app.
		this.rootCard.setTag(null);
		this.assistantText = (TextView) bindings[4];
		this.communityText = (TextView) bindings[3];
		this.organText = (TextView) bindings[2];
		this.reportCountText = (TextView) bindings[5];
		// Stores this binding on the root view so it can be retrieved from that view later.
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
