/*
 * Shows payment records as expandable sections. Each PaymentHistoryBean in items becomes a group
 * header with its bills date and charge mode, then child rows from its content list with cost
 * name, year-month and charge amount, then a footer with the bill amount. The base adapter
 * supplies the group and child positions. Each create method inflates one data-binding layout and
 * stores the binding in a BaseViewHolder, and each bind method casts the holder back and reads
 * that binding. setItems swaps the data and asks for a full redraw.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ItemCostBinding;
import tw.pelrolio.android.binding.ItemDueAmountBinding;
import tw.pelrolio.android.binding.ItemTimeModeBinding;
import tw.pelrolio.android.bean.Linepayment.CostItemBean;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;

/**
 * description: 付款记录展示
 */

public class PaymentHistoryAdapter extends tw.pelrolio.android.adapter.Base.BaseExpandableAdapter
{
    /**
     * Created once from the constructor's context and shared by all three create methods.
     */
    private LayoutInflater              inflater;

    /**
     * Never null, because both the constructor and setItems substitute an empty list. It holds the
     * caller's list by reference, so later changes to that list appear at the next bind.
     */
    private List<PaymentHistoryBean>    items;

    public PaymentHistoryAdapter(Context context)
    {
        inflater            = LayoutInflater.from(context);
        items               = new ArrayList<>();
    }

    /**
     * A null argument clears the adapter, so setItems(null) leaves getGroupCount() at 0. A
     * non-null list is stored as is, without copying.
     */
    public void setItems(List<PaymentHistoryBean> newItems)
    {
        this.items          = newItems == null ? new ArrayList<PaymentHistoryBean>() : newItems;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount()
    {
        // One group per payment record, so the group count equals the list size.
        return items.size();
    }

    @Override
    protected int getChildCount(int groupPosition)
    {
        // The child count is the size of the record's content list, so getContent() must return a
        // non-null list for every record.
        return (items.get(groupPosition)).getContent().size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition)
    {
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is passed on, but the create methods ignore it because each row kind has a
        // single layout.
        return createCostViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType)
    {
        return createFooterViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType)
    {
        return createHistoryViewHolder(parent, viewType);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition)
    {
        // The cast holds because every holder this adapter hands out is a BaseViewHolder built by
        // one of the create methods below.
        bindCost((tw.pelrolio.android.adapter.Base.BaseViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition)
    {
        bindFooter((tw.pelrolio.android.adapter.Base.BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition)
    {
        bindHistory((tw.pelrolio.android.adapter.Base.BaseViewHolder) holder, groupPosition);
    }

    protected tw.pelrolio.android.adapter.Base.BaseViewHolder createHistoryViewHolder(ViewGroup parent, int viewType)
    {
        // Header layout. Its root becomes the holder's view, and setBinding keeps the binding so
        // bindHistory can reach timeText and modeText directly.
        ItemTimeModeBinding binding     = DataBindingUtil.inflate(inflater, R.layout.item_payment_history, parent, false);
        tw.pelrolio.android.adapter.Base.BaseViewHolder holder    = new  tw.pelrolio.android.adapter.Base.BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected tw.pelrolio.android.adapter.Base.BaseViewHolder createFooterViewHolder(ViewGroup parent, int viewType)
    {
        // Footer layout, read back as ItemDueAmountBinding in bindFooter.
        ItemDueAmountBinding binding        = DataBindingUtil.inflate(inflater, R.layout.item_history_footer, parent, false);
        tw.pelrolio.android.adapter.Base.BaseViewHolder holder    = new  tw.pelrolio.android.adapter.Base.BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected tw.pelrolio.android.adapter.Base.BaseViewHolder createCostViewHolder(ViewGroup parent, int viewType)
    {
        // Layout for one cost row, read back as ItemCostBinding in bindCost.
        ItemCostBinding binding             = DataBindingUtil.inflate(inflater, R.layout.item_history, parent, false);
        tw.pelrolio.android.adapter.Base.BaseViewHolder holder    = new  tw.pelrolio.android.adapter.Base.BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected void bindHistory(tw.pelrolio.android.adapter.Base.BaseViewHolder holder, int position)
    {
        // Assigning to ItemTimeModeBinding only matches because this holder came from
        // createHistoryViewHolder.
        ItemTimeModeBinding timeModeBinding = holder.getBinding();
        PaymentHistoryBean item                 = items.get(position);
        // A null record leaves the recycled header showing its previous texts.
        if(item != null)
        {
            timeModeBinding.timeText.setText(item.getBillsDate());
            timeModeBinding.modeText.setText(item.getChargeMode());
        }
    }

    protected void bindFooter(tw.pelrolio.android.adapter.Base.BaseViewHolder holder, int position)
    {
        ItemDueAmountBinding dueAmountBinding   = holder.getBinding();
        PaymentHistoryBean item                 = items.get(position);
        if(item != null)
        {
            // String.valueOf shows the amount unrounded and without a currency suffix.
            dueAmountBinding.tvDueAmount.setText(String.valueOf(item.getBillsAmount()));
        }
    }

    protected void bindCost(tw.pelrolio.android.adapter.Base.BaseViewHolder holder, int groupPosition, int childPosition)
    {
        ItemCostBinding costBinding         = holder.getBinding();
        // Every element of a group's content list must be a CostItemBean, or reading it throws.
        CostItemBean costItem               = items.get(groupPosition).getContent().get(childPosition);
        // As in the other bind methods, a null cost item leaves the recycled row's old texts in
        // place.
        if(costItem != null)
        {
            costBinding.tvCostName.setText(costItem.getCostName());
            costBinding.tvCostTime.setText(costItem.getYearMonth());
            costBinding.tvCostSum.setText(String.valueOf(costItem.getChargeAmount()));

        }
    }
}
