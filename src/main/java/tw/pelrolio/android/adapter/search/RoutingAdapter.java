/*
 * Shows RoutingBean records in a RecyclerView, one data-bound row per record from
 * item_equipment_event_info. setItems swaps in a new list and redraws it all. Each new row's
 * EventItemBinding is stored on a BaseViewHolder, and bindItemViewHolder reads it back to write
 * four labelled fields. Each field is a fixed label plus the bean value, or "无" when CommonUtils
 * reports the value empty.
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
import tw.pelrolio.android.binding.EventItemBinding;
import tw.pelrolio.android.bean.Search.RoutingBean;
import tw.pelrolio.android.util.CommonUtils;

//事件信息
public class RoutingAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * Never null: it starts empty and setItems replaces a null argument with an empty list, so
	 * getItemCount calls size() directly.
	 */
	private List<RoutingBean> items;

	public RoutingAdapter(Context context) {
		super();
		this.context = context;
		items = new ArrayList<>();
	}

	public void setItems(List<RoutingBean> items) {
		this.items = (items == null ? new ArrayList<RoutingBean>() : items);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createItemViewHolder.
		bindItemViewHolder((BaseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// A LayoutInflater is fetched from context each time a row is created; attachToRoot false
		// leaves attaching to RecyclerView.
		EventItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_equipment_event_info, parent, false);
		BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
		// The binding kept on the holder is cast back to EventItemBinding when the row is bound.
		viewHolder.setBinding(binding);
		return viewHolder;
	}

	public void bindItemViewHolder(BaseViewHolder holder, int position) {
		EventItemBinding binding = (EventItemBinding) holder.getBinding();
		RoutingBean routingBean = items.get(position);
		// A null record is skipped, so the row keeps whatever text it already showed.
		if (routingBean != null) {
			binding.type.setText("事件类型:" + (CommonUtils.isStringEmpty(routingBean.getEventType()) ? "无" : routingBean.getEventType()));
			binding.happenDate.setText("发生时间:" + (CommonUtils.isStringEmpty(routingBean.getHappenDate()) ? "无" : routingBean.getHappenDate()));
			binding.eventContent.setText("事件内容:" + (CommonUtils.isStringEmpty(routingBean.getEventContent()) ? "无" : routingBean.getEventContent()));
			// Example: a responsible person "Lee" gives "责任人:Lee"; null or empty gives "责任人:无".
			binding.username.setText("责任人:" + (CommonUtils.isStringEmpty(routingBean.getResponsibilityPersonName()) ? "无" : routingBean.getResponsibilityPersonName()));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
