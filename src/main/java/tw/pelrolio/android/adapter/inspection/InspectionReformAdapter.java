/*
 * Lists rectification records with a plan name, plan period, incident number, handler and an
 * overdue label, and forwards taps with the tapped InspectionReformBean. setReforms replaces the
 * data and addReforms appends a further batch to it. Each bind inflates item_inspection_reform and
 * works out whether the incident's handling deadline has passed at that moment.
 */
package tw.pelrolio.android.adapter.inspection;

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
import tw.pelrolio.android.binding.PlanItemBinding2;
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionReformAdapter extends RecyclerView.Adapter {

    public interface OnReformClickListener {
        void onclick(InspectionReformBean reform);
    }

    private Context context;
    private List<InspectionReformBean> reforms;

    private OnReformClickListener listener;

    public InspectionReformAdapter(Context context, OnReformClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.reforms = new ArrayList<>();
    }

    /**
     * Null becomes empty. The given list object itself is kept, so later addReforms calls append
     * into the caller's list.
     */
    public void setReforms(List<InspectionReformBean> reforms) {
        if (reforms == null) {
            reforms = new ArrayList<>();
        }
        this.reforms = reforms;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current backing list and redraws every row; a null batch adds nothing.
     */
    public void addReforms(List<InspectionReformBean> reforms) {
        if (reforms == null) {
            reforms = new ArrayList<>();
        }
        this.reforms.addAll(reforms);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new inflater is fetched for each holder because this adapter keeps no inflater field.
        PlanItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inspection_reform, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlanItemBinding2 binding = (PlanItemBinding2) ((BaseViewHolder) holder).getBinding();
        final InspectionReformBean reform = reforms.get(position);
        if (reform != null) {
            binding.titleText.setText(CommonUtils.isStringEmpty(reform.getPlanName()) ? "无" : reform.getPlanName());
            binding.planTimeText.setText(reform.getBeginTime() + "至" + reform.getEndTime());
            binding.incidentNumText.setText(reform.getIncidentNum());
            binding.nameText.setText(reform.getDealMan());
            String state;
            // With no incident date the label stays blank.
            if (CommonUtils.isStringEmpty(reform.getIncidentDate())) {
                state = "";
            } else {
                // 处理时限以小时计
                long now = DateUtils.parseToMillis(DateUtils.formatTime(System.currentTimeMillis(), "yy-MM-dd HH:mm:ss"), "yy-MM-dd HH:mm:ss");
                // The deadline is the incident time plus the limit in milliseconds. The long
                // factors keep the product in long arithmetic, so a limit of 24 adds 86,400,000
                // ms.
                long endTime = DateUtils.parseToMillis(reform.getIncidentDate(), "yy-MM-dd HH:mm:ss") + reform.getDealLimit() * 60L * 60L * 1000L;
                // A time exactly at the deadline still counts as not overdue; only a later time
                // shows the overdue label.
                if (now > endTime) {
                    state = "已逾期";
                } else {
                    state = "未逾期";
                }
            }
            binding.stateText.setText(state);

            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean captured when this row was bound.
                    listener.onclick(reform);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return reforms.size();
    }
}
