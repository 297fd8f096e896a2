/*
 * Feeds a RecyclerView from a list of AnnualHolidayBean rows. Every row uses the one
 * item_leave_record layout, and the type fixed at construction picks which of its three sections
 * is shown and filled from the bean: annual leave, leave record or performance. Callers replace
 * the list with setHolidays or extend it with appendHolidays, and both refresh the whole list. A
 * type other than 0, 1 or 2 leaves the views as they were inflated.
 */
package tw.pelrolio.android.adapter.leaverecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.HolidayDetailBinding;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.util.CommonUtils;

public class LeaveRecordAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Starts empty in the constructor and is later replaced by setHolidays or extended by
     * appendHolidays. A null element is allowed and is skipped when binding.
     */
    private List<AnnualHolidayBean> holidays;
    //0 是假期详情 1请假记录 2绩效考察
    private int type;

    /**
     * The type is fixed here for the adapter's whole life, so every row shows the same section.
     */
    public LeaveRecordAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        holidays = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to it show up at the next bind. A null argument becomes an empty list, which gives zero
     * rows.
     */
    public void setHolidays(List<AnnualHolidayBean> holidays) {
        if (null == holidays) {
            holidays = new ArrayList<>();
        }
        this.holidays = holidays;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place. Because setHolidays keeps the caller's list, appending
     * after it also grows that same caller-owned list. A null argument adds nothing but still
     * refreshes the view.
     */
    public void appendHolidays(List<AnnualHolidayBean> holidays) {
        if (null == holidays) {
            holidays = new ArrayList<>();
        }
        if (this.holidays == null) {
            this.holidays = new ArrayList<>();
        }
        this.holidays.addAll(holidays);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, and the holder keeps the binding so
        // onBindViewHolder can cast it back.
        HolidayDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_leave_record, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always stores a HolidayDetailBinding in the
        // holder.
        HolidayDetailBinding binding = (HolidayDetailBinding) holder.getBinding();
        AnnualHolidayBean bean = holidays.get(position);
        // A null bean is skipped, so the row keeps the texts from its previous bind.
        if (bean != null) {
            switch (type) {
                case 0:// 假期详情
                    // Each case shows only its own section of the shared item layout and hides the
                    // other two.
                    binding.annualHolidayLayout.setVisibility(View.VISIBLE);
                    binding.leaveRecordLayout.setVisibility(View.GONE);
                    binding.performanceLayout.setVisibility(View.GONE);
                    binding.nameText.setText(bean.getName());
                    binding.holidayDateText.setText(bean.getEntryDate());
                    binding.holidayWorkyearText.setText("工作年限" + bean.getYears() + "年");
                    // The usage rate is the rested days divided by the rested plus remaining days,
                    // then multiplied by 100.
                    binding.holidayUseText.setText("年假使用率" + bean.getRestDay() / (bean.getRestDay() + bean.getLeaveDay()) * 100 + "%");
                    // Day counts are turned into hours at 24 per day. The usable total is rested
                    // plus remaining days, so 3 rested and 2 remaining days give 5 × 24, that is
                    // 120 hours.
                    binding.holidayUsableText.setText("可休" + ((bean.getRestDay() + bean.getLeaveDay()) * 24) + "小时");
                    binding.holidayUsedText.setText("已休" + bean.getRestDay() * 24 + "小时");
                    binding.holidayLeftText.setText("假期剩余" + bean.getLeaveDay() * 24 + "小时");
                    break;

                case 1:// 请假记录
                    binding.annualHolidayLayout.setVisibility(View.GONE);
                    binding.leaveRecordLayout.setVisibility(View.VISIBLE);
                    binding.performanceLayout.setVisibility(View.GONE);
                    binding.leaveTypeText.setText(bean.getBType());
                    // The start and end times are joined with a tilde into one range text.
                    binding.leaveDateText.setText(bean.getStartTime() + "~" + bean.getEndTime());
                    binding.leaveUseText.setText("请假" + bean.getLeaveDay() + "天");
                    break;

                case 2:// 绩效考察
                    binding.annualHolidayLayout.setVisibility(View.GONE);
                    binding.leaveRecordLayout.setVisibility(View.GONE);
                    binding.performanceLayout.setVisibility(View.VISIBLE);
                    binding.performanceDateText.setText(bean.getCheckDate());
                    binding.typePunishText.setText(bean.getDictionaryName());
                    binding.checkerNameText.setText("考核人  " + bean.getCheckUser());
                    binding.salaryDateText.setText("计入工资  " + bean.getSalaryMonth());
                    // Only the modes "score" and "money" are handled, and for any other mode the
                    // three reward texts keep their previous values. The measure not in use is
                    // shown as 0, so a row never shows both an amount and a score.
                    if (bean.getRewardsMode().equals("score")) {//分数
                        binding.performanceTypeText.setText("奖惩方式:分数");
                        binding.performanceMoneyText.setText("奖惩金额:" + 0 + "元");
                        binding.performanceScoreText.setText("奖惩分数:" + bean.getBaseValue() + "分");
                    } else if (bean.getRewardsMode().equals("money")) {//金额
                        binding.performanceTypeText.setText("奖惩方式:金额");
                        binding.performanceMoneyText.setText("奖惩金额:" + bean.getBaseValue() + "元");
                        binding.performanceScoreText.setText("奖惩分数:" + 0 + "分");
                    }

                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(holidays) ? 0 : holidays.size();
    }

}
