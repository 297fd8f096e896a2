/*
 * Shows a customer's incident reports (报事) as a RecyclerView list, one card per CustomerReporting
 * with thirteen labelled fields covering the report, its dispatch and its completion. Pages are
 * appended with addReportings, which refreshes the whole list; nothing in this class replaces or
 * clears it. Binding writes each field as a fixed label and the value, or 无 when
 * CommonUtils.isStringEmpty reports the value empty. The report number is handed together with the
 * incident level to CommonUtils.buildStars, and that result is shown instead.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事adapter
 */
public class ReportingAdapter extends RecyclerView.Adapter<ReportingAdapter.ReportingViewHolder> {

    private Context context ;
    /**
     * Null until the first addReportings call creates it.
     */
    private List<CustomerReporting> reportings ;

    /**
     * Keeps only the context, which is used to inflate item_reporting for new rows.
     */
    public ReportingAdapter(Context context){
        this.context = context ;
    }

    /**
     * A null page counts as empty; the list is still created if needed and the view refreshed.
     * Example: pages of 20 and 3 items give 23 rows, in arrival order.
     */
    public void addReportings(List<CustomerReporting> reportings){
        if (reportings == null)
            reportings = new ArrayList<>() ;

        if (this.reportings == null)
            this.reportings = new ArrayList<>() ;

        this.reportings.addAll(reportings) ;

        notifyDataSetChanged();
    }

    @Override
    public ReportingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reporting,parent, false));
    }

    @Override
    public void onBindViewHolder(ReportingViewHolder holder, int position) {
        // Null entries are skipped and none of the row's fields are set.
        final CustomerReporting reporting = reportings.get(position) ;
        if (reporting == null)
            return;

        // 报事类别
        holder.typeNameText.setText("报事类别: " + (CommonUtils.isStringEmpty(reporting.getTypeName())
                ? "无" : reporting.getTypeName()));

        // 报事区域
        holder.incidentPlaceText.setText("报事区域: " + (CommonUtils.isStringEmpty(reporting.getIncidentPlace())
                ? "无" : reporting.getIncidentPlace()));

        // 事故id
        holder.incidentNumText.setText("报事编号: " + (CommonUtils.isStringEmpty(reporting.getIncidentNum())
                ? "无" : CommonUtils.buildStars(reporting.getIncidentNum(),reporting.getIncidentLevel())));

        // 事故日期
        holder.incidentDateText.setText("报事时间: " + (CommonUtils.isStringEmpty(reporting.getIncidentDate())
                ? "无" : reporting.getIncidentDate()));

        // 事故描述
        holder.incidentContentText.setText("报事内容: " + (CommonUtils.isStringEmpty(reporting.getIncidentContent())
                ? "无" : reporting.getIncidentContent()));

        // 派工类别
        holder.dispTypeNameText.setText("派工类别: " + (CommonUtils.isStringEmpty(reporting.getDispTypeName())
                ? "无" : reporting.getDispTypeName()));

        // 派工/协调单
        holder.coordinateNumText.setText("派工/协调单: " + (CommonUtils.isStringEmpty(reporting.getCoordinateNum())
                ? "无" : reporting.getCoordinateNum()));

        // 派工人
        holder.dispManText.setText("派工人: " + (CommonUtils.isStringEmpty(reporting.getDispMan())
                ? "无" : reporting.getDispMan()));

        // 派工时间
        holder.dispDateText.setText("派工时间: " + (CommonUtils.isStringEmpty(reporting.getDispDate())
                ? "无" : reporting.getDispDate()));

        // 处理人
        holder.dealManText.setText("处理人: " + (CommonUtils.isStringEmpty(reporting.getDealMan())
                ? "无" : reporting.getDealMan()));

        // 完结时间
        holder.mainEndDateText.setText("完结时间: " + (CommonUtils.isStringEmpty(reporting.getMainEndDate())
                ? "无" : reporting.getMainEndDate()));

        // 费用
        holder.dueAmountText.setText("费用: " + (CommonUtils.isStringEmpty(reporting.getDueAmount())
                ? "无" : reporting.getDueAmount()));

        // 完结人
        holder.finishUserText.setText("完结人: " + (CommonUtils.isStringEmpty(reporting.getFinishUser())
                ? "无" : reporting.getFinishUser()));
    }

    /**
     * Goes through CommonUtils.isListEmpty before size(), so the count is 0 whenever that check
     * reports the list empty.
     */
    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(reportings) ? 0 : reportings.size();
    }

    /**
     * Inner holder that looks up the thirteen TextViews once per inflated row. Each id must exist
     * in item_reporting, since binding calls setText on every field.
     */
    class ReportingViewHolder extends RecyclerView.ViewHolder{

        TextView typeNameText ;
        TextView incidentPlaceText ;
        TextView incidentNumText ;
        TextView incidentDateText ;
        TextView incidentContentText ;
        TextView dispTypeNameText ;
        TextView coordinateNumText ;
        TextView dispManText ;
        TextView dispDateText ;
        TextView dealManText ;
        TextView mainEndDateText ;
        TextView dueAmountText ;
        TextView finishUserText ;

        public ReportingViewHolder(View itemView) {
            super(itemView);

            typeNameText = (TextView) itemView.findViewById(R.id.tvTypeName);
            incidentPlaceText = (TextView) itemView.findViewById(R.id.tvIncidentPlace);
            incidentNumText = (TextView) itemView.findViewById(R.id.tvIncidentNum);
            incidentDateText = (TextView) itemView.findViewById(R.id.tvIncidentDate);
            incidentContentText = (TextView) itemView.findViewById(R.id.tvIncidentContent);
            dispTypeNameText = (TextView) itemView.findViewById(R.id.tvDispTypeName);
            coordinateNumText = (TextView) itemView.findViewById(R.id.tvCoordinateNum);
            dispManText = (TextView) itemView.findViewById(R.id.tvDispMan);
            dispDateText = (TextView) itemView.findViewById(R.id.tvDispDate);
            dealManText = (TextView) itemView.findViewById(R.id.tvDealMan);
            mainEndDateText = (TextView) itemView.findViewById(R.id.tvMainEndDate);
            dueAmountText = (TextView) itemView.findViewById(R.id.tvDueAmount);
            finishUserText = (TextView) itemView.findViewById(R.id.tvFinishUser);
        }
    }
}
