/*
 * Shows a customer's parking spaces as a RecyclerView list, one card per CustomerParking with
 * fourteen labelled fields such as area, space number, fee standard, car plate and billing dates.
 * Data only grows: addParkings appends each page to the held list and refreshes the whole view.
 * Rows have no click handling. Binding writes a fixed Chinese label plus the value, or 无 when
 * CommonUtils.isStringEmpty reports the value empty.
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
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 车位adapter
 */
public class ParkingAdapter extends RecyclerView.Adapter<ParkingAdapter.ParkingViewHolder> {

    private Context context ;
    /**
     * Stays null until the first addParkings call creates it; nothing in this class replaces or
     * clears it afterwards.
     */
    private List<CustomerParking> parkings ;

    /**
     * Keeps only the context, which is used to get the LayoutInflater for each new row.
     */
    public ParkingAdapter(Context context){
        this.context = context ;
    }

    /**
     * A null argument is treated as an empty page, so the call still creates the list if needed
     * and refreshes. Example: two calls with 10 and 5 items give 15 rows, in call order.
     */
    public void addParkings(List<CustomerParking> parkings){
        if (parkings == null)
            parkings = new ArrayList<>() ;

        if (this.parkings == null)
            this.parkings = new ArrayList<>() ;

        this.parkings.addAll(parkings) ;

        // Refreshes the whole list, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public ParkingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParkingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parking,parent,false));
    }

    @Override
    public void onBindViewHolder(ParkingViewHolder holder, int position) {
        // Null entries are skipped and none of the row's fields are set.
        final CustomerParking parking = parkings.get(position) ;
        if (parking == null)
            return;

        // Every field below follows one pattern: label text, then the raw value, or 无 in its place
        // when the value is empty.
        holder.carparkNameText.setText("车位区域: " + (CommonUtils.isStringEmpty(parking.getCarparkName())
                ? "无" : parking.getCarparkName()));
        // 车位类别
        holder.parkCategoryNameText.setText("车位类别:" + (CommonUtils.isStringEmpty(parking.getParkCategoryName())
                ? "无" : parking.getParkCategoryName()));

        // 车位类型
        holder.parkTypeText.setText("车位类型: " + (CommonUtils.isStringEmpty(parking.getParkType())
                ? "无" : parking.getParkType()));

        // 车位编号
        holder.parkNameText.setText("车位编号: " + (CommonUtils.isStringEmpty(parking.getParkName())
                ? "无" : parking.getParkName()));

        // 车位面积
        holder.parkAreaText.setText("车位面积: " + (CommonUtils.isStringEmpty(parking.getParkArea())
                ? "无" : parking.getParkArea()));

        // 收费标准
        holder.stanAmountText.setText("收费标准: " + (CommonUtils.isStringEmpty(parking.getStanAmount())
                ? "无" : parking.getStanAmount()));

        // 当前状态
        holder.useStateText.setText("当前状态: " + (CommonUtils.isStringEmpty(parking.getUseState())
                ? "无" : parking.getUseState()));

        // The customer name is read from getNCustName and shown under the label 客户名称.
        holder.custNameText.setText("客户名称: " + (CommonUtils.isStringEmpty(parking.getNCustName())
                ? "无" : parking.getNCustName()));

        // 房屋编号
        holder.roomSignText.setText("房屋编号: " + (CommonUtils.isStringEmpty(parking.getNRoomSign())
                ? "无" : parking.getNRoomSign()));

        // 停车卡号
        holder.parkingCarSignText.setText("停车卡号: " + (CommonUtils.isStringEmpty(parking.getParkingCarSign())
                ? "无" : parking.getParkingCarSign()));

        // 车牌号码
        holder.carSignText.setText("车牌号码: " + (CommonUtils.isStringEmpty(parking.getCarSign())
                ? "无" : parking.getCarSign()));

        // 开始时间
        holder.parkStartDateText.setText("开始时间: " + (CommonUtils.isStringEmpty(parking.getParkStartDate())
                ? "无" : parking.getParkStartDate()));

        // 结束时间
        holder.parkEndDateText.setText("结束时间: " + (CommonUtils.isStringEmpty(parking.getParkEndDate())
                ? "无" : parking.getParkEndDate()));

        // 计费周期
        holder.chargeCycleNameText.setText("计费周期: " + (CommonUtils.isStringEmpty(parking.getChargeCycleName())
                ? "无" : parking.getChargeCycleName()));
    }

    @Override
    public int getItemCount() {
        // Goes through CommonUtils.isListEmpty before size(), so the count is 0 whenever that
        // check reports the list empty.
        return CommonUtils.isListEmpty(parkings) ? 0 : parkings.size();
    }

    /**
     * Inner holder that looks up each of the fourteen TextViews once, when the row is inflated.
     * Each id must exist in item_parking, since binding calls setText on every field.
     */
    class ParkingViewHolder extends RecyclerView.ViewHolder{

        TextView carparkNameText ;
        TextView parkCategoryNameText ;
        TextView parkTypeText ;
        TextView parkNameText ;
        TextView parkAreaText ;
        TextView stanAmountText ;
        TextView useStateText ;
        TextView custNameText ;
        TextView roomSignText ;
        TextView parkingCarSignText ;
        TextView carSignText ;
        TextView parkStartDateText ;
        TextView parkEndDateText ;
        TextView chargeCycleNameText ;

        public ParkingViewHolder(View itemView) {
            super(itemView);

            carparkNameText = (TextView) itemView.findViewById(R.id.tv_carparkname);
            parkCategoryNameText = (TextView) itemView.findViewById(R.id.tv_parkcategoryname);
            parkTypeText = (TextView) itemView.findViewById(R.id.tv_parktype);
            parkNameText = (TextView) itemView.findViewById(R.id.tv_parkname);
            parkAreaText = (TextView) itemView.findViewById(R.id.tv_parkarea);
            stanAmountText = (TextView) itemView.findViewById(R.id.tv_stanamount);
            useStateText = (TextView) itemView.findViewById(R.id.tv_usestate);
            custNameText = (TextView) itemView.findViewById(R.id.tv_ncustname);
            roomSignText = (TextView) itemView.findViewById(R.id.tv_nroomsign);
            parkingCarSignText = (TextView) itemView.findViewById(R.id.tv_parkingcarsign);
            carSignText = (TextView) itemView.findViewById(R.id.tv_carsign);
            parkStartDateText = (TextView) itemView.findViewById(R.id.tv_parkstartdate);
            parkEndDateText = (TextView) itemView.findViewById(R.id.tv_parkenddate);
            chargeCycleNameText = (TextView) itemView.findViewById(R.id.tv_chargecyclename);
        }
    }
}
