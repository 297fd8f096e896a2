/*
 * Renders report warnings as data-bound cards in a RecyclerView and passes a tapped card's bean to
 * an OnWarningClickListener. setWarnings replaces the list and addWarnings appends to it, and both
 * refresh every row. The field starts null, so setWarnings has to run before addWarnings gives it
 * a list to append to. bindViewHolder formats each field as a label plus a value, using a fixed
 * placeholder for empty values. limitType, set through setLimitType, picks which time limit the
 * overtime line shows.
 */
package tw.pelrolio.android.adapter.report;

import static tw.pelrolio.android.util.CommonUtils.buildStars;
import static tw.pelrolio.android.util.CommonUtils.isStringEmpty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.TaskDetailBinding3;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.util.CommonUtils;

public class WarningAdapter extends RecyclerView.Adapter {

    private List<ReportWarningBean> warnings;
    private OnWarningClickListener listener;
    /**
     * limitType 1 shows getDispLimit, 2 shows getDealLimit, 3 shows a fixed 0 and 4 shows
     * getReplyLimit. Any other value leaves the overtime text as it was.
     */
    private int limitType = 1;
    private Context context;

    public WarningAdapter(Context context, OnWarningClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Nothing is refreshed here, so rows that are already bound keep the old limit until they are
     * rebound.
     */
    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setWarnings(List<ReportWarningBean> warnings) {
        if (warnings == null) {
            warnings = new ArrayList<>();
        }

        this.warnings = warnings;

        notifyDataSetChanged();
    }

    public void addWarnings(List<ReportWarningBean> warnings) {
        if (warnings == null) {
            warnings = new ArrayList<>();
        }

        // New items are appended to the list object last passed to setWarnings, so the caller's
        // list grows as well.
        this.warnings.addAll(warnings);

        // The whole list is invalidated, not just the appended range, so every visible card is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TaskDetailBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_warning, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        TaskDetailBinding3 binding = (TaskDetailBinding3) viewHolder.getBinding();

        // Declared final so the click listener created below can capture this warning.
        final ReportWarningBean warning = warnings.get(position);
        if (warning != null) {

            binding.reportNameText.setText("项目名称: " + warning.getCommName());

            // 报事编号
            binding.reportSignText.setText(
                    isStringEmpty(warning.getIncidentNum())
                    ? "报事编号: 无"
                    : buildStars("报事编号: " + warning.getIncidentNum(), warning.getIncidentLevel()));

            // 报事来源
            binding.reportSourceText.setText("报事来源: " + (isStringEmpty(warning.getIncidentSource()) ? "无" : warning.getIncidentSource()));

            // 报事位置
            binding.reportPositionText.setText("报事位置: " + (isStringEmpty(warning.getIncidentPlace()) ? "无" : warning.getIncidentPlace()));

            // 报事内容
            binding.reportContextText.setText("报事内容: " + (isStringEmpty(warning.getIncidentContent()) ? "无" : warning.getIncidentContent()));

            // 报事类别
            binding.reportTypeText.setText("报事类别: " + (isStringEmpty(warning.getTypeName()) ? "无" : warning.getTypeName()));

            // 客户房屋名称/公区
            if ("户内".equals(warning.getIncidentPlace())) {
                // This branch runs only when the incident place equals the fixed indoor value. The
                // paid-service type goes inside full-width parentheses, and colorParenthesisPart
                // receives R.color.text_red for that part.
                binding.roomNumText.setText(
                        CommonUtils.colorParenthesisPart("报事房屋: " + (isStringEmpty(warning.getRoomSign()) ? "无" : warning.getRoomSign()) + "（" + warning.getPaidServiceType() + "）", R.color.text_red));
            } else {
                // Any other incident place, including null, shows the public-area name instead of
                // the room.
                binding.roomNumText.setText("公区名称: " + (isStringEmpty(warning.getRegionalPlace()) ? "无" : warning.getRegionalPlace()));
            }

            // 报事电话
            binding.reportPhoneText.setText("报事电话: " + (isStringEmpty(warning.getPhone()) ? "无" : warning.getPhone()));

            // 要求处理时间
            if (!x.app().getString(R.string.VERSION_TYPE).equals("huayu") &&
                    !x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
                // The VERSION_TYPE string resource picks the label. Two specific build values get
                // the booking-time wording and all others get the required-time wording, and both
                // show getReserveDate.
                binding.dealTimeText.setText("要求处理时间: " + (isStringEmpty(warning.getReserveDate()) ? "无" : warning.getReserveDate()));
            } else {
                binding.dealTimeText.setText("预约处理时间: " + (isStringEmpty(warning.getReserveDate()) ? "无" : warning.getReserveDate()));
            }

            // 责任人员
            binding.liableUserText.setText("责任人员: " + (isStringEmpty(warning.getDealMan()) ? "无" : warning.getDealMan()));

            // 工单状态
            binding.taskStateText.setText("工单状态: " + (isStringEmpty(warning.getIncidentDealStateName()) ? "无" : warning.getIncidentDealStateName()));

            // 是否投诉
            switch (warning.getIsTousu()) {
                // Only 1 shows yes; 0 and any other value show no.
                case 0:// 否
                    binding.complainText.setText("是否投诉: 否");
                    break;
                case 1:// 是
                    binding.complainText.setText("是否投诉: 是");
                    break;
                default:// 默认为否
                    binding.complainText.setText("是否投诉: 否");
                    break;
            }

            // 超时时限
            switch (limitType) {
                case 1:
                    binding.overtimeText.setText("超时时限：" + warning.getDispLimit() + "小时");
                    break;
                case 2:
                    binding.overtimeText.setText("超时时限：" + warning.getDealLimit() + "小时");
                    break;
                case 3:
                    // Type 3 always shows zero hours, whatever the bean holds.
                    binding.overtimeText.setText("超时时限：" + "0" + "小时");
                    break;
                case 4:
                    binding.overtimeText.setText("超时时限：" + warning.getReplyLimit() + "小时");
                    break;
            }

            // The whole card container is the tap target, and the listener receives the warning
            // captured at bind time.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(warning);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while warnings is still null, so no row is bound before the first setWarnings
        // call.
        return warnings == null || warnings.size() == 0 ? 0 : warnings.size();
    }

    public interface OnWarningClickListener {
        void onClick(ReportWarningBean warning);
    }

}
