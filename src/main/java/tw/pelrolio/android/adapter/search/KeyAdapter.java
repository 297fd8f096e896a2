/*
 * Shows a growing list of key records, one inflated item_key row per record, with nine labelled
 * fields. addKeys appends each batch and refreshes the whole view. RecyclerView then sizes the
 * list with getItemCount and binds each record into a holder whose TextViews were looked up once.
 * Empty values show a placeholder instead of a blank.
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
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.util.CommonUtils;

public class KeyAdapter extends RecyclerView.Adapter<KeyAdapter.KeyViewHolder> {

    /**
     * Used only in onCreateViewHolder to get a LayoutInflater.
     */
    private Context context;
    /**
     * Null until the first addKeys call, after which it only grows.
     */
    private List<CustomerKey> keys;

    public KeyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without deduplication or clearing, so reloading the same batch doubles the rows; a
     * null batch adds nothing but the view still refreshes.
     */
    public void addKeys(List<CustomerKey> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (this.keys == null) {
            this.keys = new ArrayList<>();
        }
        this.keys.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params but leaves attaching the row to the
        // RecyclerView.
        return new KeyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_key, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        // Null entries skip binding entirely, so a recycled row keeps what it showed before.
        CustomerKey housing = keys.get(position);
        if (housing != null) {
            holder.custName.setText("客户名称: " + (CommonUtils.isStringEmpty(housing.getCustName()) ? "无" : housing.getCustName()));
            holder.roomSign.setText("房屋编号: " + (CommonUtils.isStringEmpty(housing.getRoomSign()) ? "无" : housing.getRoomSign()));
            holder.keyTypeName.setText("钥匙类型: " + (CommonUtils.isStringEmpty(housing.getKeyTypeName()) ? "无" : housing.getKeyTypeName()));
            holder.bussTypeName.setText("业务类型: " + (CommonUtils.isStringEmpty(housing.getBussTypeName()) ? "无" : housing.getBussTypeName()));
            holder.keyUseTo.setText("钥匙用途: " + (CommonUtils.isStringEmpty(housing.getKeyUseTo()) ? "无" : housing.getKeyUseTo()));
            // Total and stock counts are Strings shown as they are, so an empty count shows the
            // placeholder rather than 0.
            holder.keyNum.setText("总数量: " + (CommonUtils.isStringEmpty(housing.getKeyNum()) ? "无" : housing.getKeyNum()));
            holder.surplusKeyNum.setText("库存量: " + (CommonUtils.isStringEmpty(housing.getSurplusKeyNum()) ? "无" : housing.getSurplusKeyNum()));
            holder.addUserName.setText("经办人: " + (CommonUtils.isStringEmpty(housing.getAddUserName()) ? "无" : housing.getAddUserName()));
            holder.addDate.setText("办理时间: " + (CommonUtils.isStringEmpty(housing.getAddDate()) ? "无" : housing.getAddDate()));
        }
    }

    @Override
    public int getItemCount() {
        // Checks for the null or empty list that exists before the first addKeys call, so the size
        // call is only reached once entries exist.
        return CommonUtils.isListEmpty(keys) ? 0 : keys.size();
    }

    /**
     * Caches the nine TextViews of an item_key row so binding writes to them directly.
     */
    class KeyViewHolder extends RecyclerView.ViewHolder {

        TextView custName;
        TextView roomSign;
        TextView keyTypeName;
        TextView bussTypeName;
        TextView keyUseTo;
        TextView keyNum;
        TextView surplusKeyNum;
        TextView addUserName;
        TextView addDate;

        public KeyViewHolder(View itemView) {
            super(itemView);
            this.custName = (TextView) itemView.findViewById(R.id.tvCustName);
            this.roomSign = (TextView) itemView.findViewById(R.id.tvRoomSign);
            this.keyTypeName = (TextView) itemView.findViewById(R.id.tvKeyTypeName);
            this.bussTypeName = (TextView) itemView.findViewById(R.id.tvBussTypeName);
            this.keyUseTo = (TextView) itemView.findViewById(R.id.tvKeyUseTo);
            this.keyNum = (TextView) itemView.findViewById(R.id.tvKeyNum);
            this.surplusKeyNum = (TextView) itemView.findViewById(R.id.tvSurplusKeyNum);
            this.addUserName = (TextView) itemView.findViewById(R.id.tvAddUserName);
            this.addDate = (TextView) itemView.findViewById(R.id.tvAddDate);
        }
    }

}
