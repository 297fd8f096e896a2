/*
 * Lists fee records attached to a report as data-bound cards showing the fee name, standard name,
 * due date and the due, paid and owed amounts. When a card's clean icon is tapped, the record is
 * handed to ServiceFeeClickListener. actionVisible decides whether that icon is shown, and it is
 * read only while binding, so setActionVisible affects rows bound after the call or after a
 * refresh.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemFeeBinding;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.util.DateUtils;

public class ReportServiceFeeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportServiceFeeBean> items;
    private ServiceFeeClickListener listener;
    /**
     * Defaults to true, so the clean icon shows unless it is turned off.
     */
    private boolean actionVisible = true;

    public void setActionVisible(boolean actionVisible) {
        this.actionVisible = actionVisible;
    }

    public interface ServiceFeeClickListener {
        void onItemClick(ReportServiceFeeBean bean);
    }

    public ReportServiceFeeAdapter(Context context, ServiceFeeClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ReportServiceFeeBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_service_fee, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ReportServiceFeeBean bean = items.get(position);
        ItemFeeBinding binding = (ItemFeeBinding) holder.getBinding();
        // Skips filling the card when either the holder's binding or the list entry is null.
        if (binding != null && bean != null) {
            binding.feeNameText.setText("费用名称:" + bean.getCostName());
            binding.standardNameText.setText("标准名称:" + bean.getStanName());
            // Keeps only the year/month/day part of a value given in yyyy/MM/dd HH:mm:ss form. How
            // other input is handled is up to DateUtils.
            binding.feeTimeText.setText("应收日期:" + DateUtils.convertDateFormat(bean.getAccountsDueDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));

            // The amounts are joined to their labels as the bean returns them, with no number
            // formatting applied here.
            binding.shouldChargeText.setText("应收:" + bean.getDueAmount());
            binding.actualChargeText.setText("实收:" + bean.getPaidAmount());
            binding.oweText.setText("欠费:" + bean.getDebtsAmount());

            // Both branches set visibility because a recycled holder keeps whatever the previous
            // bind left.
            if (actionVisible) {
                binding.cleanImage.setVisibility(View.VISIBLE);
            } else {
                binding.cleanImage.setVisibility(View.GONE);
            }
            // A GONE view receives no taps, so this listener only matters while the icon is
            // visible.
            binding.cleanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(bean);
                }
            });

        }
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Only null is special-cased, and an empty list returns its size of 0.
        return items == null ? 0 : items.size();
    }
}
