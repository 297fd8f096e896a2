/*
 * Draws a planned route of inspection points as a numbered sequence. Each row shows the point
 * name, a must-check or spot-check marker, and a connector background. setPoints replaces the list
 * and redraws. bindViewHolder picks the connector piece from the row's position: a start cap on
 * the first row, an end cap on the last, a plain segment between them, and a standalone piece when
 * there is only one point.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ScheduleCheckBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public class TaskLineAdapter extends RecyclerView.Adapter {

    //~ Fields *********************************************************************************************************************************

    private Context                     context;
    private LayoutInflater              inflater;
    /**
     * Initialised to an empty list and replaced only through setPoints, which turns null into an
     * empty list, so it is never null.
     */
    private List<InspectionPlanPointBean> points;

    //~ Methods ********************************************************************************************************************************

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** Construct a new adapter. */
    public TaskLineAdapter(Context context) {
        this.context  = context;
        this.inflater = LayoutInflater.from(context);
        this.points = new ArrayList<>();
    }

    /** Set point list. */
    public void setPoints(List<InspectionPlanPointBean> points) {
        this.points = points == null ? new ArrayList<>() : points;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        ScheduleCheckBinding scheduleCheckBinding = DataBindingUtil.inflate(inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(scheduleCheckBinding.getRoot());
        holder.setBinding(scheduleCheckBinding);
        return holder;
    }

    public void bindViewHolder(final BaseViewHolder viewHolder, final int position) {
        ScheduleCheckBinding binding = (ScheduleCheckBinding) (viewHolder.getBinding());
        InspectionPlanPointBean bean = points.get(position);
        if (bean != null) {
            // Numbering starts at one, so position 0 shows as 1.
            binding.sumText.setText(String.valueOf(position + 1));
            binding.nameText.setText(bean.getPointName());
            // A value of exactly 1 means must-check; any other value, including 0, falls to the
            // spot-check icon and label.
            binding.checkImage.setImageResource( 1 == bean.getIsMustCheck() ? R.mipmap.must_check : R.mipmap.spot_check);
            binding.checkStatusText.setText(1 == bean.getIsMustCheck() ? "必查" : "抽查");
            // A single point gets the standalone piece instead of caps.
            if (points.size() <= 1) {
                binding.scheduleImage.setBackgroundResource(R.drawable.blue_un);
            } else {
                // The first row gets the left cap and other rows start with the middle piece,
                // which the last-row check below may overwrite.
                if (position == 0) {
                    binding.scheduleImage.setBackgroundResource(R.drawable.blue_left);
                } else {
                    binding.scheduleImage.setBackgroundResource(R.drawable.blue);
                }
                // Runs after the first branch so the last row ends with the right cap; for
                // example, with 3 points, positions 0, 1 and 2 get left, middle and right.
                if (points.size() - 1 == position) {
                    binding.scheduleImage.setBackgroundResource(R.drawable.blue_right);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
