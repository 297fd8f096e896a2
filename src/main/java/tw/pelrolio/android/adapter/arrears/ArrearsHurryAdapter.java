/*
 * Shows follow-up records for arrears as cards in a RecyclerView. Each record's user, date, type,
 * plan year, content, measures and remark are copied into a data-bound card layout, and setItems
 * swaps the whole list and redraws it.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.CaseCardBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 催费记录列表
 */
public class ArrearsHurryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;

    private List<ArrearsHurryBean> items;

    public ArrearsHurryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsHurryBean> items) {
        // When CommonUtils.isListEmpty reports the input empty, a fresh list is used, so
        // getItemCount returns 0 instead of failing.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<ArrearsHurryBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        CaseCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_hurry, viewGroup, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        // The binding is stored in the holder, so onBindViewHolder can set text on it without
        // looking up views again.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        CaseCardBinding binding = viewHolder.getBinding();
        ArrearsHurryBean item = items.get(i);
        // A null entry leaves the card as it was last bound, since no field is set.
        if (item != null) {
            binding.tvFollowUser.setText(item.getFollowUser());
            binding.tvFollowDate.setText(item.getFollowDate());
            binding.tvArrearsTypeName.setText(item.getArrearsTypeName());
            binding.tvPlanYear.setText(item.getPlanYear());
            binding.tvFollowContent.setText(item.getFollowContent());
            binding.tvMeasures.setText(item.getMeasures());
            binding.tvRemark.setText(item.getRemark());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
