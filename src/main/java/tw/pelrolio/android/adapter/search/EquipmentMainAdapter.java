/*
 * Shows EquipmentMainBean records in a RecyclerView, one data-bound row per record built from
 * item_equipment_main. setItems replaces the whole list and redraws it. onCreateViewHolder
 * inflates a TaskDetailBinding2 and keeps it on a BaseViewHolder, and onBindViewHolder reads it
 * back to fill seven labelled fields. Each field is a fixed label followed by the bean value, or
 * by "无" when CommonUtils reports the value empty.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TaskDetailBinding2;
import tw.pelrolio.android.bean.Search.EquipmentMainBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentMainAdapter extends RecyclerView.Adapter {

	/**
	 * Never null: the constructor starts it empty and setItems swaps a null argument for a new
	 * empty list, so getItemCount can call size() directly. A non-null list is stored as given,
	 * not copied.
	 */
	private List<EquipmentMainBean> items;
	private LayoutInflater inflater;

	public EquipmentMainAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
	}

	public void setItems(List<EquipmentMainBean> items) {
		this.items = (items == null ? new ArrayList<EquipmentMainBean>() : items);
		// A full refresh: every visible row is rebound, with no per-item change notices.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemViewHolder is the only place this adapter makes
		// holders.
		bindItemViewHolder((BaseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false, so RecyclerView adds the row itself; parent is still passed so
		// the row's layout params are resolved against it.
		TaskDetailBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_main, parent, false);
		BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
		// Storing the binding lets bindItemViewHolder reach the views without a tree search; it
		// must be cast back to TaskDetailBinding2 there.
		viewHolder.setBinding(binding);
		return viewHolder;
	}

	public void bindItemViewHolder(BaseViewHolder holder, int position) {
		TaskDetailBinding2 binding = (TaskDetailBinding2) holder.getBinding();
		EquipmentMainBean eMainBean = items.get(position);
		// A null entry is skipped, so the row keeps whatever text its views already held.
		if (eMainBean != null) {
			// Example: getPollingResult() returning "OK" gives "维保结果:OK", while null or empty
			// gives "维保结果:无".
			binding.fruit.setText("维保结果:" + (CommonUtils.isStringEmpty(eMainBean.getPollingResult()) ? "无" : eMainBean.getPollingResult()));
			binding.startTime.setText("开始时间:" + (CommonUtils.isStringEmpty(eMainBean.getBeginTime()) ? "无" : eMainBean.getBeginTime()));
			binding.endTime.setText("结束时间:" + (CommonUtils.isStringEmpty(eMainBean.getEndTime()) ? "无" : eMainBean.getEndTime()));
			binding.status.setText("维保状态:" + (CommonUtils.isStringEmpty(eMainBean.getStatue()) ? "无" : eMainBean.getStatue()));
			binding.username.setText("维保人:" + (CommonUtils.isStringEmpty(eMainBean.getHandlePIdName()) ? "无" : eMainBean.getHandlePIdName()));
			binding.date.setText("维保时间:" + (CommonUtils.isStringEmpty(eMainBean.getPollingDate()) ? "无" : eMainBean.getPollingDate()));
			binding.doTime.setText("完成时间:" + (CommonUtils.isStringEmpty(eMainBean.getDoTime()) ? "无" : eMainBean.getDoTime()));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
