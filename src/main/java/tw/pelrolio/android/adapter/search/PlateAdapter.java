/*
 * Backs an adapter view with plate beans, one row per bean showing its hand ID in a single
 * TextView. setPlateList replaces the list and refreshes. getView inflates item_plate_item only
 * when no recycled view is given, injects the holder's view field with xUtils, and caches the
 * holder in the view's tag.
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
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.util.CommonUtils;

public class PlateAdapter extends BaseAdapter {
    private List<PlateBean> plateList;
    private Context context;

    public PlateAdapter(Context context) {
        this(context, null);
    }

    public PlateAdapter(Context context, List<PlateBean> plates) {
        this.context = context;
        if (plates == null)
            plates = new ArrayList<>();
        this.plateList = plates;
    }

    public void setPlateList(List<PlateBean> plates) {
        if (plates == null)
            plates = new ArrayList<>();
        this.plateList = plates;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(plateList) ? 0 : plateList.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlate(position);
    }

    /**
     * Null when the list is empty, otherwise the bean at the position. List.get throws for a
     * position outside a non-empty list.
     */
    public PlateBean getPlate(int position) {
        return CommonUtils.isListEmpty(plateList) ? null : plateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used for identity: every position returns 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlateViewHolder holder;
        // Inflates and injects once per new view; recycled views reuse the holder kept in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_item, null);
            holder = new PlateViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlateViewHolder) convertView.getTag();
        }
        // Only getHandID is shown, in the row's single text view.
        PlateBean parkNum = plateList.get(position);
        if (parkNum != null) {
            holder.valueView.setText(parkNum.getHandID());
        }
        return convertView;
    }

    class PlateViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView valueView;
    }
}
