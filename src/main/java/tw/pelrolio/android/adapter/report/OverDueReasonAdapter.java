/*
 * Lists ReportOverDueReasonBean entries by dictionary name for a ListView-style widget and narrows
 * them by a substring search. The constructor and setItems point both the visible and the full
 * list at the same list. filter then replaces only the visible list with a new subset, leaving the
 * full list as the source for the next search. Rows are built with the xUtils view injector, which
 * fills the holder's annotated field from the inflated layout.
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
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.util.CommonUtils;

public class OverDueReasonAdapter extends BaseAdapter {

    private Context context;

    private List<ReportOverDueReasonBean> items;

    private List<ReportOverDueReasonBean> allItems;

    public OverDueReasonAdapter(Context context) {
        this(context, null);
    }

    public OverDueReasonAdapter(Context context, List<ReportOverDueReasonBean> items) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        // Both fields refer to the same list until filter assigns a new one to items.
        this.items = items;
        this.allItems = items;
    }

    public void setItems(List<ReportOverDueReasonBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.allItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public ReportOverDueReasonBean getBean(int position) {
        // Returns null for a null or empty list instead of indexing; otherwise position must lie
        // within the list.
        return CommonUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * An empty key shows everything. Otherwise names containing key anywhere are kept, e.g. "due"
     * matches both "Overdue" and "due date".
     */
    public void filter(String key) {
        if (CommonUtils.isStringEmpty(key)) {
            items = allItems;
        } else {
            List<ReportOverDueReasonBean> selectedItems = new ArrayList<>();
            for (ReportOverDueReasonBean item : allItems) {
                if (item.getDictionaryName().contains(key)) {
                    selectedItems.add(item);
                }
            }
            items = selectedItems;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverDueReasonHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_over_due_reason_item, null);

            holder = new OverDueReasonHolder();
            // Fills label from the view with id tv_text before the holder is stored in the tag for
            // reuse.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);

        } else {
            holder = (OverDueReasonAdapter.OverDueReasonHolder) convertView.getTag();
        }

        ReportOverDueReasonBean bean = items.get(position);

        if (bean != null) {

            holder.label.setText(bean.getDictionaryName());

        }

        return convertView;
    }

    /**
     * Holder for one row; its label is set by injection rather than by lookups in this class.
     */
    class OverDueReasonHolder {

        @ViewInject(R.id.tv_text)
        public TextView label;

    }

}
