/*
 * Shows a growing list of renovation records in a RecyclerView, one inflated item_decoration row
 * per record. Callers push batches through addDecorations, which appends to the backing list and
 * refreshes the whole view. RecyclerView then asks getItemCount for the size, creates holders that
 * look up their eight TextViews once, and calls onBindViewHolder to write each record's fields as
 * labelled lines. Empty fields show a fixed placeholder instead of a blank.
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
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.util.CommonUtils;

public class DecorationAdapter extends RecyclerView.Adapter<DecorationAdapter.DecorationViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * Stays null until the first addDecorations call, and only grows after that because nothing
     * here removes or replaces entries.
     */
    private List<CustomerDecoration> decorations;

    public DecorationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends and never clears, so two calls with 3 and 2 records give 5 rows, and a repeated
     * record appears twice; a null batch adds nothing but still triggers a full refresh.
     */
    public void addDecorations(List<CustomerDecoration> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (this.decorations == null) {
            this.decorations = new ArrayList<>();
        }
        this.decorations.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public DecorationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView itself decides when to attach it.
        return new DecorationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decoration, parent, false));
    }

    @Override
    public void onBindViewHolder(DecorationViewHolder holder, int position) {
        // A null entry skips every setText below, so a recycled holder keeps the text from the row
        // it last showed.
        CustomerDecoration housing = decorations.get(position);
        if (housing != null) {
            // Each line uses the same pattern: a fixed label, then the getter's value, or the
            // placeholder when CommonUtils.isStringEmpty reports the value as empty.
            holder.custName.setText("客户名称: " + (CommonUtils.isStringEmpty(housing.getCustName()) ? "无" : housing.getCustName()));
            holder.roomSign.setText("房屋编号: " + (CommonUtils.isStringEmpty(housing.getRoomSign()) ? "无" : housing.getRoomSign()));
            holder.renoPermitSign.setText("许可证号: " + (CommonUtils.isStringEmpty(housing.getRenoPermitSign()) ? "无" : housing.getRenoPermitSign()));
            holder.consUnit.setText("施工单位: " + (CommonUtils.isStringEmpty(housing.getConsUnit()) ? "无" : housing.getConsUnit()));
            holder.renoStatus.setText("装修状态: " + (CommonUtils.isStringEmpty(housing.getRenoStatus()) ? "无" : housing.getRenoStatus()));
            holder.applyDate.setText("开工时间: " + (CommonUtils.isStringEmpty(housing.getApplyDate()) ? "无" : housing.getApplyDate()));
            holder.actRenoEndDate.setText("完工时间: " + (CommonUtils.isStringEmpty(housing.getActRenoEndDate()) ? "无" : housing.getActRenoEndDate()));
            // Rule count is a String here, so it goes through the same emptiness test as the text
            // fields rather than any numeric check.
            holder.ruleCount.setText("违章次数: " + (CommonUtils.isStringEmpty(housing.getRuleCount()) ? "无" : housing.getRuleCount()));
        }
    }

    @Override
    public int getItemCount() {
        // The list is null before the first add call, so the size call sits behind
        // CommonUtils.isListEmpty instead of being made directly.
        return CommonUtils.isListEmpty(decorations) ? 0 : decorations.size();
    }

    /**
     * Caches the row's TextViews so each bind writes straight to them without searching the view
     * tree again.
     */
    class DecorationViewHolder extends RecyclerView.ViewHolder {

        TextView custName;
        TextView roomSign;
        TextView renoPermitSign;
        TextView consUnit;
        TextView renoStatus;
        TextView applyDate;
        TextView actRenoEndDate;
        private TextView ruleCount;

        public DecorationViewHolder(View itemView) {
            super(itemView);
            this.custName = (TextView) itemView.findViewById(R.id.tvCustName);
            this.roomSign = (TextView) itemView.findViewById(R.id.tvRoomSign);
            this.renoPermitSign = (TextView) itemView.findViewById(R.id.tvRenoPermitSign);
            this.consUnit = (TextView) itemView.findViewById(R.id.tvConsUnit);
            this.renoStatus = (TextView) itemView.findViewById(R.id.tvRenoStatus);
            this.applyDate = (TextView) itemView.findViewById(R.id.tvApplyDate);
            this.actRenoEndDate = (TextView) itemView.findViewById(R.id.tvActRenoEndDate);
            this.ruleCount = (TextView) itemView.findViewById(R.id.tvRuleCount);
        }
    }

}
