/*
 * Lists the equipment of an inspection task, one row each, showing its name, its result, whether
 * any incident is recorded and an action button. Incident lookups and the scan requirement come
 * from an EquipmentTaskBeanModel that the adapter creates for itself. The action label is chosen
 * at bind time and read back on click to choose the callback: "扫码" calls onScan, and "登记" or "查看"
 * calls onRecord. Tapping the row body always calls onRecord. setReadOnly and setTaskType only
 * store values, which take effect on the next bind.
 */
package tw.pelrolio.android.adapter.equipment2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentIncidentBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Function : 基础设施巡检项列表适配器
 */
public class EquipmentListAdapter extends RecyclerView.Adapter<EquipmentListAdapter.DetailViewHolder> {
    private Context context;
    private List<EquipmentBean> items;
    private boolean readOnly;
    /**
     * Only the value "2" changes the placeholder shown for rows without a result.
     */
    private String taskType;
    private EquipmentActionListener listener;
    /**
     * Queried on every bind for incidents by task and equipment id, and for whether scanning is
     * required.
     */
    private EquipmentTaskBeanModel taskModel;

    public EquipmentListAdapter(Context context, EquipmentActionListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        taskModel = new EquipmentTaskBeanModel();
        this.readOnly = false;
    }

    /**
     * A null list becomes an empty one; otherwise the caller's list object is kept and shown.
     */
    public void setItems(List<EquipmentBean> list) {
        items = list == null ? new ArrayList<EquipmentBean>() : list;
        notifyDataSetChanged();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }


    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_equipment_patrol_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, int position) {
        final EquipmentBean bean = items.get(position);
        if (bean != null) {
            // An empty equipment name shows "无".
            holder.nameText.setText(CommonUtils.isStringEmpty(bean.getEquipmentName()) ? "无" : bean
                    .getEquipmentName());
            // A row with no result reads "未维保" when taskType is "2", and "未巡检" otherwise,
            // including when taskType is unset.
            holder.resultText.setText(CommonUtils.isStringEmpty(bean.getResult()) ? CommonUtils
                            .isStringEmpty(taskType) || !taskType.equals("2") ? "未巡检" : "未维保" :
                    bean.getResult());
            // The colour is chosen by exact result text. Any other text, including the
            // placeholder, gets the colours saved when the holder was created, so a recycled row
            // does not keep red or green.
            if ("不正常".equals(bean.getResult())) {
                holder.resultText.setTextColor(ContextCompat.getColor(this.context, R.color.text_fail));
            } else if ("正常".equals(bean.getResult())) {
                holder.resultText.setTextColor(ContextCompat.getColor(this.context, R.color.text_success));
            } else {
                holder.resultText.setTextColor(holder.defaultResultColors);
            }
            // Only logs the incident count; nothing shown depends on it.
            List<EquipmentIncidentBean> all = taskModel.getAllIncidents();
            if (CommonUtils.isListEmpty(all)) {
                Log.e("incident", "all null");
            } else {
                Log.e("incident", "all.size:" + all.size());
            }
            List<EquipmentIncidentBean> tempList = taskModel.getIncidents(bean.getTaskId(), bean.getTeId());
            // Shows "是" when the model returns any incident for this task id and equipment id
            // pair.
            holder.repairText.setText(CommonUtils.isListEmpty(tempList) ? "否" : "是");
            holder.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecord(bean, readOnly);
                    }
                }
            });
            // Read-only rows always offer "查看". Otherwise "扫码" appears only while the equipment
            // has no scan time and the model says its task requires scanning; once a scan time
            // exists, the row offers "登记".
            if (readOnly) {
                holder.imageResultText.setText("查看");
            } else {
                if (CommonUtils.isStringEmpty(bean.getScanTime())) {
                    //需要扫描
                    if (taskModel.isEquipmentShouldScan(bean.getTaskType(), bean.getTaskId())) {
                        holder.imageResultText.setText("扫码");
                    } else {
                        // 不需要扫描
                        holder.imageResultText.setText("登记");
                    }
                } else {
                    holder.imageResultText.setText("登记");
                }
            }
            holder.imageResultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The callback is picked from the label text, so a label changed above
                        // must also be changed here.
                        switch (holder.imageResultText.getText().toString()) {
                            case "扫码":
                                listener.onScan(bean);
                                break;
                            case "登记":
                            case "查看":
                                listener.onRecord(bean, readOnly);
                                break;
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created and reused on each bind.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView resultText;
        final TextView repairText;
        final TextView imageResultText;
        final LinearLayout mainContent;
        final ColorStateList defaultResultColors;

        public DetailViewHolder(View itemView) {
            super(itemView);
            mainContent = (LinearLayout) itemView.findViewById(R.id.main_content);
            nameText = (TextView) itemView.findViewById(R.id.tv_equipment_name);
            resultText = (TextView) itemView.findViewById(R.id.tv_maintenance_result);
            // Taken before any bind recolours the text, so it holds the layout's own colours for
            // resetting recycled rows.
            defaultResultColors = resultText.getTextColors();
            repairText = (TextView) itemView.findViewById(R.id.tv_isrepair);
            imageResultText = (TextView) itemView.findViewById(R.id.im_result);
        }
    }

    /**
     * onRecord receives the adapter's read-only flag as it is when the user clicks.
     */
    public interface EquipmentActionListener {
        void onScan(EquipmentBean bean);

        void onRecord(EquipmentBean bean, boolean readOnly);
    }
}
