/*
 * Feeds EquipmentNumBean entries to an AdapterView, each row inflated from item_equipment_num and
 * showing the bean's getValue() in one TextView. The backing list comes from the constructor or
 * setItems, and a null argument becomes an empty list. getView builds a holder once per new row,
 * keeps it in the view's tag and reuses it when the row is recycled.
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
public class EquipmentNumListAdapter extends BaseAdapter {

	private List<EquipmentNumBean> items;
	private Context context;

	public EquipmentNumListAdapter(Context context) {
		this(context, null);
	}

	public EquipmentNumListAdapter(Context context, List<EquipmentNumBean> items) {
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
		// items cannot be null at this point, so an empty list is the only case that yields 0.
		return CommonUtils.isListEmpty(items) ? 0 : items.size();
	}

	public EquipmentNumBean getItemAt(int position) {
		// Null is returned just for an empty list; other bad positions reach List.get and throw.
		return CommonUtils.isListEmpty(items) ? null : items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0; callers must work from the position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EquipmentNumListViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_equipment_num, null);
			viewHolder = new EquipmentNumListViewHolder();
			x.view().inject(viewHolder, convertView);
			// Setting the tag here is what lets the else branch recover the holder on reuse.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EquipmentNumListViewHolder) convertView.getTag();
		}
		EquipmentNumBean bean = items.get(position);
		// A null bean leaves the reused row's old text unchanged.
		if (bean != null) {
			viewHolder.textView.setText(bean.getValue());
		}
		return convertView;
	}

	class EquipmentNumListViewHolder {
		@ViewInject(R.id.tv_text)
		public TextView textView;

	}
}
