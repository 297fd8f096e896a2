package tw.pelrolio.android.adapter.meter;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.util.CommonUtils;

public class MeterAreaAdapter extends BaseAdapter {

    private Context context;
    private List<MeterAreaBean> shownAreas;
    private List<MeterAreaBean> allAreas;

    public MeterAreaAdapter(Context context) {
        this.context = context;
        shownAreas = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, not a copy, as both the full and the shown list. Null
     * becomes an empty list.
     */
    public void setAreas(List<MeterAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        allAreas = areas;
        shownAreas = areas;
        notifyDataSetChanged();
    }

    /**
     * Does exactly what setAreas does.
     */
    public void updateAreas(List<MeterAreaBean> areas) {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        allAreas = areas;
        shownAreas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the filtered list, not the full one.
        return CommonUtils.isListEmpty(shownAreas) ? 0 : shownAreas.size();
    }

    public MeterAreaBean getAreaAt(int position) {
        return CommonUtils.isListEmpty(shownAreas) ? null : shownAreas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAreaAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so it changes whenever a filter is
        // applied.
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        View view;
        // A recycled row already carries its injected holder in its tag. Only new rows are
        // inflated and injected.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_room_item, null);
            holder = new AreaViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AreaViewHolder) view.getTag();
        }
        MeterAreaBean area = shownAreas.get(position);
        if (area != null) {
            // Meter type 1 is shown as 水 and any other value as 电. For example, type 1 named A
            // shows "水,A".
            holder.text.setText((area.getMeterType() == 1 ? "水" : "电") + "," + area.getMeterName());
        }
        return view;
    }

    /**
     * An empty filter restores the full list. A non-empty filter keeps areas whose meter sign
     * contains it, and starts from the list shown now. So "1" then "12" narrows twice, and going
     * back to "1" cannot widen again.
     */
    public void filterAreas(String filter) {
        List<MeterAreaBean> filterAreas = new ArrayList<>();
        if (CommonUtils.isStringEmpty(filter)) {
            shownAreas = allAreas;
        } else {
            for (MeterAreaBean area : shownAreas) {
                if (area.getMeterSign().indexOf(filter) != -1) {
                    filterAreas.add(area);
                }
            }
            shownAreas = filterAreas;
        }
        notifyDataSetChanged();
    }

    class AreaViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
