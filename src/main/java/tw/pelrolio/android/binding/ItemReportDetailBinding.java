/*
 * Exposes the views of a report detail card: a content LinearLayout, eight TextViews and a contact
 * ImageView. The constructor calls mapBindings once with a size of 11, casts each returned slot to
 * its view type and stores it in a final field, and keeps the CardView root privately. The
 * id-to-slot table in sViewsWithIds is the single source of those indexes, so it and the casts
 * must change together. A synchronized long flag links invalidateAll, hasPendingBindings and
 * executeBindings: set to request work, tested to report it, cleared when the work runs.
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

public class ItemReportDetailBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Ten entries use slots 1 to 10. manage_time is the only id without a tv_ or iv_ prefix,
		// but it is still read as a TextView at slot 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_report_num, 2);
		sViewsWithIds.put(R.id.tv_content, 3);
		sViewsWithIds.put(R.id.tv_report_area, 4);
		sViewsWithIds.put(R.id.tv_report_type, 5);
		sViewsWithIds.put(R.id.tv_time, 6);
		sViewsWithIds.put(R.id.manage_time, 7);
		sViewsWithIds.put(R.id.tv_type, 8);
		sViewsWithIds.put(R.id.tv_complain, 9);
		sViewsWithIds.put(R.id.iv_contact, 10);
	}
	// views
	@NonNull
	public final ImageView contactImage;
	@NonNull
	public final LinearLayout mainContentLayout;
	@NonNull
	public final TextView complainText;
	@NonNull
	public final TextView contentText;
	@NonNull
	public final TextView manageTimeText;
	@NonNull
	public final TextView reportAreaText;
	@NonNull
	public final TextView reportNumText;
	@NonNull
	public final TextView reportTypeText;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView typeText;
	
	/**
	 * Holds -1 only until invalidateAll at the end of the constructor sets it to 1.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ItemReportDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// 11 = root slot 0 + ten mapped slots. The highest, iv_contact at 10, must stay below this
		// number.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.contactImage = (ImageView) bindings[10];
		this.mainContentLayout = (LinearLayout) bindings[1];
		this.complainText = (TextView) bindings[9];
		this.contentText = (TextView) bindings[3];
		this.manageTimeText = (TextView) bindings[7];
		this.reportAreaText = (TextView) bindings[4];
		this.reportNumText = (TextView) bindings[2];
		this.reportTypeText = (TextView) bindings[5];
		// Casting slot 0 fails with ClassCastException if the layout's root is not a CardView.
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.timeText = (TextView) bindings[6];
		this.typeText = (TextView) bindings[8];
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
		// The flag is copied and zeroed under the lock, so any later invalidateAll marks a fresh
		// pending pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
