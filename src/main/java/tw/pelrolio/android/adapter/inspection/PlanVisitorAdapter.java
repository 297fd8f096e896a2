/*
 * Shows plan visitor records as a simple list, with the plan name, begin time, scan time and
 * scanning user on each row. setVisitors replaces the backing list and addVisitors appends to it,
 * each followed by a full redraw. bindViewHolder reads the bean at the row position and fills the
 * bound text views.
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
import tw.pelrolio.android.binding.ItemIncidentBinding;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;

public class PlanVisitorAdapter extends RecyclerView.Adapter {

    //~ Fields *********************************************************************************************************************************

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list in the constructor and is never set to null afterwards, which lets
     * getItemCount and addVisitors skip null checks.
     */
    private List<PlanVisitorBean> visitors;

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
    public PlanVisitorAdapter(Context context) {
        this.context = context;
        visitors = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /** Set visitor list. */
    public void setVisitors(List<PlanVisitorBean> visitors) {
        // Keeps the caller's list by reference, so a later addVisitors appends into that same
        // list.
        this.visitors = visitors == null ? new ArrayList<PlanVisitorBean>() : visitors;
        notifyDataSetChanged();
    }

    public void addVisitors(List<PlanVisitorBean> visitors) {
        if (visitors == null) {
            // Swaps a null argument for an empty list, so addAll adds nothing instead of throwing.
            visitors = new ArrayList<>();
        }
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        ItemIncidentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_plan_visitor, parent, false);
        // The binding is stored on the holder so bindViewHolder can fetch it back without looking
        // up views per row.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(final BaseViewHolder holder, final int position) {
        ItemIncidentBinding binding = (ItemIncidentBinding) (holder.getBinding());
        PlanVisitorBean bean = visitors.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.getPlanName());
            binding.timeText.setText(bean.getBeginTime());
            binding.scanTimeText.setText(bean.getScanTime());
            binding.scanNameText.setText(bean.getScanUserName());
            // Cleared explicitly so a recycled row does not keep content text from an earlier
            // binding.
            binding.incidentContentText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }
}
