/*
 * Lists PointSearchBean records in a RecyclerView, one row per record inflated from
 * item_point_info and filled through PointInfoViewHolder. setItems replaces the list, appendItems
 * adds to the list already held, and both trigger a full redraw. bindItemViewHolder writes five
 * labelled fields, each showing the bean value or "无" when CommonUtils reports it empty.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点检检索列表
 */

public class PointInfoAdapter extends RecyclerView.Adapter {
	private Context context;
	/**
	 * Kept non-null by the constructors and setItems; a non-null list is held by reference, so
	 * later appends change that same object.
	 */
	private List<PointSearchBean> items;

	public PointInfoAdapter(Context context) {
		this(context, null);
	}

	public PointInfoAdapter(Context context, List<PointSearchBean> items) {
		super();
		this.context = context;
		this.items = (items == null ? new ArrayList<PointSearchBean>() : items);
		notifyDataSetChanged();
	}

	public void setItems(List<PointSearchBean> items) {
		this.items = (items == null ? new ArrayList<PointSearchBean>() : items);
		notifyDataSetChanged();
	}

	/**
	 * Example: 15 rows held and 5 appended gives 15 + 5 = 20 rows, redrawn in full.
	 */
	public void appendItems(List<PointSearchBean> items) {
		// A null batch is treated as empty, and the view is still notified.
		if (items == null) {
			items = new ArrayList<>();
		}
		// Keeps addAll from throwing if the field were ever null.
		if (this.items == null) {
			this.items = new ArrayList<>();
		}
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast is sound because createItemViewHolder returns only PointInfoViewHolder.
		bindItemViewHolder((PointInfoViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public PointInfoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Passing parent without attaching gives the row correct layout params while RecyclerView
		// does the attaching.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_point_info, parent, false);
		return new PointInfoViewHolder(itemView);
	}

	public void bindItemViewHolder(PointInfoViewHolder holder, int position) {
		PointSearchBean PointSearchBean = items.get(position);
		// A null record is skipped, so the recycled row shows its previous text.
		if (PointSearchBean != null) {
			holder.code.setText("标准代码：" + (CommonUtils.isStringEmpty(PointSearchBean.getCode()) ? "无" : PointSearchBean.getCode()));
			holder.professional.setText("所属专业：" + (CommonUtils.isStringEmpty(PointSearchBean.getProfessional()) ? "无" : PointSearchBean.getProfessional()));
			// The type text comes from getSType(); an empty value shows "所属类别：无".
			holder.type.setText("所属类别：" + (CommonUtils.isStringEmpty(PointSearchBean.getSType()) ? "无" : PointSearchBean.getSType()));
			holder.typeDetail.setText("类别描述：" + (CommonUtils.isStringEmpty(PointSearchBean.getTypeDescription()) ? "无" : PointSearchBean.getTypeDescription()));
			holder.checkStandard.setText("核查标准：" + (CommonUtils.isStringEmpty(PointSearchBean.getCheckStandard()) ? "无" : PointSearchBean.getCheckStandard()));

		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 for an empty list rather than calling size().
		return (CommonUtils.isListEmpty(items) ? 0 : items.size());
	}

	/**
	 * Finds each child view once, at creation, so bindItemViewHolder only sets text.
	 */
	public static class PointInfoViewHolder extends RecyclerView.ViewHolder {
		public final LinearLayout mainContent;
		public final TextView code;
		public final TextView professional;
		public final TextView type;
		public final TextView typeDetail;
		public final TextView checkStandard;

		public PointInfoViewHolder(View itemView) {
			super(itemView);
			// The casts must match the view types in item_point_info, or the holder fails to
			// build.
			mainContent = ((LinearLayout) itemView.findViewById(R.id.main_content));
			code = (TextView) itemView.findViewById(R.id.tv_code);
			professional = (TextView) itemView.findViewById(R.id.tv_professional);
			type = (TextView) itemView.findViewById(R.id.tv_type);
			typeDetail = (TextView) itemView.findViewById(R.id.tv_type_detail);
			checkStandard = (TextView) itemView.findViewById(R.id.tv_checkstandard);
		}
	}

}
