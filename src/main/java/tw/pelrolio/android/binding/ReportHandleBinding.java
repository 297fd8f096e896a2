/*
 * Provides typed access to a report-handling card that combines report details with controls. It
 * exposes nine text and image views, a CountDownLine for the time limit, and a control-box
 * LinearLayout holding complete, to-written and delete buttons. mapBindings walks the CardView
 * hierarchy once and returns sixteen slots: slot 0 is the private root card, and slots 1 to 15 are
 * placed by sViewsWithIds. The constructor casts each slot to its declared type, so a layout whose
 * view types differ fails during construction. Rebind requests are tracked by one dirty flag
 * guarded by this object's monitor.
 */
package tw.pelrolio.android.binding;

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
import tw.pelrolio.android.view.CountDownLine;

public class ReportHandleBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Fifteen entries fill slots 1 to 15 in order. The last three, 13 to 15, are the buttons
		// inside ll_control_box, which itself takes slot 12.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_content, 1);
		sViewsWithIds.put(R.id.tv_report_num, 2);
		sViewsWithIds.put(R.id.tv_report_content, 3);
		sViewsWithIds.put(R.id.tv_report_area, 4);
		sViewsWithIds.put(R.id.tv_report_type, 5);
		sViewsWithIds.put(R.id.tv_deal_time, 6);
		sViewsWithIds.put(R.id.tv_type, 7);
		sViewsWithIds.put(R.id.tv_complain, 8);
		sViewsWithIds.put(R.id.iv_contact, 9);
		sViewsWithIds.put(R.id.tv_time_limit, 10);
		sViewsWithIds.put(R.id.cdl_line, 11);
		sViewsWithIds.put(R.id.ll_control_box, 12);
		sViewsWithIds.put(R.id.btn_complete, 13);
		sViewsWithIds.put(R.id.btn_to_written, 14);
		sViewsWithIds.put(R.id.btn_del, 15);
	}
	// views
	@NonNull
	public final Button completeButton;
	@NonNull
	public final Button delButton;
	@NonNull
	public final Button toWrittenButton;
	@NonNull
	public final CountDownLine countDownLine;
	@NonNull
	public final ImageView contactImage;
	@NonNull
	public final LinearLayout controlBoxLayout;
	@NonNull
	public final LinearLayout mainContentLayout;
	@NonNull
	public final TextView complainText;
	@NonNull
	public final TextView dealTimeText;
	@NonNull
	public final TextView reportAreaText;
	@NonNull
	public final TextView reportContentText;
	@NonNull
	public final TextView reportNumText;
	@NonNull
	public final TextView reportTypeText;
	@NonNull
	public final TextView timeLimitText;
	@NonNull
	public final TextView typeText;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final CardView rootCard;
	public ReportHandleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// 16 = the root slot plus fifteen mapped slots. btn_del at 15 is the highest index, so it
		// must stay below this number.
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.completeButton = (Button) bindings[13];
		this.delButton = (Button) bindings[15];
		this.toWrittenButton = (Button) bindings[14];
		// Cast to the app's own view class. If the layout's cdl_line element is not a
		// CountDownLine, this throws ClassCastException while the binding is built.
		this.countDownLine = (CountDownLine) bindings[11];
		this.contactImage = (ImageView) bindings[9];
		this.controlBoxLayout = (LinearLayout) bindings[12];
		this.mainContentLayout = (LinearLayout) bindings[1];
		// Assigned between other fields: only each slot index matters, not the order of
		// assignment.
		this.rootCard = (CardView) bindings[0];
		this.rootCard.setTag(null);
		this.complainText = (TextView) bindings[8];
		this.dealTimeText = (TextView) bindings[6];
		this.reportAreaText = (TextView) bindings[4];
		this.reportContentText = (TextView) bindings[3];
		this.reportNumText = (TextView) bindings[2];
		this.reportTypeText = (TextView) bindings[5];
		this.timeLimitText = (TextView) bindings[10];
		this.typeText = (TextView) bindings[7];
		setRootTag(root);
		invalidateAll();
	}
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value means pending. 1 is used here, replacing the initial -1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				// Only this binding's own flag is checked, since this layout includes no nested
				// bindings.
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
			// Clearing under the lock keeps a concurrent invalidateAll from being lost: it either
			// runs before the read and is consumed here, or runs after and stays pending.
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
