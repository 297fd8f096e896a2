/*
 * Fills a ListView with rooms, each row showing the room sign and the customer name joined by a
 * comma. The list comes from the constructor or setRooms, with null replaced by an empty list.
 * Each row's TextView is injected into a RoomSignViewHolder by xUtils once, and the row is then
 * reused via its view tag.
 */
package tw.pelrolio.android.adapter.report;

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

    private List<RoomSignBean> rooms;
    private Context context;

    public RoomSignAdapter(Context context) {
        this(context, null);
    }

    public RoomSignAdapter(Context context, List<RoomSignBean> rooms) {
        this.context = context;

        if (rooms == null) {
            rooms = new ArrayList<>();
        }

        this.rooms = rooms;
    }

    public void setRooms(List<RoomSignBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }

        this.rooms = rooms;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(rooms) ? 0 : rooms.size();
    }

    public RoomSignBean getRoom(int position) {
        // getRoom returns null for an empty list rather than indexing into it.
        return CommonUtils.isListEmpty(rooms) ? null : rooms.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRoom(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rooms.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomSignViewHolder roomSignViewHolder;
        if (convertView == null) {
            // With no parent passed, the layout parameters on the row's root are not applied by
            // the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_item, null);
            roomSignViewHolder = new RoomSignViewHolder();
            x.view().inject(roomSignViewHolder, convertView);
            convertView.setTag(roomSignViewHolder);
        } else {
            roomSignViewHolder = (RoomSignViewHolder) convertView.getTag();
        }

        RoomSignBean room = rooms.get(position);
        if (room != null) {
            // For example, sign "3-201" and customer "Tenant" give "3-201,Tenant", with no space
            // after the comma. A null field would appear as "null".
            roomSignViewHolder.text.setText(room.getRoomSign() + "," + room.getCustName());
        }

        return convertView;
    }

    class RoomSignViewHolder {
        /**
         * The field is bound by x.view().inject, which matches R.id.tv_text in item_room_item.
         */
        @ViewInject(R.id.tv_text)
        public TextView text;
    }

}
