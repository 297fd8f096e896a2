/*
 * Shows equipment rows with a name, a result, a repair flag and a result icon, and reports a
 * tapped row's equipment to a callback. It follows the same layout and flow as the inspection
 * list, but treats "不正常" as the failing result and resets both the colour and the icon before
 * styling. setEquipments replaces the list, and each holder captures the layout's default colours
 * and icon once, so every bind starts from them.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentResultAdapter extends RecyclerView.Adapter<EquipmentResultAdapter.ResultViewHolder> {
  private List<EquipmentBean> equipments;
  private Context context;
  private OnEquipmentClickListener listener;

  /**
   * Uses the same row layout as the inspection list, so the holder finds the same view ids.
   */
  @Override public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return new ResultViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_equipment_maintenance_equipment, parent,
            false));
  }

  public EquipmentResultAdapter(Context context, OnEquipmentClickListener listener) {
    this.context = context;
    this.equipments = new ArrayList<>();
    this.listener = listener;
  }

  public void setEquipments(List<EquipmentBean> equipments) {
    // The caller's list itself is kept, so null is swapped for an empty list before all rows are
    // refreshed.
    this.equipments = equipments == null ? new ArrayList<EquipmentBean>() : equipments;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(ResultViewHolder holder, int position) {
    bindItem(holder, position);
  }

  public void bindItem(ResultViewHolder holder, int position) {
    final EquipmentBean equipment = equipments.get(position);
    if (equipment != null) {
      // An empty name shows "无" and an empty result shows "未查"; the checks below test the raw
      // result, so "未查" never turns red or green.
      holder.nameText.setText(CommonUtils.isStringEmpty(equipment.getEquiIdName()) ? "无" : equipment.getEquiIdName());
      holder.resultText.setText(CommonUtils.isStringEmpty(equipment.getPollingResult()) ? "未查" : equipment.getPollingResult());
      // Only exact strings change the look. An empty result sets just the icon, while "不正常" and
      // "正常" set both the text colour and the icon. Any other value keeps the layout's default look.
      holder.resultText.setTextColor(holder.defaultResultColors);
      // Both resets run before the branches because this holder may still show another row's red
      // or green styling.
      holder.resultIcon.setImageDrawable(holder.defaultResultIcon);
      if (CommonUtils.isStringEmpty(equipment.getPollingResult())) {
       //黄色
        holder.resultIcon.setImageResource(R.mipmap.arrow_right_yellow);
      } else if("不正常".equals(equipment.getPollingResult())){
       //红色
        holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.text_fail));
        holder.resultIcon.setImageResource(R.mipmap.arrow_right_red);
      } else if("正常".equals(equipment.getPollingResult())){
       //绿色
        holder.resultText.setTextColor(ContextCompat.getColor(context, R.color.text_success));
        holder.resultIcon.setImageResource(R.mipmap.arrow_right_green);
      }
      // Only getIsMend() == 1 reads "是"; 0 or any other value reads "否".
      holder.repairText.setText(equipment.getIsMend() == 1 ? "是" : "否");
      // The listener is replaced on every bind, so it always reports the equipment currently
      // shown; a null callback makes taps do nothing.
      holder.contentLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (listener != null) {
            listener.onSelect(equipment);
          }
        }
      });
    }
  }

  @Override public int getItemCount() {
    return CommonUtils.isListEmpty(equipments) ? 0 : equipments.size();
  }

  /**
   * Finds the row views once per inflated layout, and reads the two private defaults before any
   * bind changes the text colour or icon.
   */
  public static class ResultViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText,resultText,repairText;
    public final ImageView resultIcon;
    public final LinearLayout contentLayout;
    private final ColorStateList defaultResultColors;
    private final Drawable defaultResultIcon;

    public ResultViewHolder(View v) {
      super(v);
      contentLayout = (LinearLayout) v.findViewById(R.id.main_content);
      nameText = (TextView) v.findViewById(R.id.tv_equipment_name);
      resultText = (TextView) v.findViewById(R.id.tv_maintenance_result);
      repairText = (TextView) v.findViewById(R.id.tv_isrepair);
      resultIcon = (ImageView) v.findViewById(R.id.im_result);
      defaultResultColors = resultText.getTextColors();
      defaultResultIcon = resultIcon.getDrawable();
    }
  }

  public interface OnEquipmentClickListener {

    void onSelect(EquipmentBean equipment);
  }
}
