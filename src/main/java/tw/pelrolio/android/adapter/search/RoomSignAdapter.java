/*
 * Feeds a list widget with one text row per RoomSignBean, showing its room sign. The roomSigns
 * list is never null, because both constructors and setRoomSigns swap a null argument for a new
 * empty list. setRoomSigns replaces the whole list and calls notifyDataSetChanged so the widget
 * asks for rows again. Row views are inflated once and reused, with their holder kept in the view
 * tag.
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
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.util.CommonUtils;

public class RoomSignAdapter extends BaseAdapter {
    private Context context;
    /**
     * Keeps the caller's list reference itself. The caller's later edits to it show only after a
     * data-set-changed notification.
     */
    private List<RoomSignBean> roomSigns;


    public RoomSignAdapter(Context context) {
        this(context, null);
    }

    public RoomSignAdapter(Context context, List<RoomSignBean> beans) {
        this.context = context;
        this.roomSigns = beans == null ? new ArrayList<>() : beans;
    }

    public void setRoomSigns(List<RoomSignBean> roomSigns) {
        this.roomSigns = roomSigns == null ? new ArrayList<>() : roomSigns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(roomSigns) ? 0 : roomSigns.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoomSignAt(position);
    }

    public RoomSignBean getRoomSignAt(int position) {
        // Returns null when CommonUtils.isListEmpty reports no data. For a non-empty list, an
        // out-of-range position still throws from List.get.
        return CommonUtils.isListEmpty(roomSigns) ? null : roomSigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so selection handling must rely on position or getRoomSignAt.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomSignHolder holder = null;
        // A new row inflates the layout and lets xUtils inject the holder's annotated TextView. A
        // recycled convertView reuses the holder stored in its tag, so injection runs once per
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roomsign_item, null);
            holder = new RoomSignHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoomSignHolder) convertView.getTag();
        }
        RoomSignBean item = roomSigns.get(position);
        if (item != null) {
            holder.text.setText(item.getRoomSign());
        }

        return convertView;
    }

    class RoomSignHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
