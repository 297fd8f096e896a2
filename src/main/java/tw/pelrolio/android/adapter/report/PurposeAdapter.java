/*
 * Offers PurposeBean entries as a ListView-style list of names that can be narrowed by prefix and
 * tapped. setItems supplies the shown list and the full list that filter searches. filter always
 * starts from that full list, so successive keys do not compound. Rows reuse their
 * FrameTextBinding through a BaseViewHolder in the view tag, and taps go to the listener given at
 * construction.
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
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.ui.Report.ReportLyLcActivity;
import tw.pelrolio.android.util.CommonUtils;

public class PurposeAdapter extends BaseAdapter {

    private Context context;
    private List<PurposeBean> items;
    private List<PurposeBean> allItems;
    private PurposeListener listener;

    /**
     * The activity is stored in a PurposeListener field, so ReportLyLcActivity must implement that
     * interface for this to compile.
     */
    public PurposeAdapter(Context context, ReportLyLcActivity listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.allItems = new ArrayList<>();
    }

    /**
     * A null data list becomes empty; allItems is stored as given for filter.
     */
    public void setItems(List<PurposeBean> data, List<PurposeBean> allItems) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.items = data;
        this.allItems = allItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when filter changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameTextBinding binding;
        // Only a new row is inflated and tagged with its holder; a recycled row's binding is read
        // back from its tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
            binding = (FrameTextBinding) holder.getBinding();
        }
        final PurposeBean bean = items.get(position);
        if (bean != null) {
            binding.textText.setText(bean.getName());
            // Set on each bind so a reused row reports the bean it now shows.
            binding.textText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(bean);
                }
            });
        }
        return convertView;
    }

    /**
     * An empty key restores the full list. Otherwise only names starting with key are kept,
     * case-sensitive: "Re" keeps "Repair" but not "Area".
     */
    public void filter(String key) {
        if (CommonUtils.isStringEmpty(key)) {
            items = allItems;
        } else {
            List<PurposeBean> selectedItems = new ArrayList<>();
            for (PurposeBean item : allItems) {
                if (item.getName().startsWith(key)) {
                    selectedItems.add(item);
                }
            }
            items = selectedItems;
        }
        notifyDataSetChanged();
    }

    public interface PurposeListener {
        void onclick(PurposeBean bean);

    }
}
