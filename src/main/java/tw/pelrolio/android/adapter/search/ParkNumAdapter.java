/*
 * Feeds an adapter view from park-number beans, one row per bean showing its value in a single
 * TextView. setParkNumList swaps in a new list and refreshes. getView inflates a row only when no
 * recycled view is given, fills a holder through xUtils view injection, and reuses that holder
 * through the view's tag.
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

public class ParkNumAdapter extends BaseAdapter {
    private List<ParkNumBean> parkNumList;
    private Context context;

    public ParkNumAdapter(Context context) {
        this(context, null);
    }

    public ParkNumAdapter(Context context, List<ParkNumBean> parkNums) {
        this.context = context;
        if (parkNums == null)
            parkNums = new ArrayList<>();
        this.parkNumList = parkNums;
    }

    public void setParkNumList(List<ParkNumBean> parkNums) {
        if (parkNums == null)
            parkNums = new ArrayList<>();
        this.parkNumList = parkNums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(parkNumList) ? 0 : parkNumList.size();
    }

    @Override
    public Object getItem(int position) {
        return getParkNum(position);
    }

    /**
     * Returns null for an empty list. For a non-empty list an out-of-range position throws from
     * List.get.
     */
    public ParkNumBean getParkNum(int position) {
        return CommonUtils.isListEmpty(parkNumList) ? null : parkNumList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ParkNumViewHolder holder;
        // A new row gets its holder's @ViewInject field filled by x.view().inject, and the holder
        // is stored as the tag. A recycled row reads that holder back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_park_num_item, null);
            holder = new ParkNumViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParkNumViewHolder) convertView.getTag();
        }
        ParkNumBean parkNum = parkNumList.get(position);
        // Null beans are skipped, so such a row keeps whatever text its reused view had.
        if (parkNum != null) {
            holder.valueView.setText(parkNum.getValue());
        }
        return convertView;
    }

    class ParkNumViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView valueView;
    }
}
