package tw.pelrolio.android.adapter.meter;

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
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.util.CommonUtils;

public class MeterRoomAdapter extends BaseAdapter {

    private Context context;
    private List<MeterReaderRoomBean> shownRooms;
    private List<MeterReaderRoomBean> allRooms;

    public MeterRoomAdapter(Context context) {
        this(context, null);
    }

    /**
     * Stores the caller's list itself, not a copy, as both the full and the shown list. Null
     * becomes an empty list.
     */
    public MeterRoomAdapter(Context context, List<MeterReaderRoomBean> rooms) {
        this.context = context;
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        shownRooms = rooms;
        allRooms = rooms;
    }

    public void setRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        allRooms = rooms;
        shownRooms = rooms;
        notifyDataSetChanged();
    }

    /**
     * Does exactly what setRooms does.
     */
    public void updateRooms(List<MeterReaderRoomBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        allRooms = rooms;
        shownRooms = rooms;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the filtered list, not the full one.
        return CommonUtils.isListEmpty(shownRooms) ? 0 : shownRooms.size();
    }

    public MeterReaderRoomBean getRoomAt(int position) {
        return CommonUtils.isListEmpty(shownRooms) ? null : shownRooms.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRoomAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so it changes whenever a filter is
        // applied.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomViewHolder holder;
        View view;
        // A recycled row already carries its injected holder in its tag. Only new rows are
        // inflated and injected.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_room_item, null);
            holder = new RoomViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RoomViewHolder) view.getTag();
        }
        MeterReaderRoomBean room = shownRooms.get(position);
        if (room != null) {
            // Unlike the area list, rooms show only the meter name, with no type prefix.
            holder.text.setText(room.getMeterName());
        }
        return view;
    }

    /**
     * An empty filter restores the full list. A non-empty filter keeps rooms whose meter sign
     * contains it, and starts from the list shown now. So successive filters only narrow until an
     * empty filter resets to all rooms.
     */
    public void filterRooms(String filter) {
        List<MeterReaderRoomBean> filterRooms = new ArrayList<>();
        if (CommonUtils.isStringEmpty(filter)) {
            shownRooms = allRooms;
        } else {
            for (MeterReaderRoomBean room : shownRooms) {
                if (room.getMeterSign().indexOf(filter) != -1) {
                    filterRooms.add(room);
                }
            }
            shownRooms = filterRooms;
        }
        notifyDataSetChanged();
    }

    class RoomViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
