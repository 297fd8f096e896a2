/*
 * Shows inspection task cards with a status title, task number, location, time range, responsible
 * person, three-step progress marks and action areas. sourceItems holds the full list from
 * setItems and items holds what is shown. filter always starts from sourceItems, so successive
 * queries replace each other rather than stacking. Clicks pass the bean and its bound position to
 * TaskActionListener.
 */
package tw.pelrolio.android.adapter.equipment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.TaskOverviewBinding;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
* Function : 巡检任务overview列表适配器
*/
public class EquipmentTaskAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<EquipmentTaskBean> items;
    /**
     * The unfiltered list; setItems and the constructor point items at this same object.
     */
    private List<EquipmentTaskBean> sourceItems;
    private LayoutInflater inflater;
    /**
     * Both icons get fixed 18dp bounds once, because setCompoundDrawables draws a drawable at its
     * bounds.
     */
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    private boolean readOnly;
    private TaskActionListener listener;

    public EquipmentTaskAdapter(Context context, TaskActionListener taskActionListener) {
        this.context = context;
        items = new ArrayList<>();
        sourceItems = items;
        listener = taskActionListener;
        inflater = LayoutInflater.from(context);

        checkedIcon = ContextCompat.getDrawable(this.context,
                R.mipmap.checked);
        checkedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 18.0F),
                DensityUtil.dpToPx(context, 18.0F));

        uncheckedIcon = ContextCompat.getDrawable(this.context,
                R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 18.0F),
                DensityUtil.dpToPx(context, 18.0F));
    }

    /**
     * A null list becomes empty, and any active filter is dropped because items and sourceItems
     * point to the new list.
     */
    public void setItems(List<EquipmentTaskBean> list) {
        items = list == null ? new ArrayList<EquipmentTaskBean>() : list;
        sourceItems = items;
        notifyDataSetChanged();
    }

    /**
     * Only stored; rows show it on their next bind.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskOverviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_new_patrol, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TaskOverviewBinding binding = (TaskOverviewBinding) holder.getBinding();
        final EquipmentTaskBean bean = items.get(position);
        if (bean != null) {
            // A time containing "-" is parsed with the dashed pattern, otherwise with slashes.
            long taskEndMillis = DateUtils.parseToMillis(bean.getTaskEndTime(), bean.getTaskEndTime().contains("-") ?
                    "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            // The current time is formatted and then parsed with the same pattern, so both values
            // are compared at whole-second precision.
            long nowTime = DateUtils.parseToMillis(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            // Past the end time, the title gets the "(任务已过期)" prefix. Otherwise it gets "(执行中)"
            // appended when isScan is true.
            binding.title.setText(taskEndMillis <= nowTime ? "(任务已过期)" + bean.getPlanName() : bean
                    .getPlanName() + (bean.getIsScan() ? "(执行中)" : ""));
            // Status 2 replaces the title with "(已完成)" even when expired, though the expiry icon
            // below is still set by the time check.
            if (bean.getTaskStatue() == 2) {
                binding.title.setText( bean.getPlanName() + "(已完成)");
            }
            if (taskEndMillis <= nowTime) {
                Drawable drawable = ContextCompat.getDrawable(this.context,
                        R.mipmap.will_lost_date);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.title.setCompoundDrawables(null, null, drawable, null);
            } else {
                binding.title.setCompoundDrawables(null, null, null, null);
            }
            binding.taskNum.setText(bean.getTaskNO());
            String spaceName = CommonUtils.isStringEmpty(bean.getSpaceName()) ? "无" : bean.getSpaceName();
            // Joins the community name from AppPreferences with the space name, which shows as "无"
            // when empty.
            String locationText = "机房名称:" + AppPreferences.getInstance().getCommName() + "-" + spaceName;
            binding.taskNo.setText(locationText);
            // Both times are shown at minute precision in the dashed format, whichever separator
            // they arrived with.
            String begin = DateUtils.convertDateFormat(bean.getTaskBeginTime(), (bean.getTaskBeginTime().contains("-") ?
                    "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm"), "yyyy-MM-dd HH:mm");
            String end = DateUtils.convertDateFormat(bean.getTaskEndTime(), (bean.getTaskEndTime().contains("-") ?
                    "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm"), "yyyy-MM-dd HH:mm");
            binding.taskDate.setText(begin + " 至 " + end);
            // Shows the user name, else the role name, else clears the text left by a recycled
            // row.
            if (!CommonUtils.isStringEmpty(bean.getTaskUserName())) {
                binding.liableMan.setText(bean.getTaskUserName());
            } else if (!CommonUtils.isStringEmpty(bean.getTaskRoleName())) {
                binding.liableMan.setText(bean.getTaskRoleName());
            } else {
                binding.liableMan.setText("");
            }

            // The marks are cumulative: status 0 checks the first step, 1 the first two and 2 all
            // three, while a negative status checks none. For example, status 1 checks unstarted
            // and doing and leaves completed unchecked.
            if (bean.getTaskStatue() >= 0) {
                binding.unstartStatus.setCompoundDrawables(null, null, checkedIcon, null);
                binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.unstartStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.unstartStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (bean.getTaskStatue() >= 1) {
                binding.doingStatus.setCompoundDrawables(null, null, checkedIcon, null);
                binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.doingIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.doingStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.doingStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.doingIcon.setImageResource(R.mipmap.rate_uncheck);
            }

            if (bean.getTaskStatue() >= 2) {
                binding.completedStatus.setCompoundDrawables(null, null, checkedIcon, null);
                binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.completedIcon.setImageResource(R.mipmap.rate_check);
            } else {
                binding.completedStatus.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.completedStatus.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.completedIcon.setImageResource(R.mipmap.rate_uncheck);
            }
            binding.scanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOpenScan(bean, position);
                    }
                }
            });
            binding.completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onComplete(bean, position);
                    }
                }
            });
            // The tag records the position at bind time; the listeners above also capture that
            // position.
            binding.completeLayout.setTag(position);

            binding.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSee(bean, position);
                    }
                }
            });
            binding.mainContent.setTag(position);

            // Read-only cards hide the bottom line and bottom layout; editable cards show them
            // again, since holders are recycled.
            if (readOnly) {
                binding.lineBottom.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
            } else {
                binding.lineBottom.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * An empty query restores the full list. Otherwise it keeps beans whose space name contains
     * the query as a case-sensitive substring, and drops null beans and null names. The matches go
     * into a new list, so sourceItems is never changed.
     */
    public void filter(String queryText) {
        List<EquipmentTaskBean> list = new ArrayList<>();
        if (CommonUtils.isStringEmpty(queryText)) {
            list = sourceItems;
        } else {
            for (EquipmentTaskBean bean : sourceItems) {
                if (bean != null && bean.getSpaceName() != null && bean.getSpaceName().contains(queryText)) {
                    list.add(bean);
                }
            }
        }
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Each callback gets the bean and the position it had when its card was bound.
     */
    public interface TaskActionListener {
        void onOpenScan(EquipmentTaskBean bean, int position);

        void onComplete(EquipmentTaskBean bean, int position);

        void onSee(EquipmentTaskBean bean, int position);
    }
}
