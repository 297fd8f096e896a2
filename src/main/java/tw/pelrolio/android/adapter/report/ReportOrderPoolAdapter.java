/*
 * Renders a pool of ReportBean work orders in a RecyclerView. Each row shows a starred title,
 * content, a place style, a category, a time line and a complaint badge. The list can be replaced
 * with setReports or extended with appendReports. Row creation and binding forward to createHolder
 * and bindHolder. Taps on the row body select the order, and taps on the contact image ask to call
 * its phone, both through the optional ReportOrderListener.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ReportItemBinding;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportOrderPoolAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Kept by reference, so appendReports adds into the list passed to the constructor or
     * setReports.
     */
    private List<ReportBean> reports;

    private ReportOrderListener listener;

    @SuppressLint("")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReportOrderPoolAdapter(Context context, List<ReportBean> reports, ReportOrderListener listener) {
        this.context = context;
        // Null becomes an empty list so appending and counting work from the start.
        this.reports = reports == null ? new ArrayList<>() : reports;
        this.listener = listener;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated as the generic binding type; bindHolder relies on it being a ReportItemBinding
        // when it casts.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_report_order_pool,
                parent,
                false
        );

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("")
    public void bindHolder(BaseViewHolder holder, int position) {

        final ReportBean report = reports.get(position);

        ReportItemBinding binding = (ReportItemBinding) holder.getBinding();

        if (report != null) {

            // Without an incident number the title is blank; otherwise buildStars combines the
            // number with the incident level.
            binding.titleText.setText(CommonUtils.isStringEmpty(report.getIncidentNum())
                    ? ""
                    : CommonUtils.buildStars("" + report.getIncidentNum(), report.getIncidentLevel()));

            binding.reportContentText.setText("" + report.getIncidentContent());
            binding.typeText.setText(report.getIncidentPlace());
            // The incident place selects one of two styles: text colour, badge background and
            // which fields fill the area line.
            if ("".equals(report.getIncidentPlace())) {
                binding.typeText.setTextColor(ContextCompat.getColor
                        (this.context, R.color.text_blue));
                binding.typeText.setBackgroundResource(R.drawable.report_type_indoor);
                // Area text joins the room sign and the paid service type, with
                // colorParenthesisPart applying the red colour resource to part of it.
                binding.reportAreaText.setText(CommonUtils.colorParenthesisPart(
                        ""
                                + report.getRoomSign() + ""
                                + report.getPaidServiceType() + "", R.color.text_red));
            } else {
                binding.typeText.setTextColor(ContextCompat.getColor
                        (this.context, R.color.text_yellow));
                binding.typeText.setBackgroundResource(R.drawable.report_type_public);
                // Regional place, or nothing when it is empty.
                binding.reportAreaText.setText("" + (CommonUtils.isStringEmpty(report.getRegionalPlace())
                        ? ""
                        : report.getRegionalPlace()) + "");
            }

            binding.reportTypeText.setText("" + (CommonUtils.isStringEmpty(report.getBigTypeName())
                    ? ""
                    : report.getBigTypeName()) + "");
            // The VERSION_TYPE string resource picks which of two labels precedes the reserve
            // date; an empty date leaves only the label.
            if (!x.app().getString(R.string.VERSION_TYPE).equals("")
                    && !x.app().getString(R.string.VERSION_TYPE).equals("")) {
                binding.timeText.setText("要求处理时间:"
                        + (CommonUtils.isStringEmpty(report.getReserveDate()) ? "" : report.getReserveDate()));
            } else {
                binding.timeText.setText("预约处理时间:"
                        + (CommonUtils.isStringEmpty(report.getReserveDate()) ? "" : report.getReserveDate()));
            }

            // INVISIBLE rather than GONE keeps the badge's space, so the row layout is the same
            // with or without a complaint.
            binding.complaintsText.setVisibility(report.getIsTouSu() == 1 ? View.VISIBLE : View.INVISIBLE);

            // Both click handlers check listener at click time, so with a null listener taps do
            // nothing.
            binding.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrderSelect(report);
                    }
                }
            });

            binding.contactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.callContact(report.getPhone());
                    }
                }
            });

        }

        // Applies the new values now instead of on the next frame, so a recycled row does not
        // briefly show the previous order.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    public void appendReports(List<ReportBean> reports) {
        // Null adds nothing. Otherwise entries go after the existing ones, e.g. 10 shown plus 5
        // gives 15, and the whole list is redrawn.
        reports = reports == null ? new ArrayList<>() : reports;
        this.reports.addAll(reports);
        this.notifyDataSetChanged();
    }

    public void setReports(List<ReportBean> reports) {
        this.reports = reports == null ? new ArrayList<>() : reports;
        this.notifyDataSetChanged();
    }

    public interface ReportOrderListener {

        void callContact(@Nullable String phone);

        void onOrderSelect(@Nullable ReportBean bean);

    }

}
