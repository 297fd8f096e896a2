/*
 * Supplies three fixed outbound-operation labels to a ListView or spinner-style widget. The
 * constructor fills the list once, and it does not change afterwards. getView inflates item_select
 * through data binding the first time a row is needed. It keeps the binding in a BaseViewHolder
 * stored as the row's tag, so recycled rows reuse that binding instead of inflating again.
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
import tw.pelrolio.android.binding.FrameTextBinding;

public class OperationTypeAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public OperationTypeAdapter(Context context) {
        this.context = context;
        // Labels are added in this order, so positions 0, 1 and 2 map to them one to one, and
        // getOperation relies on that order to turn a selection back into its label.
        items = new ArrayList<>();
        items.add("领料出库");
        items.add("调拨出库");
        items.add("盘亏出库");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getOperation(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getOperation(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameTextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            // The holder was attached as the tag when the row was first inflated, so this cast
            // expects every convertView to have been created by this adapter.
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding=(FrameTextBinding)holder.getBinding();
        }
        binding.textText.setText(items.get(position));
        return convertView;
    }

}
