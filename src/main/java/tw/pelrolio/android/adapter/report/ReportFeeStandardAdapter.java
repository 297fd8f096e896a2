/*
 * Backs a ListView of fee standards that can be narrowed by a name search. Two lists are kept:
 * items is what the list shows, and allItems is the source that filterByName searches. When no
 * separate full list is given, both fields hold the same reference. setItems and setItemsWithExtra
 * replace both fields and refresh the view. filterByName rebuilds items from allItems on every
 * call, so successive searches do not stack. Each row's TextView is injected into a
 * FeeStandardViewHolder by xUtils once, and the row is then reused through its view tag.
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
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportFeeStandardAdapter extends BaseAdapter {

    private Context context;
    private List<ReportFeeStandardSettingBean> items;
    private List<ReportFeeStandardSettingBean> allItems;

    public ReportFeeStandardAdapter(Context context) {
        this(context, null);
    }

    public ReportFeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> items) {
        this(context,items,null);
    }

    public ReportFeeStandardAdapter(Context context, List<ReportFeeStandardSettingBean> items,
                                    List<ReportFeeStandardSettingBean> allItems) {
        this.context = context;

        // A null list becomes an empty one, so getCount, getView and filterByName always have a
        // list to work with.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (allItems == null) {
            // Without a separate full list, the shown list also serves as the search source, and
            // both fields then refer to the same object.
            allItems = items;
        }

        this.items = items;
        this.allItems = allItems;
    }

    public void setItems(List<ReportFeeStandardSettingBean> feeStandards) {
        setItemsWithExtra(feeStandards,null);
    }

    public void setItemsWithExtra(List<ReportFeeStandardSettingBean> feeStandards,
                                  List<ReportFeeStandardSettingBean> allFeeStandards) {
        if (feeStandards == null) {
            feeStandards = new ArrayList<>();
        }

        if (allFeeStandards == null) {
            allFeeStandards = feeStandards;
        }

        // items starts as feeStandards and allItems as allFeeStandards (feeStandards when none is
        // given). filterByName later replaces only items, so allItems keeps the full set between filters.
        this.items = feeStandards;
        this.allItems = allFeeStandards;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getFeeStandard applies the same emptiness check and returns null instead of indexing
        // into an empty list.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public ReportFeeStandardSettingBean getFeeStandard(int position) {
        return CommonUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFeeStandard(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeeStandardViewHolder feeStandardViewHolder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout parameters declared on the row's
            // root are not applied by the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_service_fee_standard_item, null);
            feeStandardViewHolder = new FeeStandardViewHolder();
            x.view().inject(feeStandardViewHolder, convertView);
            convertView.setTag(feeStandardViewHolder);
        } else {
            feeStandardViewHolder = (FeeStandardViewHolder) convertView.getTag();
        }

        ReportFeeStandardSettingBean feeStandard = items.get(position);
        if (feeStandard != null) {
            feeStandardViewHolder.nameView.setText(feeStandard.getStanName());
        }
        return convertView;
    }

    public void filterByName(String name) {
        // An empty query restores the full set by pointing items back at allItems itself, not at a
        // copy.
        if (CommonUtils.isStringEmpty(name)) {
            items = allItems;
        } else {
            List<ReportFeeStandardSettingBean> newItems = new ArrayList<>();
            for (ReportFeeStandardSettingBean item : allItems) {
                // Matching is a case-sensitive substring test: a query of "Water" keeps "Water
                // fee" but not "water fee".
                if (item.getStanName().contains(name)) {
                    newItems.add(item);
                }
            }
            items = newItems;
        }

        notifyDataSetChanged();
    }

    class FeeStandardViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }

}
