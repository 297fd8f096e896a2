/*
 * Shows report types in a RecyclerView as one button each, and passes the tapped JhReportTypeBean
 * to an OnItemClickListener. Data enters through the constructor or setItems, and both replace a
 * null list with an empty one. onCreateViewHolder and onBindViewHolder delegate to the public
 * createItemViewHolder and bindViewHolder. Those inflate item_report_type_select and wire each
 * button's click to the listener with the bean bound at that position.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportTypeBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<JhReportTypeBean>items;
    private List<ReportTypeBean> typeItems;
    private OnItemClickListener listener;

    public ReportTypeAdapter(Context context, OnItemClickListener listener) {
        this(context, listener, null);
    }

    public ReportTypeAdapter(Context context, OnItemClickListener listener, List<JhReportTypeBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        this.context = context;
        this.listener = listener;

        this.items = items;
        this.typeItems = new ArrayList<>();

        notifyDataSetChanged();
    }

    public void setItems(List<JhReportTypeBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Replacing the list and then calling notifyDataSetChanged rebinds every visible button,
        // so none keeps a label from the old data.
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ReportTypeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's RecyclerView layout
        // parameters, while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_type_select, parent, false);
        return new ReportTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         bindViewHolder((ReportTypeViewHolder) holder, position);
    }

    public void bindViewHolder(final ReportTypeViewHolder viewHolder, final int position) {
        // The bean is captured as final at bind time, so a click reports the item that was bound
        // to that holder. Each rebind replaces the button's click listener.
        final JhReportTypeBean type = items.get(position);
        if (type != null) {

            viewHolder.button.setText(type.getTypeName());
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener, taps are simply ignored.
                    if (listener != null) {
                        listener.OnItemClick(type);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(JhReportTypeBean type);
    }

    public static class ReportTypeViewHolder extends RecyclerView.ViewHolder {
        public final Button button;

        public ReportTypeViewHolder(View itemView) {
            super(itemView);
            // The button is looked up once per holder, so bindViewHolder never searches the view
            // tree.
            button = (Button)itemView.findViewById(R.id.btn_item);
        }
    }

}
