/*
 * Gives a one-line list item typed access to its single TextView. mapBindings fills a two-slot
 * array: the LinearLayout root at slot 0 and tv_text at slot 1, as listed in sViewsWithIds. The
 * constructor keeps the root private and exposes the text view, then requests a first rebind, and
 * the shared synchronized dirty flag records whether that rebind is pending.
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

public class ItemTextBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_text, 1);
	}
	// views
	@NonNull
	public final TextView textView;
	
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;
	public ItemTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Two slots: the root at 0 and tv_text at 1. With no other ids mapped, any other views in
		// the layout are not captured.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView = (TextView) bindings[1];
		setRootTag(root);
		// Sets the flag to 1, so hasPendingBindings is true until executeBindings clears it.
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
