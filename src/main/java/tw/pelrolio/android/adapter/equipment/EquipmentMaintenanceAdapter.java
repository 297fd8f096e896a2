/*
 * Lists maintenance tasks as data-bound cards, marks expired and soon-due tasks, and sends every
 * tap to one callback. Each bind builds the title from the end time and scan state, fills the room
 * and time lines, and tags every clickable view with its row position. The adapter itself is the
 * click listener for those views and forwards the view, so the receiver can read the tag and pass
 * it to getMaintenance to find the task.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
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
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.TaskCardBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentMaintenanceAdapter extends RecyclerView.Adapter<BaseViewHolder>
    implements View.OnClickListener {

  private LayoutInflater inflater;
  private Context context;
  private List<EquipmentMaintenance> maintenances;
  private OnMaintenanceClickListener listener;

  public EquipmentMaintenanceAdapter(Context context, OnMaintenanceClickListener listener) {
    this.context = context;
    this.maintenances = new ArrayList<>();
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  public void setMaintenances(List<EquipmentMaintenance> maintenances) {

    this.maintenances = maintenances == null ? new ArrayList<EquipmentMaintenance>() : maintenances;
    notifyDataSetChanged();
  }

  /**
   * Returns null for a position at or past the end instead of throwing; for example, position 5 in
   * a list of 5 gives null.
   */
  public EquipmentMaintenance getMaintenance(int position) {
    return maintenances != null && maintenances.size() > position ? maintenances.get(position)
        : null;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    TaskCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment_maintenance, parent, false);
    final BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
    holder.setBinding(binding);
    return holder;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    bindItem(holder, position);
  }

  public void bindItem(BaseViewHolder holder, int position) {
    TaskCardBinding binding = (TaskCardBinding) holder.getBinding();
    EquipmentMaintenance maintenance = maintenances.get(position);
    if (maintenance != null) {
      // Both the expiry title and the near-due icon compare this end time against one reading of
      // the clock.
      long endTimeLong = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
      long currentTimeLong = System.currentTimeMillis();//当前系统时间戳
      if (currentTimeLong > endTimeLong) {
        binding.title.setText("(任务已过期)" + maintenance.getTitle() );
      } else {
        // A task that is scanned and registered adds "(已完成)", a task that is only scanned adds
        // "(执行中)", and an unscanned task gets no suffix.
        binding.title.setText(
            maintenance.getTitle() + (maintenance.isScan() ? (maintenance.isTaskRegisterState() ? "(已完成)" : "(执行中)" ): ""));
      }
      //如果现在超过过期时间，就显示任务已过期
      long differTime = endTimeLong - currentTimeLong;//单位是毫秒

      // 72 * 60 * 60 * 1000 is 259,200,000 ms, which is within int range. An end time already past
      // gives a negative difference, so expired tasks show the icon too; the else branch clears
      // the icon from a recycled row.
      if (differTime <= 72 * 60 * 60 * 1000) {
        //比较时间差异，如果在72小时以内，显示右侧的将要过期图标
        Drawable rightImg = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
        rightImg.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight());
        binding.title.setCompoundDrawables(null, null, rightImg, null);
      } else {
        binding.title.setCompoundDrawables(null, null, null, null);
      }
      // The community name comes from app preferences, so every row shares that prefix; an empty
      // room name shows "无".
      String fullRoomName =
          "机房名称:" + AppPreferences.getInstance().getCommName() + "-" + (CommonUtils
              .isStringEmpty(maintenance.getMacRoName()) ? "无" : maintenance.getMacRoName());
      binding.roomUser.setText(fullRoomName);
      binding.taskTime.setText("任务时间:"
          + DateUtils.convertDateFormat(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS", "MM.dd HH:mm")
          + " - "
          + DateUtils.convertDateFormat(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS", "MM.dd HH:mm"));
      // Only an exact "已完成" status shows the accept button, and only then does the button get a
      // listener and a tag.
      if (maintenance.getStatue().equals("已完成")) {

        binding.acceptButton.setVisibility(View.VISIBLE);
        binding.acceptButton.setOnClickListener(EquipmentMaintenanceAdapter.this);
        binding.acceptButton.setTag(position);
      } else {
        binding.acceptButton.setVisibility(View.GONE);
      }
      // Tags are rewritten on every bind, so a recycled view reports its new row position.
      binding.checkinButton.setOnClickListener(this);
      binding.checkinButton.setTag(position);
      binding.cameraIcon.setOnClickListener(this);
      binding.cameraIcon.setTag(position);
      binding.completeButton.setOnClickListener(this);
      binding.completeButton.setTag(position);
      binding.mainContent.setOnClickListener(this);
      binding.mainContent.setTag(position);
    }
  }

  @Override
  public int getItemCount() {
    return CommonUtils.isListEmpty(maintenances) ? 0 : maintenances.size();
  }

  @Override
  public void onClick(View v) {
    // The listener from the constructor is called without a null check, so it must not be null.
    listener.click(v);
  }

  public interface OnMaintenanceClickListener {
    void click(View v);
  }
}
