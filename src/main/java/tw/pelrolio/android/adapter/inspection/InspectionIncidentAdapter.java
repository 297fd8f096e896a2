/*
 * Renders inspection-plan incidents as read-only rows showing number, report type, region, type
 * name, urgency label and content. setIncidents swaps in the data and redraws. RecyclerView then
 * inflates item_inspection_plan_incident through onCreateViewHolder and fills each row in
 * onBindViewHolder. No click handlers are attached.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.IncidentListItemBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;

public class InspectionIncidentAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<InspectionPlanIncidentBean> incidents;

    /**
     * Null becomes an empty list, so getItemCount always has a list to measure.
     */
    public void setIncidents(List<InspectionPlanIncidentBean> incidents) {
        if (incidents == null) {
            incidents = new ArrayList<>();
        }
        this.incidents = incidents;
        notifyDataSetChanged();
    }

    public InspectionIncidentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        incidents = new ArrayList<>();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_incident, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IncidentListItemBinding binding = (IncidentListItemBinding) ((BaseViewHolder) holder).getBinding();
        final InspectionPlanIncidentBean incident = incidents.get(position);
        // A null entry skips filling, so the recycled row keeps its previous texts.
        if (incident != null) {
            Log.e("加载的数据", incident.toString());

            binding.numberText.setText(incident.getIncidentNum());
            binding.statusText.setText(incident.getReportType());
            binding.areaText.setText(incident.getRegionalName());
            binding.typeText.setText(incident.getTypeName());
            String degree = "";
            // Maps the numeric urgency to a label: 1 is normal, 2 urgent and 3 very urgent. Any
            // other value shows an empty string, which still overwrites the label left by a
            // recycled row.
            switch (incident.getEmergencyDegree()) {
                case 1:
                    degree = "一般";
                    break;
                case 2:
                    degree = "紧急";
                    break;
                case 3:
                    degree = "非常紧急";
                    break;
                default:
                    break;
            }
            binding.stateText.setText(degree);
            binding.contentText.setText(incident.getIncidentContent());
        }


        // Applies pending binding changes now instead of on the next frame, so the row is measured
        // with its new content.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }
}
