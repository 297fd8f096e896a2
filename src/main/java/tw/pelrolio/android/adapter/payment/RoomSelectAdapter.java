/*
 * Lists rooms by room sign with a select or unselect icon. In multi-choice mode a tap toggles that
 * room; in single-choice mode a tap replaces the selection with the tapped room. allRooms is the
 * full list and displayRooms is what is currently shown. filter narrows displayRooms, while
 * setRooms and setRoomsWithSelection reset both to the new list. selectedRooms is separate from
 * both, so rooms picked before filtering stay selected. Membership checks use List.contains and so
 * depend on RoomBean.equals.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TextItemBinding2;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class RoomSelectAdapter extends BaseAdapter
{
    /**
     * A caller-supplied list is kept by reference and changed by taps, so the caller's list
     * changes too.
     */
    private List<RoomBean>      selectedRooms;
    private List<RoomBean>      allRooms;
    /**
     * Either allRooms itself or a list built by filter, never null.
     */
    private List<RoomBean>      displayRooms;
    private Context             context;
    /**
     * Defaults to false, which is multi-choice. setSingleChoice does not redraw, so rows already
     * bound keep their old click behaviour until the next refresh.
     */
    private boolean             singleChoice;

    public RoomSelectAdapter(Context context)
    {
        this(context, null);
    }

    /**
     * Reached only from the public constructor, which passes null, so both lists start empty.
     */
    private RoomSelectAdapter(Context context, List<RoomBean> displayRooms)
    {
        this(context, displayRooms, null);
    }

    private RoomSelectAdapter(Context context, List<RoomBean> displayRooms, List<RoomBean> selectedRooms)
    {
        this.context        = context;
        this.displayRooms   = displayRooms == null ? new ArrayList<RoomBean>() : displayRooms;
        this.selectedRooms  = selectedRooms == null ? new ArrayList<RoomBean>() : selectedRooms;

        // Both fields start as the same list, so an empty filter later restores exactly this list.
        allRooms            = this.displayRooms;
    }

    public void setRooms(List<RoomBean> rooms)
    {
        setRoomsWithSelection(rooms, null);
    }

    /**
     * Replaces the selection rather than merging it; a null selection clears it. Any active filter
     * is dropped, and the whole new list is shown.
     */
    public void setRoomsWithSelection(List<RoomBean> rooms, List<RoomBean> selected)
    {
        if(rooms == null)
            rooms               = new ArrayList<>();
        this.selectedRooms      = selected == null ? new ArrayList<RoomBean>() : selected;
        this.displayRooms       = rooms;
        this.allRooms           = displayRooms;

        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return CommonUtils.isListEmpty(displayRooms) ? 0 : displayRooms.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getRoom(position);
    }

    public RoomBean getRoom(int position)
    {
        return CommonUtils.isListEmpty(displayRooms) ? null : displayRooms.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final TextItemBinding2 binding;
        if(convertView == null)
        {
            binding     = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_select_room, parent, false);
            convertView = binding.getRoot();

            convertView.setTag(binding);
        }
        else
            binding     = (TextItemBinding2) convertView.getTag();

        // Uses displayRooms, so position refers to the filtered list while a filter is active.
        final RoomBean room = displayRooms.get(position);
        if(room != null)
        {
            binding.tvRoomSign.setText(room.getRoomSign());

            if(!singleChoice)
            {
                Drawable db;

                // Without an equals override in RoomBean, only the same instance counts as
                // selected.
                if(selectedRooms.contains(room))
                    db  = ContextCompat.getDrawable(context, R.mipmap.select);
                else
                    db  = ContextCompat.getDrawable(context, R.mipmap.unselect);

                // setCompoundDrawables draws a drawable only within its bounds, so the size must
                // be set first, here to 26 dp converted to pixels.
                db.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, db, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Multi-choice tap: add the room if missing or remove it if present, then
                        // redraw to update its icon.
                        if(selectedRooms.contains(room))
                            selectedRooms.remove(room);
                        else
                            selectedRooms.add(room);
                        notifyDataSetChanged();
                    }
                });
            }
            else
            {
                Drawable db;

                if(selectedRooms.contains(room))
                    db  = ContextCompat.getDrawable(context, R.mipmap.select);
                else
                    db  = ContextCompat.getDrawable(context, R.mipmap.unselect);

                db.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.tvRoomSign.setCompoundDrawables(null, null, db, null);
                binding.tvRoomSign.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Clearing first ensures the selection ends up holding only the tapped
                        // room, even when that room was already selected.
                        selectedRooms.clear();
                        selectedRooms.add(room);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        else
        {
            // A null entry gets a blank row with no icon and no click handler, so a recycled view
            // cannot keep another room's listener.
            binding.tvRoomSign.setText("");
            binding.tvRoomSign.setCompoundDrawables(null, null, null, null);
            binding.tvRoomSign.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Always searches allRooms, never the current result, so each call starts fresh. With rooms
     * "A101", "A102" and "B201", the string "A1" shows the first two, and empty or null shows all.
     * The match is case-sensitive, and every room needs a non-null room sign.
     */
    public void filter(String s)
    {
        if(CommonUtils.isStringEmpty(s))
            displayRooms    = allRooms;
        else
        {
            List<RoomBean> temp = new ArrayList<>();
            for(RoomBean bean : allRooms)
            {
                if(bean.getRoomSign().contains(s))
                    temp.add(bean);
            }

            displayRooms        = temp;
        }

        notifyDataSetChanged();
    }

    public List<RoomBean> getSelectedRooms()
    {
        // Returns the live list, not a copy, so later taps change what the caller holds.
        return this.selectedRooms;
    }

    public void setSingleChoice(boolean enable)
    {
        this.singleChoice   = enable;
    }
}
