/*
 * Shows ReportDepotBean entries by name as data-bound RecyclerView rows and reports a tap on a row
 * as the tapped bean. Each view holder gets its StoreNameBinding once in onCreateViewHolder, and
 * onBindViewHolder casts it back to fill the name and attach the click handler. setItems replaces
 * the list and redraws every row.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.StoreNameBinding;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

public class ReportDepotAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportDepotBean> items;
    private DepotClickListener listener;

    /**
     * Receives the bean itself rather than a position, so callers need no lookup in the list.
     */
    public interface DepotClickListener {
        void onClick(ReportDepotBean bean);
    }

    public ReportDepotAdapter(Context context, DepotClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ReportDepotBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil yields the typed binding, which the holder keeps for
        // every later bind.
        StoreNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_deport, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        StoreNameBinding binding = (StoreNameBinding) holder.getBinding();
        final ReportDepotBean depot = items.get(position);
        if (depot != null) {
            binding.storeNameText.setText(depot.getName());
            // The listener captures this bind's bean, and rebinding a recycled holder replaces it,
            // so a tap always reports the row that is shown.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(depot);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return items != null && items.size() != 0 ? items.size() : 0;
    }
}
