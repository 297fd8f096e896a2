/*
 * Displays inspection plans as cards with a name, a date range, a three-step progress indicator
 * and counts of checked points, and forwards card taps. setPlans supplies the list.
 * onBindViewHolder reads each InspectionPlanBean, cuts its begin and end times to day precision
 * and ticks the status labels from planState. It also colours the mandatory and optional point
 * counts red or green depending on whether enough have been checked. The two tick drawables are
 * built once in the constructor and shared by every row.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.PlanItemBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class InspectionPlanAdapter extends RecyclerView.Adapter {

    public interface OnPlanClickListener {
        void onItemClick(InspectionPlanBean bean);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<InspectionPlanBean> plans;

    /**
     * Shared by all rows. Bounds are set once up front because setCompoundDrawables draws with
     * whatever bounds the drawable already has.
     */
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    private OnPlanClickListener listener;

    public InspectionPlanAdapter(Context context, OnPlanClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        // A 20dp square, converted to pixels for the device's screen density.
        checkedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));
        uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));
        this.listener = listener;
    }

    /**
     * Null becomes an empty list; the whole list is redrawn afterwards.
     */
    public void setPlans(List<InspectionPlanBean> plans) {
        if (plans == null) {
            plans = new ArrayList<>();
        }
        this.plans = plans;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlanItemBinding binding = (PlanItemBinding) ((BaseViewHolder) holder).getBinding();
        final InspectionPlanBean plan = plans.get(position);
        if (plan != null) {
            // A missing or empty name shows the placeholder text meaning "none".
            binding.tvPlanName.setText(CommonUtils.isStringEmpty(plan.getPlanName()) ? "无" : plan.getPlanName());
            // Begin and end arrive as full date-time strings and are reduced to the date part
            // before being joined with the word for "to".
            String startTime = DateUtils.convertDateFormat(plan.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String endTime = DateUtils.convertDateFormat(plan.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            binding.tvPlanDate.setText(startTime + " 至 " + endTime);
            // The three status labels are cumulative. State 0 ticks only not-started, 1 also ticks
            // in-progress, and 2 or more ticks all three. A negative state leaves all three
            // unticked in the default colour.
            if (plan.getPlanState() >= 0) {
                binding.tvPlanStatusUnstart.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvPlanStatusUnstart.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
            } else {
                binding.tvPlanStatusUnstart.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvPlanStatusUnstart.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            if (plan.getPlanState() >= 1) {
                binding.tvPlanStatusDoing.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvPlanStatusDoing.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
            } else {
                binding.tvPlanStatusDoing.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvPlanStatusDoing.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }
            if (plan.getPlanState() >= 2) {
                binding.tvPlanStatusCompleted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvPlanStatusCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
            } else {
                binding.tvPlanStatusCompleted.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvPlanStatusCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            }

            // Total optional points. perc turns the plan's whole-number percentage into a
            // fraction, so 50 becomes 0.5.
            int otherPointCount = plan.selective();

            float perc = plan.getOtherPointPercentage() / 100f;
            int mustCheckPointCount = plan.getMustCheckPointCount();

            // Mandatory points show red while fewer are completed than exist, and turn green once
            // the counts meet.
            binding.tvMustCheckPoint.setText("(已查" + plan.getCompleteMustCheckPointCount() + "/总数" + mustCheckPointCount + ")");
            if (plan.getCompleteMustCheckPointCount() < mustCheckPointCount) {
                binding.tvMustCheckPoint.setTextColor(ContextCompat.getColor(context, R.color.text_fail));
            } else {
                binding.tvMustCheckPoint.setTextColor(ContextCompat.getColor(context, R.color.text_success));
            }

            // 应查数量向上取整
            int shouldCheck;
            // Rounds the due count up. For 8 points at 25% the product is exactly 2.0 and stays 2.
            // For 5 points at 50% the product is 2.5, which is truncated to 2 and bumped to 3.
            if (otherPointCount * perc % 1 == 0) {
                shouldCheck = (int) (perc * otherPointCount);
            } else {
                shouldCheck = (int) (perc * otherPointCount) + 1;
            }
            binding.tvOtherCheckPoint.setText("(已查" + plan.getCompleteOtherCheckPointCount() + "/应查" + shouldCheck + "/总数" + otherPointCount + ")");
            // The colour threshold uses the same rounded-up due count, so 7
            // points at 50% need 4 checked.
            if (plan.getCompleteOtherCheckPointCount() < shouldCheck) {
                binding.tvOtherCheckPoint.setTextColor(ContextCompat.getColor(context, R.color.text_fail));
            } else {
                binding.tvOtherCheckPoint.setTextColor(ContextCompat.getColor(context, R.color.text_success));
            }

            // The listener may be null, in which case taps do nothing.
            binding.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(plan);
                    }
                }
            });
        }

        binding.executePendingBindings(); //更新数据
    }

    @Override
    public int getItemCount() {
        // plans stays null until setPlans is first called, so the count checks for null.
        return plans == null ? 0 : plans.size();
    }

}
