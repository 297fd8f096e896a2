/*
 * Supplies MaterialSuppliesNameBean entries to an AdapterView, with one
 * item_material_supplies_name row per entry showing getValue(). The list comes from the
 * constructor or setItems, and a null argument becomes an empty list before setItems notifies the
 * view. getView inflates a row only when no convertView is offered, keeps its holder in the view's
 * tag and reuses it later.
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
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 物资名称
 */
public class MaterialSuppliesNameAdapter extends BaseAdapter {

	private List<MaterialSuppliesNameBean> items;
	private Context context;

	public MaterialSuppliesNameAdapter(Context context) {
		this(context, null);
	}

	public MaterialSuppliesNameAdapter(Context context, List<MaterialSuppliesNameBean> items) {
		super();
		this.context = context;
		this.items = (items == null ? new ArrayList<MaterialSuppliesNameBean>() : items);
	}

	public void setItems(List<MaterialSuppliesNameBean> items) {
		this.items = (items == null ? new ArrayList<MaterialSuppliesNameBean>() : items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Both entry points keep items non-null, so this yields 0 only for an empty list.
		return CommonUtils.isListEmpty(items) ? 0 : items.size();
	}

	public MaterialSuppliesNameBean getItemAt(int position) {
		// Returns null for an empty list; for a non-empty list an out-of-range position throws
		// from List.get.
		return CommonUtils.isListEmpty(items) ? null : items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Id 0 for every position; rows are known only by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialSuppliesNameViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_material_supplies_name, null);
			viewHolder = new MaterialSuppliesNameViewHolder();
			x.view().inject(viewHolder, convertView);
			// Storing the holder as the tag is what the else branch relies on to reuse it.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MaterialSuppliesNameViewHolder) convertView.getTag();
		}
		MaterialSuppliesNameBean bean = items.get(position);
		// With a null bean the reused row keeps the text it last showed.
		if (bean != null) {
			viewHolder.textView.setText(bean.getValue());
		}
		return convertView;
	}

	class MaterialSuppliesNameViewHolder {
		@ViewInject(R.id.tv_text)
		public TextView textView;

	}
}
