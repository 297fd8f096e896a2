/*
 * Supplies EquipmentNumBean entries to an AdapterView as single-text rows from item_equipment_num,
 * each showing the bean's getValue(). The list can be given to the constructor or replaced through
 * setItems, which notifies the view. getView inflates a row only when no convertView is offered
 * and otherwise reuses the holder stored in the view's tag.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备编号
 */
public class EquipmentNumAdapter extends BaseAdapter {

	private List<EquipmentNumBean> items;
	private Context context;

	public EquipmentNumAdapter(Context context) {
		this(context, null);
	}

	public EquipmentNumAdapter(Context context, List<EquipmentNumBean> items) {
		super();
		this.context = context;
		this.items = (items == null ? new ArrayList<EquipmentNumBean>() : items);
	}

	public void setItems(List<EquipmentNumBean> items) {
		this.items = (items == null ? new ArrayList<EquipmentNumBean>() : items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items is never null here, because both the constructor and setItems substitute an empty
		// list, so an empty list gives 0.
		return CommonUtils.isListEmpty(items) ? 0 : items.size();
	}

	public EquipmentNumBean getItemAt(int position) {
		// Gives null only for an empty list; an out-of-range position on a non-empty list still
		// throws from List.get.
		return CommonUtils.isListEmpty(items) ? null : items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position returns id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EquipmentNumViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_equipment_num, null);
			viewHolder = new EquipmentNumViewHolder();
			x.view().inject(viewHolder, convertView);
			// The tag carries the holder so the else branch can reuse it for recycled rows instead
			// of building a new one.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EquipmentNumViewHolder) convertView.getTag();
		}
		EquipmentNumBean bean = items.get(position);
		// For a null entry the recycled row keeps the text it showed before.
		if (bean != null) {
			viewHolder.textView.setText(bean.getValue());
		}
		return convertView;
	}

	class EquipmentNumViewHolder {
		@ViewInject(R.id.tv_text)
		public TextView textView;

	}
}
