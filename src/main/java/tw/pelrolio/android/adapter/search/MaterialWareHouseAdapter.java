/*
 * Lists MaterialWareHouseBean entries as single text rows, putting each bean's getValue() into the
 * item_material_warehouse_name layout. getView inflates a row only when no recycled one is given,
 * injects a holder into it once, and stores the holder in the view tag for reuse. setItems
 * replaces the backing list and calls notifyDataSetChanged; null input becomes an empty list in
 * both setItems and the constructor.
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
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialWareHouseAdapter extends BaseAdapter {
    private Context context;

    /**
     * Holds the caller's list itself, so its later edits need a notifyDataSetChanged before rows
     * change.
     */
    private List<MaterialWareHouseBean> items;

    public MaterialWareHouseAdapter(Context context) {
        this(context, null);
    }

    public MaterialWareHouseAdapter(Context context, List<MaterialWareHouseBean> items) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<MaterialWareHouseBean>() : items;
    }

    public void setItems(List<MaterialWareHouseBean> items) {
        this.items = (items == null) ? new ArrayList<MaterialWareHouseBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public MaterialWareHouseBean getBeanAt(int position) {
        // On a non-empty list, a bad position throws from List.get rather than giving null.
        return CommonUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBeanAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The tv_text view is assigned to textView when x.view().inject runs on a new row.
     */
    class MaterialWareHouseViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialWareHouseViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            // Inflating with a null parent skips the root's layout_ attributes.
            view = LayoutInflater.from(context).inflate(R.layout.item_material_warehouse_name, null);
            holder = new MaterialWareHouseViewHolder();
            x.view().inject(holder, view);
            // The holder stays attached to the view, so a recycled row skips inflation and
            // injection.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MaterialWareHouseViewHolder) view.getTag();
        }
        MaterialWareHouseBean bean = items.get(position);
        // With a null bean the reused row keeps its old text.
        if (bean != null) {
            holder.textView.setText(bean.getValue());
        }
        return view;
    }
}
