/*
 * Adapts a list of BuildBean entries for an AdapterView, drawing each entry as one text row that
 * shows its build name. setBuildList swaps the backing list and asks the view to redraw. After
 * that, getCount, getItem and getView all read that list by position. getView recycles rows by
 * keeping each row's data binding inside a BaseViewHolder stored as the view's tag.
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
import tw.pelrolio.android.bean.Report.BuildBean;

public class BuildSelectAdapter extends BaseAdapter {

    private Context context;
    private List<BuildBean> buildList;

    public BuildSelectAdapter(Context context) {
        this.context = context;
        buildList = new ArrayList<>();
    }

    public void setBuildList(List<BuildBean> buildList) {
        // A null list becomes an empty one, so getCount and getView never see null. Any other list
        // is kept by reference, so later changes by the caller show only after another notify.
        this.buildList = buildList == null ? new ArrayList<BuildBean>() : buildList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buildList.size();
    }

    @Override
    public Object getItem(int position) {
        return getBuild(position);
    }

    public BuildBean getBuild(int position) {
        return buildList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater.from(context).inflate(R.layout.item_report_build_select, null);
        ItemTextBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_build_select, parent,
                    false);
            BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            convertView = binding.getRoot();
            // The tag lets the else branch below recover the binding from a recycled row without
            // inflating again.
            convertView.setTag(viewHolder);
        } else {
            BaseViewHolder baseViewHolder = (BaseViewHolder) convertView.getTag();
            binding = (ItemTextBinding) baseViewHolder.getBinding();
        }
        BuildBean bean = buildList.get(position);
        // A null entry still gets a row, with empty text.
        if (bean != null) {
            binding.textView.setText(bean.getBuildName());
        } else {
            binding.textView.setText("");
        }
        binding.executePendingBindings();
        return convertView;
    }
}
