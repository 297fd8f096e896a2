/*
 * Binds a row showing a time and a mode, as two TextViews under a LinearLayout root. One
 * mapBindings call returns a three-slot array: the root at slot 0, tv_time at 1 and tv_mode at 2.
 * The constructor casts these into fields, tags the root with this binding and requests a rebind.
 * The dirty flag, shared under synchronized(this) by invalidateAll, hasPendingBindings and
 * executeBindings, is the binding's only changing state.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ItemTimeModeBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_time, 1);
		sViewsWithIds.put(R.id.tv_mode, 2);
	}
	// views
	@NonNull
	public final TextView modeText;
	@NonNull
	public final TextView timeText;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;
	public ItemTimeModeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Three slots: 0 for the root plus the two mapped ids. Swapping the indexes in
		// sViewsWithIds without also swapping the casts below would put the time view in modeText.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.modeText = (TextView) bindings[2];
		this.timeText = (TextView) bindings[1];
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
		// Copies and zeroes the flag under the same lock that invalidateAll uses.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
