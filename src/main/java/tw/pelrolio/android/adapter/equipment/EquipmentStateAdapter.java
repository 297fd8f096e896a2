/*
 * Shows an equipment's state records, each as four labelled lines for start time, end time, status
 * and remark. setStates replaces the list and refreshes it.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemStatusBinding;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentStateAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Never null: it starts empty and setStates swaps a null argument for an empty list.
     */
    private List<EqimentStateBean> states;

    public EquipmentStateAdapter(Context context) {
        this.context = context;
        this.states = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setStates(List<EqimentStateBean> states) {
        this.states = states == null ? new ArrayList<EqimentStateBean>() : states;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipmentstate,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        ItemStatusBinding binding = (ItemStatusBinding) holder.getBinding();

        EqimentStateBean state = states.get(position);
        // A null record leaves the recycled row showing its previous texts.
        if (state != null) {
            // Each empty or missing field is shown as a fixed placeholder after its label rather
            // than as blank text.
            binding.tvStartDate.setText("开始时间 : " +
                    (CommonUtils.isStringEmpty(state.getBeginTime()) ? "无" :
                            state.getBeginTime()));
            binding.tvEndTime.setText("结束时间 : " +
                    (CommonUtils.isStringEmpty(state.getEndTime()) ? "无" :
                            state.getEndTime()));
            binding.tvStatus.setText("设备状态 : " +
                    (CommonUtils.isStringEmpty(state.getEquipmentStatus()) ? "无" :
                            state.getEquipmentStatus()));
            binding.tvRemark.setText("备注 : " +
                    (CommonUtils.isStringEmpty(state.getRemark()) ? "无" :
                            state.getRemark()));
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(states) ? 0 : states.size();
    }
}
