/*
 * Shows EquipmentRepairBean records in a RecyclerView, one data-bound row per record from
 * item_equipment_repair. setItems swaps in a new list and redraws it all. Each new row's
 * RecordItemBinding is kept on a BaseViewHolder, and bindItemViewHolder casts it back to write six
 * labelled fields. Every field shows a fixed label with the bean value, or "无" when CommonUtils
 * finds the value empty.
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
import tw.pelrolio.android.binding.RecordItemBinding;
import tw.pelrolio.android.bean.Search.EquipmentRepairBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentRepairAdapter extends RecyclerView.Adapter {

	/**
	 * Never null: it starts as an empty list, and setItems replaces a null argument with one, so
	 * getItemCount needs no guard.
	 */
	private List<EquipmentRepairBean> items;
	private LayoutInflater inflater;

	public EquipmentRepairAdapter(Context context) {
		super();
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
	}

	public void setItems(List<EquipmentRepairBean> items) {
		this.items = (items == null ? new ArrayList<EquipmentRepairBean>() : items);
		// Rebinds every visible row; no range or item change is reported.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Safe to cast because createItemViewHolder produces every holder this adapter hands out.
		bindItemViewHolder((BaseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives correct layout params while leaving
		// RecyclerView to attach the row.
		RecordItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_repair, parent, false);
		BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
		// The binding stays with the holder so binding calls need no view lookups.
		viewHolder.setBinding(binding);
		return viewHolder;
	}

	public void bindItemViewHolder(BaseViewHolder holder, int position) {
		RecordItemBinding binding = (RecordItemBinding) holder.getBinding();
		EquipmentRepairBean eRepairBean = items.get(position);
		// A null record is skipped, so a recycled row keeps its earlier text.
		if (eRepairBean != null) {
			// Example: an incident number of "A12" yields "报事编号:A12", and a null or empty one
			// yields "报事编号:无".
			binding.tvNumber.setText("报事编号:" + (CommonUtils.isStringEmpty(eRepairBean.getIncidentNum()) ? "无" : eRepairBean.getIncidentNum()));
			binding.tvManageTime.setText("要求处理时间:" + (CommonUtils.isStringEmpty(eRepairBean.getReserveDate()) ? "无" : eRepairBean.getReserveDate()));
			binding.tvContent.setText("报事内容:" + (CommonUtils.isStringEmpty(eRepairBean.getIncidentContent()) ? "无" : eRepairBean.getIncidentContent()));
			binding.tvSituation.setText("处理情况:" + (CommonUtils.isStringEmpty(eRepairBean.getDealSituation()) ? "无" : eRepairBean.getDealSituation()));
			binding.tvFinishDate.setText("完成时间:" + (CommonUtils.isStringEmpty(eRepairBean.getFinishDate()) ? "无" : eRepairBean.getFinishDate()));
			binding.tvUsername.setText("完成人:" + (CommonUtils.isStringEmpty(eRepairBean.getFinishUser()) ? "无" : eRepairBean.getFinishUser()));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
