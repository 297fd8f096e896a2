/*
 * Feeds a list widget with one text row per CustInfoBean, showing its customer name. The custInfos
 * list is never null: both constructors and setCustInfos turn a null argument into a new empty
 * list. setCustInfos swaps in the whole list and calls notifyDataSetChanged, so the widget asks
 * getCount and getView again. Each row view is inflated once and then reused, with its holder kept
 * in the view tag.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.util.CommonUtils;

public class CustInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's own list reference. Edits the caller makes to that list reach the widget
     * only after notifyDataSetChanged.
     */
    private List<CustInfoBean> custInfos;


    public CustInfoAdapter(Context context) {
        this(context, null);
    }

    public CustInfoAdapter(Context context, List<CustInfoBean> beans) {
        this.context = context;
        this.custInfos = beans == null ? new ArrayList<>() : beans;
    }

    public void setCustInfos(List<CustInfoBean> custInfos) {
        this.custInfos = custInfos == null ? new ArrayList<>() : custInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(custInfos) ? 0 : custInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getCustInfoAt(position);
    }

    public CustInfoBean getCustInfoAt(int position) {
        // Returns null instead of throwing when CommonUtils.isListEmpty reports the list empty. A
        // non-empty list with an out-of-range position still throws from List.get.
        return CommonUtils.isListEmpty(custInfos) ? null : custInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers should identify a row by its position or by
        // getCustInfoAt.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustInfoHolder holder = null;
        // A fresh row inflates the layout and lets xUtils fill the holder's annotated field. A
        // recycled convertView gets the same holder back from its tag, so findViewById-style
        // lookup happens once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custinfo_item, null);
            holder = new CustInfoHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CustInfoHolder) convertView.getTag();
        }
        CustInfoBean item = custInfos.get(position);
        if (item != null) {
            holder.text.setText(item.getCustName());
        }

        return convertView;
    }

    class CustInfoHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
