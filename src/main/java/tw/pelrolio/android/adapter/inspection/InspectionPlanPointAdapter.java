/*
 * Lists the points of an inspection plan with a name, a mandatory-or-optional icon, a scan time
 * and three counters from InspectionPlanPointBean. setPoints provides the data. Each bind fills an
 * item_inspection_plan_complete_point row and attaches a tap handler. The handler passes the
 * tapped view, not the bean, to the ViewClickListener, so any item lookup has to start from that
 * view.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.IncidentSummaryBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public class InspectionPlanPointAdapter extends RecyclerView.Adapter {

    public interface ViewClickListener {
        void onViewClick(View v);
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Not set in the constructor; it stays null until setPoints is called, and getItemCount allows
     * for that.
     */
    private List<InspectionPlanPointBean> points;

    private ViewClickListener listener;

    public InspectionPlanPointAdapter(Context context, ViewClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Null becomes an empty list, so bound rows always have a list to index.
     */
    public void setPoints(List<InspectionPlanPointBean> points) {
        if (points == null) {
            points = new ArrayList<>();
        }
        this.points = points;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_plan_complete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IncidentSummaryBinding binding = (IncidentSummaryBinding) ((BaseViewHolder) holder).getBinding();
        final InspectionPlanPointBean bean = points.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.getPointName());
            // Only a value of exactly 1 marks a mandatory point; any other value gets the
            // ordinary-point icon.
            if (bean.getIsMustCheck() == 1) {//必检
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_must));
            } else {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_simple));
            }

            binding.timeText.setText(bean.getScanTime());
            // Appending an empty string turns each counter into text before it reaches setText.
            binding.belowGradeText.setText(bean.belowGradeSum() + "");
            binding.publishText.setText(bean.standardSource() + "");
            binding.sumText.setText(bean.getIncidentSum() + "");

        }

        // Attached even when the bean is null, so every row is tappable; with a null listener a
        // tap does nothing.
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.onViewClick(v);
            }
        });

        binding.executePendingBindings(); //更新数据
    }


    @Override
    public int getItemCount() {
        // Returns 0 both for a missing list and for an empty one.
        return points == null || points.size() == 0 ? 0 : points.size();
    }
}
