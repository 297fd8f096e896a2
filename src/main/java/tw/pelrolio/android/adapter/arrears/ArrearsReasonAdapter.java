/*
 * Supplies the rows of a spinner-style list of arrears reasons. Each row is a single text label
 * that xUtils view injection finds through the ViewInject annotation. The label shows the reason's
 * type name and carries its type code as the view tag.
 */
package tw.pelrolio.android.adapter.arrears;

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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;

/**
 * 拖欠原因列表
 */
public class ArrearsReasonAdapter extends BaseAdapter {

    private Context context;

    private List<ArrearsReasonBean> items;

    public ArrearsReasonAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsReasonBean> items) {
        // notifyDataSetInvalidated tells the attached view that the old data is no longer valid,
        // not just that it changed.
        this.items = items == null ? new ArrayList<ArrearsReasonBean>() : items;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getReason(position);
    }

    public ArrearsReasonBean getReason(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so a row's position is the only way to tell reasons apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReasonViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
            viewHolder = new ReasonViewHolder();
            // Injection fills the annotated label field from the inflated row, and it runs only
            // when a new row is created.
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReasonViewHolder) view.getTag();
        }
        ArrearsReasonBean item = items.get(i);
        if (item != null) {
            viewHolder.label.setText(item.getTypeName());
            // The type code is stored on the label's tag, so the code can be read back from the
            // row view without going to the list.
            viewHolder.label.setTag(item.getTypeCode());
        }
        return view;
    }

    class ReasonViewHolder {

        @ViewInject(R.id.tv_item)
        TextView label;
    }
}
