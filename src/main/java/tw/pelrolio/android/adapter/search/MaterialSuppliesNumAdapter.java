/*
 * Turns a list of MaterialSuppliesNumBean into one text row each, showing getValue() in the
 * item_material_supplies_spell layout. setItems swaps in a new list and redraws. getCount and
 * getBeanAt read that list, and getView reuses a recycled row by taking its holder back from the
 * view tag. A null list from the constructor or setItems becomes an empty one, so items is never
 * null.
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
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialSuppliesNumAdapter extends BaseAdapter {
    private Context context;

    /**
     * Kept by reference: changes the caller makes to its list show only after setItems or another
     * notifyDataSetChanged.
     */
    private List<MaterialSuppliesNumBean> items;

    public MaterialSuppliesNumAdapter(Context context) {
        this(context, null);
    }

    public MaterialSuppliesNumAdapter(Context context, List<MaterialSuppliesNumBean> items) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<MaterialSuppliesNumBean>() : items;
    }

    public void setItems(List<MaterialSuppliesNumBean> items) {
        this.items = (items == null) ? new ArrayList<MaterialSuppliesNumBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * On a non-empty list, a position out of range throws from List.get instead of returning null.
     */
    public MaterialSuppliesNumBean getBeanAt(int position) {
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
     * x.view().inject fills textView from the tv_text view inside the inflated row.
     */
    class MaterialSuppliesNumViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialSuppliesNumViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            // A null parent means the root's layout_ attributes are dropped. The holder is
            // injected once per inflated view and then kept in its tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_material_supplies_spell, null);
            holder = new MaterialSuppliesNumViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MaterialSuppliesNumViewHolder) view.getTag();
        }
        MaterialSuppliesNumBean bean = items.get(position);
        // A null bean leaves whatever text the reused view already had.
        if (bean != null) {
            holder.textView.setText(bean.getValue());
        }
        return view;
    }
}
