/*
 * Binds the statistics screen. It has four image-and-text pairs, each with a value TextView
 * (number, sum, penalty, total), a RecyclerView list inside a MaterialRefreshLayout, and an
 * included title bar with its own ToolbarBinding. The static block registers the include and the
 * id-to-slot table. mapBindings then fills sixteen slots, where slot 1 holds the nested binding
 * object rather than a View. Unlike the list-item bindings, invalidateAll, hasPendingBindings and
 * executeBindings each also forward to that nested title-bar binding, so both layouts are marked,
 * checked and refreshed together.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class StatisticsFragmentBinding extends ViewDataBinding { 
	@Nullable
	private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Declares that the root, slot 0, includes layout include_title_bar, whose binding goes
		// into slot 1. This is why slot 1 is missing from sViewsWithIds and is later cast to
		// ToolbarBinding.
		sIncludes.setIncludes(0, new String[] {"include_title_bar"}
		, new int[] {1}
		, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 15 are for plain views: my_fresh is the refresh container at 2, and rl_view,
		// the list, is at 15.
		sViewsWithIds.put(R.id.my_fresh, 2);
		sViewsWithIds.put(R.id.im_number, 3);
		sViewsWithIds.put(R.id.tv_number, 4);
		sViewsWithIds.put(R.id.tv_number_num, 5);
		sViewsWithIds.put(R.id.im_sum, 6);
		sViewsWithIds.put(R.id.tv_sum, 7);
		sViewsWithIds.put(R.id.tv_sum_num, 8);
		sViewsWithIds.put(R.id.im_penalty, 9);
		sViewsWithIds.put(R.id.tv_penalty, 10);
		sViewsWithIds.put(R.id.tv_penalty_num, 11);
		sViewsWithIds.put(R.id.im_total, 12);
		sViewsWithIds.put(R.id.tv_total, 13);
		sViewsWithIds.put(R.id.tv_total_num, 14);
		sViewsWithIds.put(R.id.rl_view, 15);
	}
	// views
	@NonNull
	public final ImageView numberImage;
	@NonNull
	public final ImageView penaltyImage;
	@NonNull
	public final ImageView sumImage;
	@NonNull
	public final ImageView totalImage;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final TextView numberText;
	@NonNull
	public final TextView numberNumText;
	@NonNull
	public final TextView penaltyText;
	@NonNull
	public final TextView penaltyNumText;
	@NonNull
	public final TextView sumText;
	@NonNull
	public final TextView sumNumText;
	@NonNull
	public final TextView totalText;
	@NonNull
	public final TextView totalNumText;
	@NonNull
	public final MaterialRefreshLayout refreshLayout;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;
	public StatisticsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes 1 where the item bindings pass 0, reserving one local field slot in the base
		// class.
		super(bindingComponent, root,1);
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.numberImage = (ImageView) bindings[3];
		this.penaltyImage = (ImageView) bindings[9];
		this.sumImage = (ImageView) bindings[6];
		this.totalImage = (ImageView) bindings[12];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.refreshLayout = (MaterialRefreshLayout) bindings[2];
		// Slot 1 holds the binding that mapBindings created for the included title bar, not a
		// View.
		this.titleBar = (ToolbarBinding) bindings[1];
		// Links the title bar to this binding as its container, so the title bar's rebind requests
		// are routed through this binding.
		setContainedBinding(this.titleBar);
		this.listView = (RecyclerView) bindings[15];
		this.numberText = (TextView) bindings[4];
		this.numberNumText = (TextView) bindings[5];
		this.penaltyText = (TextView) bindings[10];
		this.penaltyNumText = (TextView) bindings[11];
		this.sumText = (TextView) bindings[7];
		this.sumNumText = (TextView) bindings[8];
		this.totalText = (TextView) bindings[13];
		this.totalNumText = (TextView) bindings[14];
		setRootTag(root);
		// titleBar must already be assigned at this point, because invalidateAll dereferences it.
		invalidateAll();
	}
	public void invalidateAll() {
		synchronized (this) {
			// Uses 2 rather than the 1 in the item bindings. Any nonzero value makes
			// hasPendingBindings return true.
			mDirtyFlags = 2;
		}
		// Also marks the included title bar dirty, so the next pass refreshes both layouts.
		titleBar.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the title bar counts as pending here, even when this binding's own flag
		// is 0.
		if (titleBar.hasPendingBindings()) {
			return true;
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
		// Runs the title bar's pending bindings after this binding's flag is cleared, so one pass
		// updates both layouts.
		executeBindingsOn(titleBar);
		// batch finished
	}
}
