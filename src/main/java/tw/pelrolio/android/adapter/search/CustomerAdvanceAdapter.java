/*
 * Shows CustomerAdvance records in a RecyclerView, one item_advance row with five text fields
 * each. Data only grows: addAdvances appends each batch to the held list, creating it on first
 * use, and calls notifyDataSetChanged so every visible row rebinds. The framework callbacks
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindViewHolder, which cast
 * the generic holder to AdvanceHolder.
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
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerAdvanceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stays null until the first addAdvances call. getItemCount treats that as zero rows, so
     * bindViewHolder is not reached before a batch exists.
     */
    private List<CustomerAdvance> advances;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindViewHolder((AdvanceHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerAdvanceAdapter(Context context) {
        this.context = context;
    }

    public void addAdvances(List<CustomerAdvance> advances) {
        if (advances == null) advances = new ArrayList<>();
        if (this.advances == null) this.advances = new ArrayList<>();
        // Appends rather than replaces, so passing the same batch twice shows its rows twice.
        // Nothing here clears the list.
        this.advances.addAll(advances);
        notifyDataSetChanged();
    }


    public AdvanceHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving the attaching to RecyclerView.
        return new AdvanceHolder(LayoutInflater.from(context).inflate(R.layout.item_advance, parent, false));
    }

    public void bindViewHolder(AdvanceHolder holder, int position) {
        final CustomerAdvance item = advances.get(position);
        if (item != null) {
            // Each field shows its value, or an empty string when CommonUtils.isStringEmpty flags
            // it. This means a reused row always gets all five fields overwritten for a non-null
            // item.
            holder.costNameText.setText("" + (CommonUtils.isStringEmpty(item.getCostName()) ? "" : item.getCostName()));
            holder.roomSignText.setText("" + (CommonUtils.isStringEmpty(item.getRoomSign()) ? "" : item.getRoomSign()));
            holder.parkNamesText.setText("" + (CommonUtils.isStringEmpty(item.getParkNames()) ? "" : item.getParkNames()));
            holder.precAmountText.setText("" + (CommonUtils.isStringEmpty(item.getPrecAmount()) ? "" : item.getPrecAmount()));
            holder.promptText.setText("" + (CommonUtils.isStringEmpty(item.getPrompt()) ? "" : item.getPrompt()));
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(advances) ? 0 : advances.size();
    }

    class AdvanceHolder extends RecyclerView.ViewHolder {
        TextView costNameText;
        TextView roomSignText;
        TextView parkNamesText;
        TextView precAmountText;
        TextView promptText;

        /**
         * The five text views are looked up once per created row, so binding only sets text.
         */
        public AdvanceHolder(View itemView) {
            super(itemView);
            costNameText = (TextView) itemView.findViewById(R.id.tvCostName);
            roomSignText = (TextView) itemView.findViewById(R.id.tvRoomSign);
            parkNamesText = (TextView) itemView.findViewById(R.id.tvParkNames);
            precAmountText = (TextView) itemView.findViewById(R.id.tvPrecAmount);
            promptText = (TextView) itemView.findViewById(R.id.tvPrompt);
        }
    }
}
