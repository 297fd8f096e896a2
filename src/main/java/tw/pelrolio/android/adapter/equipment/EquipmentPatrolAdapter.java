/*
 * Lists patrol tasks with data binding, flags expired and soon-due ones, and sends scan and view
 * actions to a listener. setPatrols replaces the list. bindItem compares the task end time with
 * the current time to build the title and the near-due icon, fills the room and time lines, then
 * attaches handlers that pass the bound patrol and its position. Each view gets its own handler,
 * so the listener receives the item directly rather than a view.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.TaskItemBinding2;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentPatrolAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private LayoutInflater inflater;
  private Context context;
  private List<EquipmentPatrol> patrols;
  private OnPatrolActionListener listener;

  public EquipmentPatrolAdapter(Context context, OnPatrolActionListener listener) {
    this.context = context;
    this.patrols = new ArrayList<>();
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  public void setPatrols(List<EquipmentPatrol> patrols) {

    this.patrols = patrols == null ? new ArrayList<EquipmentPatrol>() : patrols;
    notifyDataSetChanged();
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    TaskItemBinding2 binding =
        DataBindingUtil.inflate(inflater, R.layout.item_equipment_patrol, parent, false);
    BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
    holder.setBinding(binding);
    return holder;
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    bindItem(holder, position);
  }

  /**
   * position is final so the click handlers below can capture it; they report the position as it
   * was at this bind.
   */
  public void bindItem(BaseViewHolder holder, final int position) {

    TaskItemBinding2 binding = (TaskItemBinding2) holder.getBinding();
    final EquipmentPatrol patrol = patrols.get(position);
    if (patrol != null) {
      //任务结束时间
      long endTimeLong = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
      //当前系统时间戳
      long currentTimeLong = System.currentTimeMillis();
      Log.e("查看设备状态",patrol.isScan()+"");
      // An expired task gets only the prefix. An unexpired task gets "(执行中)" when isScan is true
      // and no suffix otherwise, so there is no completed state here.
      if (currentTimeLong > endTimeLong) {
        binding.tvTitle.setText("(任务已过期)" + patrol.getTitle());
      } else {
        binding.tvTitle.setText(patrol.getTitle() + (patrol.isScan() ? "(执行中)" : ""));
      }
      //如果现在超过过期时间，就显示任务已过期
      long differTime = endTimeLong - currentTimeLong;
      // The threshold is 259,200,000 ms, which is 72 hours. A past end time gives a negative
      // difference, so expired tasks also show the icon; the else branch clears the icon a
      // recycled row may still carry.
      if (differTime <= 72 * 60 * 60 * 1000) {
        //比较时间差异，如果在72小时以内，显示右侧的将要过期图标
        Drawable rightImg = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
        rightImg.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight());
        binding.tvTitle.setCompoundDrawables(null, null, rightImg, null);
      } else {
        binding.tvTitle.setCompoundDrawables(null, null, null, null);
      }

      // The community name is read from app preferences on every bind; an empty room name shows
      // "无".
      String fullRoomName =
          "机房名称:" + AppPreferences.getInstance().getCommName() + "-" + (CommonUtils
              .isStringEmpty(patrol.getMacRoName()) ? "无" : patrol.getMacRoName());
      binding.tvTaskNo.setText(fullRoomName);
      binding.tvTaskDate.setText("任务时间:"
          + DateUtils.convertDateFormat(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS", "MM.dd HH:mm")
          + " - "
          + DateUtils.convertDateFormat(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS", "MM.dd HH:mm"));
      binding.ivScan.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onOpenScan(patrol, position);
          }
        }
      });
      // The tags hold the same position the handlers capture; btnSee gets no tag.
      binding.ivScan.setTag(position);
      // The view button and a tap on the card body both call onSee with the same patrol and
      // position.
      binding.btnSee.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onSee(patrol, position);
          }
        }
      });
      binding.mainContent.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onSee(patrol, position);
          }
        }
      });
      binding.mainContent.setTag(position);
    }
  }

  @Override public int getItemCount() {
    return CommonUtils.isListEmpty(patrols) ? 0 : patrols.size();
  }

  public interface OnPatrolActionListener {

    void onOpenScan(EquipmentPatrol patrol, int position);

    void onSee(EquipmentPatrol patrol, int position);
  }
}
