/*
 * Lists CustomerArrears records in a RecyclerView, one item_arrears row with eight text fields
 * each. addArrears appends each incoming batch to an internal list that is created on first use,
 * then calls notifyDataSetChanged. A null batch adds nothing but still triggers the refresh.
 * onCreateViewHolder and onBindViewHolder only forward to createHolder and bindViewHolder, and
 * those two must agree on the ArrearsHolder type. getItemCount returns zero until data arrives.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerArrearsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until addArrears first runs. getItemCount's empty check keeps bindViewHolder from
     * indexing it while it is null.
     */
    private List<CustomerArrears> arrears;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast only because every holder for this adapter comes from createHolder.
        bindViewHolder((ArrearsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerArrearsAdapter(Context context) {
        this.context = context;
    }

    public void addArrears(List<CustomerArrears> arrears) {
        if (arrears == null) arrears = new ArrayList<>();
        // Lazily creates the backing list so the first batch has somewhere to go. Later batches
        // are added behind earlier ones, keeping arrival order.
        if (this.arrears == null) this.arrears = new ArrayList<>();
        // Rows accumulate across calls; repeating a batch duplicates its rows.
        this.arrears.addAll(arrears);
        notifyDataSetChanged();
    }


    public ArrearsHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        return new ArrearsHolder(LayoutInflater.from(context).inflate(R.layout.item_arrears, parent, false));
    }

    public void bindViewHolder(ArrearsHolder holder, int position) {
        final CustomerArrears item = arrears.get(position);
        if (item != null) {

            // Every field follows one rule: an empty or null value becomes "". For example, an
            // item with no late fee amount shows a blank late fee cell instead of the previous
            // row's text.
            holder.costNameText.setText("" + (CommonUtils.isStringEmpty(item.getCostName()) ? "" : item.getCostName()));
            holder.roomSignText.setText("" + (CommonUtils.isStringEmpty(item.getRoomSign()) ? "" : item.getRoomSign()));
            holder.parkNamesText.setText("" + (CommonUtils.isStringEmpty(item.getParkNames()) ? "" : item.getParkNames()));
            holder.feeDueYearMonthText.setText("" + (CommonUtils.isStringEmpty(item.getFeeDueYearMonth()) ? "" : item.getFeeDueYearMonth()));
            holder.accountsDueDateText.setText("" + (CommonUtils.isStringEmpty(item.getAccountsDueDate()) ? "" : item.getAccountsDueDate()));
            holder.feesStateDateText.setText("" + (CommonUtils.isStringEmpty(item.getFeesStateDate()) ? "" : item.getFeesStateDate()));
            holder.debtsAmountText.setText("" + (CommonUtils.isStringEmpty(item.getDebtsAmount()) ? "" : item.getDebtsAmount()));
            holder.lateFeeAmountText.setText("" + (CommonUtils.isStringEmpty(item.getLateFeeAmount()) ? "" : item.getLateFeeAmount()));
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(arrears) ? 0 : arrears.size();
    }

    class ArrearsHolder extends RecyclerView.ViewHolder {

        TextView costNameText;
        TextView roomSignText;
        TextView parkNamesText;
        TextView feeDueYearMonthText;
        TextView accountsDueDateText;
        TextView feesStateDateText;
        TextView debtsAmountText;
        TextView lateFeeAmountText;

        /**
         * Each of the eight views is found once here, so rebinding a recycled row costs no view
         * lookups.
         */
        public ArrearsHolder(View itemView) {
            super(itemView);
            costNameText = (TextView) itemView.findViewById(R.id.tvCostName);
            roomSignText = (TextView) itemView.findViewById(R.id.tvRoomSign);
            parkNamesText = (TextView) itemView.findViewById(R.id.tvParkNames);
            feeDueYearMonthText = (TextView) itemView.findViewById(R.id.tvFeeDueYearMonth);
            accountsDueDateText = (TextView) itemView.findViewById(R.id.tvAccountsDueDate);
            feesStateDateText = (TextView) itemView.findViewById(R.id.tvFeesStateDate);
            debtsAmountText = (TextView) itemView.findViewById(R.id.tvDebtsAmount);
            lateFeeAmountText = (TextView) itemView.findViewById(R.id.tvLateFeeAmount);
        }
    }
}
