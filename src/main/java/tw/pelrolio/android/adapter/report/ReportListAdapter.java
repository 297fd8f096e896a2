/*
 * Shows report entries as RecyclerView cards, each with a number, an indoor or public-area badge,
 * the room or area, the category and the reserve date. Data arrives through setData, which
 * replaces the list, or addData, which appends to it. onCreateViewHolder and onBindViewHolder
 * delegate to inflateReportHolder and bindReport. Clicks on a card body or its contact icon are
 * not resolved here: the view carries its adapter position as a tag and goes to
 * ReportClickListener, whose handler can turn that tag back into a bean with getItemAt.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<ReportBean> items;
    private ReportClickListener listener;

    public interface ReportClickListener {
        void click(View view);
    }

    public ReportListAdapter(Context context, ReportClickListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    public void setData(List<ReportBean> list) {
        // setData keeps the caller's list reference, so a later addData appends into that same
        // list object.
        items = (list == null ? new ArrayList<ReportBean>() : list);
        notifyDataSetChanged();
    }

    public void addData(List<ReportBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // Appending and then calling notifyDataSetChanged rebinds every row, not only the new
        // ones; a null argument adds nothing but still triggers the refresh.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public ReportBean getItemAt(int position) {
        // Returns null instead of throwing when the position is at or past the end, e.g. position
        // 5 with 5 items.
        return (items == null || items.size() <= position) ? null : items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReport((ReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateReportHolder(parent, viewType);
    }

    public ReportViewHolder inflateReportHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_report_rob_single, parent, false);
        return new ReportViewHolder(root);
    }

    public void bindReport(ReportViewHolder holder, int position) {
        ReportBean bean = items.get(position);
        if (bean != null) {
            // Each text field is a label prefix plus the bean value, with a fixed fallback word
            // when CommonUtils.isStringEmpty reports the value empty.
            String title = "报事编号:" + (CommonUtils.isStringEmpty(bean.getIncidentNum()) ? "无" : bean.getIncidentNum());
            holder.titleView.setText(title);
            // Only an exact match of the incident place with this string selects the indoor badge
            // and the room number; any other value, null included, gets the public-area badge and
            // the regional place. Both branches set text, colour and background, so a recycled
            // holder never keeps the other style.
            if ("业主权属".equals(bean.getIncidentPlace())) {
                holder.typeView.setText("户内");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                holder.typeView.setBackgroundResource(R.drawable.report_type_indoor);
                String roomSign = "房屋编号:" + (CommonUtils.isStringEmpty(bean.getRoomSign()) ? "无" : bean.getRoomSign());
                holder.areaView.setText(roomSign);
            } else {
                holder.typeView.setText("公区");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                holder.typeView.setBackgroundResource(R.drawable.report_type_public);
                String regionalPlace = "公共区域:" + (CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "无" : bean.getRegionalPlace());
                holder.areaView.setText(regionalPlace);
            }
            String type = "报事类别:" + (CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "无" : bean.getBigTypeName());
            holder.reportTypeView.setText(type);
            String date = "预约时间:" + (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "无" : bean.getReserveDate());
            holder.timeView.setText(date);

            // The tag is the adapter position at bind time; the listener receives only the view,
            // so this position is how it finds the bean.
            holder.contactIcon.setTag(position);
            holder.contactIcon.setOnClickListener(this);
            holder.mainContent.setTag(position);
            holder.mainContent.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // This adapter is the one OnClickListener for every row, and it passes each click from the
        // two tagged views to the listener given at construction.
        listener.click(v);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainContent;
        public final TextView titleView;
        public final TextView typeView;
        public final TextView areaView;
        public final TextView reportTypeView;
        public final TextView timeView;
        public final ImageView contactIcon;

        public ReportViewHolder(View root) {
            super(root);
            // Views are looked up once per holder so that binding only sets values; the casts
            // require these ids to exist with these widget types in item_report_rob_single.
            mainContent = (LinearLayout) root.findViewById(R.id.main_content);
            titleView = (TextView) root.findViewById(R.id.tv_title);
            typeView = (TextView) root.findViewById(R.id.tv_type);
            areaView = (TextView) root.findViewById(R.id.tv_report_area);
            reportTypeView = (TextView) root.findViewById(R.id.tv_report_type);
            timeView = (TextView) root.findViewById(R.id.tv_time);
            contactIcon = (ImageView) root.findViewById(R.id.iv_contact);
        }
    }
}
