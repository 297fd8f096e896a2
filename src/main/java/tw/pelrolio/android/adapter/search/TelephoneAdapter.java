/*
 * Feeds a list widget with one text row per TelephoneBean, showing its mobile phone value. The
 * telephones list is never null: both constructors and setTelephones replace a null argument with
 * a new empty list. setTelephones swaps in the whole list and calls notifyDataSetChanged so the
 * widget re-reads count and rows. Each row view is inflated once and reused, with its holder kept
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
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.util.CommonUtils;

public class TelephoneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list reference directly. Changes the caller makes to it reach the screen
     * after notifyDataSetChanged.
     */
    private List<TelephoneBean> telephones;


    public TelephoneAdapter(Context context) {
        this(context, null);
    }

    public TelephoneAdapter(Context context, List<TelephoneBean> beans) {
        this.context = context;
        this.telephones = beans == null ? new ArrayList<>() : beans;
    }

    public void setTelephones(List<TelephoneBean> telephones) {
        this.telephones = telephones == null ? new ArrayList<>() : telephones;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(telephones) ? 0 : telephones.size();
    }

    @Override
    public Object getItem(int position) {
        return getTelephoneAt(position);
    }

    public TelephoneBean getTelephoneAt(int position) {
        // Gives null rather than throwing when CommonUtils.isListEmpty reports no data. An
        // out-of-range position on a non-empty list still throws from List.get.
        return CommonUtils.isListEmpty(telephones) ? null : telephones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so click handling should look items up by position with
        // getTelephoneAt.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TelephoneHolder holder = null;
        // A first-time row inflates its layout and has xUtils fill the holder field. A recycled
        // convertView gets its holder back from the tag, so injection runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_telephone_item, null);
            holder = new TelephoneHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TelephoneHolder) convertView.getTag();
        }
        TelephoneBean item = telephones.get(position);
        if (item != null) {
            holder.text.setText(item.getMobilePhone());
        }

        return convertView;
    }

    class TelephoneHolder {
        @ViewInject(R.id.tv_text)
        public TextView text;
    }
}
