/*
 * Wraps the row layout of a plan object: a name, a content TextView and three ImageViews, for
 * guide, selection and result. Here the root is a LinearLayout rather than a card, and it is
 * exposed as a public field. mapBindings fills a six-slot array in one pass, using sViewsWithIds
 * for every view except the root, which always takes slot 0. As in the other item bindings,
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag guarded by this
 * object's lock.
 */
package tw.pelrolio.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ItemPlanObjectBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts  sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_obj_name, 1);
		sViewsWithIds.put(R.id.im_guide, 2);
		sViewsWithIds.put(R.id.iv_plan_object_select, 3);
		sViewsWithIds.put(R.id.tv_plan_object_content, 4);
		sViewsWithIds.put(R.id.iv_plan_object_result, 5);
	}
	// views
	@NonNull
	public final ImageView guideImage;
	@NonNull
	public final ImageView resultImage;
	@NonNull
	public final ImageView selectImage;
	/**
	 * The root is at slot 0 and has no entry in sViewsWithIds. Unlike the card items, it is
	 * public.
	 */
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final TextView objNameText;
	@NonNull
	public final TextView contentText;
	
	private long mDirtyFlags = -1;
	public ItemPlanObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Six slots: the root at 0, and 1 to 5 taken by tv_obj_name through iv_plan_object_result.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.guideImage = (ImageView) bindings[2];
		this.resultImage = (ImageView) bindings[5];
		this.selectImage = (ImageView) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.objNameText = (TextView) bindings[1];
		this.contentText = (TextView) bindings[4];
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
			// After this reset, hasPendingBindings returns false until invalidateAll runs again.
			mDirtyFlags = 0;
		}
		// batch finished
	}
}
