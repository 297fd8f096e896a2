/*
 * Backs a list of ParkNumBean rows, each one the bean's getValue() in the item_park_card_num_item
 * layout. setItems swaps the list and redraws. getView either inflates and injects a new row or
 * pulls the stored holder off a recycled one. A null list from the constructor or setItems becomes
 * empty.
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
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.util.CommonUtils;

public class ParkNumAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * The list is the one the caller passed, not a copy.
     */
    private List<ParkNumBean> items;

    public ParkNumAdapter2(Context context) {
        this(context, null);
    }

    public ParkNumAdapter2(Context context, List<ParkNumBean> items) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<ParkNumBean>() : items;
    }

    public void setItems(List<ParkNumBean> items) {
        this.items = (items == null) ? new ArrayList<ParkNumBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public ParkNumBean getBeanAt(int position) {
        // On a non-empty list, out-of-range positions throw from List.get.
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
     * Filled by x.view().inject, which finds tv_text in the row.
     */
    class ParkNumViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParkNumViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            // A null parent drops the root's layout_ attributes. Injection runs once per new view,
            // and the holder then rides in the tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_park_card_num_item, null);
            holder = new ParkNumViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ParkNumViewHolder) view.getTag();
        }
        ParkNumBean bean = items.get(position);
        // A null bean leaves the reused row's previous text in place.
        if (bean != null) {
            holder.textView.setText(bean.getValue());
        }
        return view;
    }
}
