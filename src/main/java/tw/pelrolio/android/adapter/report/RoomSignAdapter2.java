/*
 * Feeds the room sign of each RoomSignBean into a list-style view, using the same
 * item_report_build_select row layout and holder-in-tag recycling as BuildNumberAdapter. setItems
 * replaces the list and redraws, and itemAt gives callers the bean behind a chosen position.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemTextBinding;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public class RoomSignAdapter2 extends BaseAdapter {


    private Context context;
    private  List<RoomSignBean> items;

    public RoomSignAdapter2(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, and a null argument becomes an empty list, so getCount
     * never meets null.
     */
    public void setItems(List<RoomSignBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public RoomSignBean itemAt(int position) {
        // No range check, so a position outside 0..size-1 throws from List.get.
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        ItemTextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent, false);
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(baseViewHolder);
        } else {
            // A reused row's tag holds the BaseViewHolder set when it was created, which gives
            // back its ItemTextBinding without another inflate.
            binding = (ItemTextBinding) ((BaseViewHolder)convertView.getTag()).getBinding();
        }
        RoomSignBean value = items.get(position);
        if (value != null){
            // Only the room sign is shown, and no other field of the bean is read.
            binding.textView.setText(value.getRoomSign());
        }
        binding.executePendingBindings();
        return convertView;
    }
}
