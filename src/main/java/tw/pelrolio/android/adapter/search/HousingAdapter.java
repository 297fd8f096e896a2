/*
 * Shows a growing list of housing records, one inflated item_housing row per record. addHousings
 * appends batches and refreshes the view. Binding converts two status codes into yes or no labels
 * and writes seven other fields as they are. Any empty field shows a placeholder after its label.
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
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.util.CommonUtils;

public class HousingAdapter extends RecyclerView.Adapter<HousingAdapter.HousingViewHolder> {

    private Context context;
    /**
     * Null until the first addHousings call; entries are appended and never removed.
     */
    private List<CustomerHousing> housings;

    public HousingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending means two calls with 5 and 5 records give 10 rows; a null batch is treated as
     * empty but still triggers notifyDataSetChanged.
     */
    public void addHousings(List<CustomerHousing> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (this.housings == null) {
            this.housings = new ArrayList<>();
        }
        this.housings.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public HousingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but left unattached, as RecyclerView expects.
        return new HousingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_housing, parent, false));
    }

    @Override
    public void onBindViewHolder(HousingViewHolder holder, int position) {
        // A null entry leaves every TextView unchanged, so a recycled holder still shows its
        // previous record.
        CustomerHousing housing = housings.get(position);
        if (housing != null) {
            holder.number.setText("房屋编号: " + (CommonUtils.isStringEmpty(housing.getRoomSign()) ? "无" : housing.getRoomSign()));
            // Sale flag: only the exact string "1" shows yes; "0" or any other non-empty value
            // shows no.
            holder.attorn.setText("是否转让: " + (CommonUtils.isStringEmpty(housing.getIsSale()) ? "无" : (housing.getIsSale().equals("1") ? "是" : "否")));
            // Lease is derived from the uses-state code, not from a separate flag: only "2" shows
            // yes, so "1" or "3" shows no.
            holder.lease.setText("是否租赁: " + (CommonUtils.isStringEmpty(housing.getUsesState()) ? "无" : (housing.getUsesState().equals("2") ? "是" : "否")));
            // Build area is shown as the raw string, with no unit or number formatting added.
            holder.area.setText("建筑面积: " + (CommonUtils.isStringEmpty(housing.getBuildArea()) ? "无" : housing.getBuildArea()));
            holder.status.setText("交房状态: " + (CommonUtils.isStringEmpty(housing.getStateName()) ? "无" : housing.getStateName()));
            holder.launchTime.setText("交房时间: " + (CommonUtils.isStringEmpty(housing.getActualSubDate()) ? "无" : housing.getActualSubDate()));
            holder.decorationTime.setText("装修时间: " + (CommonUtils.isStringEmpty(housing.getRoomFittingTime()) ? "无" : housing.getRoomFittingTime()));
            holder.checkTime.setText("入住时间: " + (CommonUtils.isStringEmpty(housing.getRoomStayTime()) ? "无" : housing.getRoomStayTime()));
            holder.paymentTime.setText("开始缴费时间: " + (CommonUtils.isStringEmpty(housing.getPayBeginDate()) ? "无" : housing.getPayBeginDate()));
        }
    }

    @Override
    public int getItemCount() {
        // Protects the size call, since housings stays null until the first add call.
        return CommonUtils.isListEmpty(housings) ? 0 : housings.size();
    }

    /**
     * Its field names differ from the view ids, for example attorn maps to tv_customer_attorn, so
     * renaming either side has to be matched in the constructor.
     */
    class HousingViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        TextView attorn;
        TextView lease;
        TextView area;
        TextView status;
        TextView launchTime;
        TextView decorationTime;
        TextView checkTime;
        TextView paymentTime;

        public HousingViewHolder(View itemView) {
            super(itemView);
            this.number = (TextView) itemView.findViewById(R.id.tv_customer_number);
            this.attorn = (TextView) itemView.findViewById(R.id.tv_customer_attorn);
            this.lease = (TextView) itemView.findViewById(R.id.tv_customer_lease);
            this.area = (TextView) itemView.findViewById(R.id.tv_customer_area);
            this.status = (TextView) itemView.findViewById(R.id.tv_customer_status);
            this.launchTime = (TextView) itemView.findViewById(R.id.tv_customer_launchtime);
            this.decorationTime = (TextView) itemView.findViewById(R.id.tv_customer_decorationtime);
            this.checkTime = (TextView) itemView.findViewById(R.id.tv_customer_checktime);
            this.paymentTime = (TextView) itemView.findViewById(R.id.tv_customer_paymenttime);
        }
    }

}
