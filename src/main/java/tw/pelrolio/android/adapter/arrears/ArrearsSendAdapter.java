/*
 * Shows letter-sending records for arrears as cards in a RecyclerView, each with a send date,
 * letter content and result text from the bean. setItems replaces the list and redraws it.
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
import tw.pelrolio.android.binding.ResultCardBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 发信记录列表
 */
public class ArrearsSendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;

    private List<ArrearsSendBean> items;

    public ArrearsSendAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsSendBean> items) {
        // If CommonUtils.isListEmpty reports the input empty, a new empty list takes its place, so
        // the count is 0 instead of throwing.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<ArrearsSendBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ResultCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_send, viewGroup, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        // The holder keeps the binding, so binding a recycled card only sets text on the existing
        // views.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int i) {
        ResultCardBinding binding = viewHolder.getBinding();
        ArrearsSendBean item = items.get(i);
        // A null record leaves the card with whatever text it was last bound with.
        if (item != null) {
            binding.tvSendDate.setText(item.getSendDate());
            binding.tvLetterContent.setText(item.getLetterContent());
            binding.tvResult.setText(item.getResult());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
