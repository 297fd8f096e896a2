/*
 * Draws a timeline of ScheduleBean steps in a RecyclerView, each with a title, optional info,
 * date, remarks and a phone icon. setSchedules marks the first entry for the red dot and the rest
 * for the blue one before storing the list, and bindHolder reads that mark back. The user session
 * from UserDaoImpl is consulted while binding to hide the phone icon on the current user's own
 * number. Taps on the icon go to a PhoneClickListener as one number or as a split list.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ScheduleItemBinding2;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.util.CommonUtils;

public class ScheduleAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<ScheduleBean> schedules;

    private PhoneClickListener listener;

    /**
     * Read on each bind through findUserInfo to compare the row's phone with the current user's
     * mobile number.
     */
    private UserDao session;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((BaseViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ScheduleAdapter(Context context, PhoneClickListener listener) {
        this.context = context;
        this.schedules = new ArrayList<>();
        this.listener = listener;
        this.session = UserDaoImpl.getInstance();
    }

    public void setSchedules(List<ScheduleBean> schedules) {
        if (schedules == null) {
            schedules = new ArrayList<>();
        }

        // Writes pointType into the given beans themselves, so for three entries the types become
        // 1, 0, 0. The list is then kept by reference.
        for (int i = 0; i < schedules.size(); i++) {
            if (i == 0) {
                schedules.get(i).setPointType(1);
            } else {
                schedules.get(i).setPointType(0);
            }
        }

        this.schedules = schedules;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_schedule,
                parent,
                false
        );

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {

        ScheduleItemBinding2 binding = (ScheduleItemBinding2) holder.getBinding();
        final ScheduleBean schedule = schedules.get(position);

        if (schedule != null) {
            binding.scheduleTitleText.setText(schedule.getState());
            if (CommonUtils.isStringEmpty(schedule.getName())) {
                binding.infoText.setVisibility(View.GONE);

            } else {
                binding.infoText.setText(schedule.getName());
                binding.infoText.setVisibility(View.VISIBLE);
            }
            binding.dateText.setText(schedule.getData());

            // The state decides which of beginLayout and notBeginView is shown; exactly one is
            // visible.
            if (schedule.getState().equals("")) {
                binding.beginLayout.setVisibility(View.VISIBLE);
                binding.notBeginView.setVisibility(View.GONE);
            } else {
                binding.beginLayout.setVisibility(View.GONE);
                binding.notBeginView.setVisibility(View.VISIBLE);
            }

            // pointType 1, set only on the first entry by setSchedules, shows the red dot; every
            // other row shows the blue dot.
            if (schedule.getPointType() == 1) {
                binding.blueDot.setVisibility(View.GONE);
                binding.redDot.setVisibility(View.VISIBLE);
            } else {
                binding.blueDot.setVisibility(View.VISIBLE);
                binding.redDot.setVisibility(View.GONE);
            }

            // Overtime, service quality and customer comments each hide their view when empty, so
            // a recycled row never leaves an earlier value visible.
            if (CommonUtils.isStringEmpty(schedule.getOverTime())) {
                binding.overtimeText.setVisibility(View.GONE);
            } else {
                binding.overtimeText.setVisibility(View.VISIBLE);
                binding.overtimeText.setText(schedule.getOverTime());
            }

            if (CommonUtils.isStringEmpty(schedule.getServiceQuality())) {
                binding.content2Text.setVisibility(View.GONE);
            } else {
                binding.content2Text.setVisibility(View.VISIBLE);
                binding.content2Text.setText(schedule.getServiceQuality());
            }

            if (CommonUtils.isStringEmpty(schedule.getCustComments())) {
                binding.content1Text.setVisibility(View.GONE);
            } else {
                binding.content1Text.setVisibility(View.VISIBLE);
                binding.content1Text.setText(schedule.getCustComments());
            }

            // A visit row has no follow content or task state: its service quality and comment stay shown.
            if (CommonUtils.isStringEmpty(schedule.getFollowContent())) {
                // This gives the same visibility as the service-quality block above, so an empty
                // follow content changes nothing.
                binding.content2Text.setVisibility(CommonUtils.isStringEmpty(schedule.getServiceQuality()) ? View.GONE : View.VISIBLE);
            } else {
                // Follow content overwrites service quality in content2Text, so a row with both
                // shows only the follow content.
                binding.content2Text.setVisibility(View.VISIBLE);
                binding.content2Text.setText(schedule.getFollowContent());
            }

            // Task state likewise takes precedence over customer comments in content1Text.
            if (CommonUtils.isStringEmpty(schedule.getTaskState())) {
                binding.content1Text.setVisibility(CommonUtils.isStringEmpty(schedule.getCustComments()) ? View.GONE : View.VISIBLE);
            } else {
                binding.content1Text.setVisibility(View.VISIBLE);
                binding.content1Text.setText(schedule.getTaskState());
            }

            // 控制手机样式的显示
            if (CommonUtils.isStringEmpty(schedule.getPhone())) {
                binding.phoneIcon.setVisibility(View.GONE);
            } else {
                UserInfo userInfo = session.findUserInfo();
                // The icon is hidden only for a single number equal to the logged-in user's
                // mobile. A comma-separated value always shows it, even if that number is in the
                // list, and so does a missing user record.
                if (userInfo != null && !schedule.getPhone().contains(",") && userInfo.getMobileTel().equals(schedule.getPhone())) {
                    binding.phoneIcon.setVisibility(View.GONE);
                } else {
                    binding.phoneIcon.setVisibility(View.VISIBLE);
                }
            }

            binding.phoneIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the number is empty, a toast is shown and the listener is not called.
                    if (CommonUtils.isStringEmpty(schedule.getPhone())) {
                        Toast.makeText(context, "该用户没有设置电话!", Toast.LENGTH_SHORT).show();
                    } else {
                        // A comma means several numbers, so "a,b" goes to the array overload as
                        // {"a", "b"}; a single number goes to the String overload.
                        if (schedule.getPhone().contains(",")) {
                            listener.onclick(schedule.getPhone().split(","));
                        } else {
                            listener.onclick(schedule.getPhone());
                        }
                    }
                }
            });
        }

        // Pushes the values into the views now, so a reused row shows this schedule at once.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return schedules == null || schedules.size() == 0 ? 0 : schedules.size();
    }

    public interface PhoneClickListener {

        void onclick(String phone);

        void onclick(String[] phones);

    }

}
