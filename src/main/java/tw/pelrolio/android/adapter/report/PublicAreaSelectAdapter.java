/*
 * Feeds a BaseAdapter-driven list or picker with public-area beans, one text row per bean showing
 * its regional place. setData swaps in the list and notifies observers. getView then builds or
 * reuses a data-bound row for each position.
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
import tw.pelrolio.android.binding.SelectTextBinding;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public class PublicAreaSelectAdapter extends BaseAdapter {
    private Context context;
    private List<ReportPublicAreaBean> items;

    public PublicAreaSelectAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setData(List<ReportPublicAreaBean> list) {
        // A null list becomes an empty one, so getCount and getView never see null; a non-null
        // list is kept as given, not copied.
        items = (list == null ? new ArrayList<ReportPublicAreaBean>() : list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectTextBinding binding;
        // A new row stores its binding inside a BaseViewHolder set as the view tag, so a recycled
        // convertView gives back the same SelectTextBinding without inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_area_name, parent, false);
            BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            binding = (SelectTextBinding) ((BaseViewHolder) convertView.getTag()).getBinding();
        }
        ReportPublicAreaBean bean = items.get(position);
        if (bean != null) {
            binding.selectText.setText(bean.getRegionalPlace());
        } else {
            binding.selectText.setText("");
        }
        return convertView;
    }
}
