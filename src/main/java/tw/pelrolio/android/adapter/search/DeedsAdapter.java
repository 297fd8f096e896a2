/*
 * Lists inspection records (EquipmentDeedsBean) in a RecyclerView using data binding. Each row is
 * inflated with a ScheduleItemBinding that the holder keeps, and binding fills seven labelled text
 * fields, showing 无 for any empty value. setDeeds replaces the whole list and refreshes it.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ScheduleItemBinding;
import tw.pelrolio.android.bean.Search.EquipmentDeedsBean;
import tw.pelrolio.android.util.CommonUtils;

public class DeedsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Never null: the constructor starts with an empty list and setDeeds swaps null for one, so
     * getItemCount can call size directly.
     */
    private List<EquipmentDeedsBean> deeds;

    private LayoutInflater inflater ;

    public DeedsAdapter(Context context) {
        inflater = LayoutInflater.from(context) ;
        deeds = new ArrayList<>() ;
    }

    /**
     * Stores the given list without copying it; passing null clears the list.
     */
    public void setDeeds(List<EquipmentDeedsBean> deeds) {
        if (deeds == null)
            deeds = new ArrayList<>() ;

        this.deeds = deeds;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScheduleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_deeds, parent, false);
        // The binding is stored on the holder here so onBindViewHolder can fetch it back instead
        // of looking up views. The cast there relies on holders being created only in this method.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ScheduleItemBinding binding = (ScheduleItemBinding) holder.getBinding();
        EquipmentDeedsBean bean = deeds.get(position) ;
        // Null entries are skipped and leave the row's fields untouched.
        if (bean == null)
            return;

        binding.fruitText.setText("巡检结果:"+
                (CommonUtils.isStringEmpty(bean.getPollingResult()) ? "无" : bean.getPollingResult()));
        binding.startTimeText.setText("开始时间:"+
                (CommonUtils.isStringEmpty(bean.getBeginTime()) ? "无" : bean.getBeginTime()));
        binding.endTimeText.setText("结束时间:"+
                (CommonUtils.isStringEmpty(bean.getEndTime()) ? "无" : bean.getEndTime()));
        binding.statusText.setText("巡检状态:"+
                (CommonUtils.isStringEmpty(bean.getStatue()) ? "无" : bean.getStatue()));
        binding.usernameText.setText("巡检人:"+
                (CommonUtils.isStringEmpty(bean.getPollingPersonName()) ? "无" : bean.getPollingPersonName()));
        binding.dateText.setText("巡检时间:"+
                (CommonUtils.isStringEmpty(bean.getPollingDate()) ? "无" : bean.getPollingDate()));
        binding.doTimeText.setText("完成时间:"+
                (CommonUtils.isStringEmpty(bean.getDoTime()) ? "无" : bean.getDoTime()));
    }

    @Override
    public int getItemCount() {
        return deeds.size();
    }
}
