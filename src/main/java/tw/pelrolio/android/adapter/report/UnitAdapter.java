/*
 * Lists building units in a ListView, each row showing one unit's number as text. setUnits
 * replaces the list, with null becoming empty, and refreshes the view. getView uses data binding
 * on item_report_build_select and keeps the ItemTextBinding in a BaseViewHolder set as the row's
 * tag, so recycled rows reuse that binding.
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
import tw.pelrolio.android.bean.Report.UnitBean;

public class UnitAdapter extends BaseAdapter {

    private List<UnitBean> units;
    private Context context;

    public UnitAdapter(Context context) {
        this.context = context;
        this.units = new ArrayList<>();
    }

    public void setUnits(List<UnitBean> units) {
        if (units == null) {
            units = new ArrayList<>();
        }

        this.units = units;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // units is never null, since the constructor and setUnits both guarantee a list.
        return units.size();
    }

    public UnitBean getUnit(int position) {
        return units.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getUnit(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);

        ItemTextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (ItemTextBinding) holder.getBinding();
        }

        UnitBean unit = units.get(position);
        if (unit != null) {
            // String.valueOf turns the unit number into text whatever type getUnitSNum returns.
            binding.textView.setText(String.valueOf(unit.getUnitSNum()));
        }

        // Pending binding work is run now, before the row is returned to the ListView, rather than
        // on the next frame.
        binding.executePendingBindings();

        return convertView;
    }

}
