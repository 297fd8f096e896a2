/*
 * Feeds a BaseAdapter list of public areas and narrows it by text search. The shown list items and
 * the full list allItems start as the same object. filter either points items back at allItems or
 * builds a new list of matches, and setData resets both. getView inflates rows whose TextView is
 * filled by xUtils view injection.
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
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Public-area list with a text search. items is what the list shows; allItems is the full list that
 * filter searches.
 */
public class ReportPublicAreaAdapter extends BaseAdapter {
    private Context context;
    private List<ReportPublicAreaBean> items;
    private List<ReportPublicAreaBean> allItems;

    public ReportPublicAreaAdapter(Context context, List<ReportPublicAreaBean> items) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        // Both fields point at one list, so an unfiltered adapter shows the full list and uses the
        // caller's list object directly.
        allItems = items;
    }

    public void setData(List<ReportPublicAreaBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        // Replacing the data drops any active filter: until filter runs again, the whole new list
        // is shown.
        allItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (CommonUtils.isListEmpty(items) ? 0 : items.size());
    }

    public ReportPublicAreaBean getItemAt(int position) {
        // Returns null only for an empty list; an out-of-range position on a non-empty list still
        // throws from List.get.
        return (CommonUtils.isListEmpty(items) ? null : items.get(position));
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublicAreaViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_public_area_item, null);
            holder = new PublicAreaViewHolder();
            // xUtils fills placeText from its @ViewInject id inside the inflated row, so the
            // holder needs no findViewById.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PublicAreaViewHolder) convertView.getTag();
        }
        ReportPublicAreaBean bean = items.get(position);
        if (bean != null) {

            holder.placeText.setText(bean.getRegionalPlace());
        }
        return convertView;
    }

    class PublicAreaViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView placeText;
    }

    /**
     * 搜索公区信息
     */
    public void filter(String text) {
        if (CommonUtils.isStringEmpty(text)) {
            this.items = this.allItems;
        } else {
            List<ReportPublicAreaBean> beanList = new ArrayList<>();
            for (ReportPublicAreaBean reportPublicAreaBean : allItems) {
                String place = reportPublicAreaBean.getRegionalPlace();
                // A case-sensitive substring match on the regional place: with the places North
                // Lobby and South Gate, the text Lobby keeps only the first.
                if (place.contains(text)) {
                    beanList.add(reportPublicAreaBean);
                }
            }
            this.items = beanList;
        }
        notifyDataSetChanged();
    }
}
