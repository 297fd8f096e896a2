/*
 * Shows customer search results as a RecyclerView list, one card per CustomerSearchBean with name,
 * masked phone, room count, first room sign, arrears and counts of reports, complaints and
 * renovations. The list is replaced through the constructor or setCustomers, or extended through
 * addCustomers, and each change is followed by notifyDataSetChanged. Taps go out through
 * CustomerActionListener: a tap on the phone passes the unmasked number to onCall, and a tap on
 * the card passes the whole bean to onCustomerClick.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 客户adapter
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    private Context context ;
    private List<CustomerSearchBean> customers ;
    /**
     * Receives phone and card taps; may be null, in which case the click handlers set at bind time
     * do nothing.
     */
    private CustomerActionListener listener ;

    public CustomerAdapter(Context context, CustomerActionListener listener){
        this(context,listener,null) ;
    }

    /**
     * A null list is replaced by an empty one, so customers is non-null after construction. The
     * given list is stored by reference, not copied, so later changes a caller makes to it show up
     * after the next notify.
     */
    public CustomerAdapter(Context context, CustomerActionListener listener, List<CustomerSearchBean> customers){
        if (customers == null)
            customers = new ArrayList<>() ;

        this.context = context ;
        this.listener = listener ;
        this.customers = customers ;
        notifyDataSetChanged();
    }

    /**
     * 设置customers
     */
    public void setCustomers(List<CustomerSearchBean> customers){
        if (customers == null)
            customers = new ArrayList<>() ;

        // Replaces the whole data set; rows from any earlier addCustomers calls are dropped.
        this.customers = customers ;

        notifyDataSetChanged();
    }

    /**
     * 添加customer
     */
    public void addCustomers(List<CustomerSearchBean> customers){
        if (customers == null)
            customers = new ArrayList<>() ;

        if (this.customers == null)
            this.customers = new ArrayList<>() ;

        // Appends into the list currently held, which may be the very list a caller handed to the
        // constructor or setCustomers, so that list grows too.
        this.customers.addAll(customers) ;

        notifyDataSetChanged();
    }

    public interface CustomerActionListener{
        void onCall(String mobile) ;
        void onCustomerClick(CustomerSearchBean customer) ;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_customer,parent,false));
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        // Null entries are skipped and none of the row's fields are set.
        final CustomerSearchBean customer = customers.get(position) ;
        if (customer == null)
            return;

        holder.usernameText.setText((CommonUtils.isStringEmpty(customer.getCustName())
                ? "无" : customer.getCustName()));
        // A null phone becomes an empty string, which shows as 无 and is also what onCall receives;
        // non-empty numbers are displayed through CommonUtils.maskPhone, while the tap handler
        // keeps the unmasked value.
        final String mobile = customer.getMobilePhone() == null ? "" : customer.getMobilePhone() + "" ;
        holder.phoneText.setText(CommonUtils.isStringEmpty(mobile) ? "无" :
                CommonUtils.maskPhone(mobile));
        holder.numberText.setText("房屋数量: " + (CommonUtils.isStringEmpty(customer.getRoomCount() + "")
                ? "0" : customer.getRoomCount()));

        // The room label is the text before the first '<' of the room sign. Example: sign
        // "A-101<B-202" with room count 2 gives "A-101......", and with count 1 gives "A-101". A
        // sign with no '<' leaves the label empty, and "<B-202" yields an empty first piece that
        // stays empty even when there are more rooms.
        String snumber = "";
        String sRoomSign = customer.getRoomSign() ;
        if (!CommonUtils.isStringEmpty(sRoomSign) && sRoomSign.contains("<")) {
            String[]sRoomSigns = sRoomSign.split("<") ;
            if (sRoomSigns.length >  0){
                snumber = sRoomSigns[0] ;
                if (customer.getRoomCount() > 1) {
                    if (CommonUtils.isStringEmpty(snumber))
                        snumber = "" ;
                    else
                        snumber += "......";
                }
            }
        }

        holder.houseIdText.setText(snumber);

        holder.arrearageText.setText("当前欠费: " + (CommonUtils.isStringEmpty(String.valueOf(customer.getDebtsAmount()))
                ? "0.00" : String.valueOf(customer.getDebtsAmount())));
        holder.postitText.setText("当前报事: " + (CommonUtils.isStringEmpty(String.valueOf(customer.getIncidentIDNum()))
                ? "0" : String.valueOf(customer.getIncidentIDNum())));
        holder.complaintText.setText("当前投诉: " + (CommonUtils.isStringEmpty(String.valueOf(customer.getTousuNum()))
                ? "0" : String.valueOf(customer.getTousuNum())));
        holder.commnameText.setText("当前装修: " + (CommonUtils.isStringEmpty(String.valueOf(customer.getRenoIDNum()))
                ? "0" : String.valueOf(customer.getRenoIDNum())));

        // Listeners are set again on every bind, so a recycled holder reports the bean now at this
        // position.
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCall(mobile);
            }
        });

        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.call) ;
        drawable.setBounds(
                0,0,
                DensityUtil.dpToPx(context,26f), DensityUtil.dpToPx(context, 26f));

        holder.mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCustomerClick(customer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty, otherwise its size.
        return CommonUtils.isListEmpty(customers) ? 0 : customers.size();
    }

    /**
     * Looks up each item view once per inflated row, so binding does not search the layout again.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder{

        public final LinearLayout mainContent ;
        public final TextView usernameText ;
        public final TextView phoneText ;
        public final TextView numberText ;
        public final TextView arrearageText ;
        public final TextView postitText ;
        public final TextView complaintText ;
        public final TextView commnameText ;
        TextView houseIdText ;

        public CustomerViewHolder(View itemView) {
            super(itemView);

            mainContent = (LinearLayout) itemView.findViewById(R.id.main_content) ;
            usernameText = (TextView) itemView.findViewById(R.id.username) ;
            phoneText = (TextView) itemView.findViewById(R.id.phone) ;
            numberText = (TextView) itemView.findViewById(R.id.number) ;
            arrearageText = (TextView) itemView.findViewById(R.id.arrearage) ;
            postitText = (TextView) itemView.findViewById(R.id.postit) ;
            complaintText = (TextView) itemView.findViewById(R.id.complaint) ;
            commnameText = (TextView) itemView.findViewById(R.id.commname) ;

            houseIdText = (TextView)itemView.findViewById(R.id.houseID);
        }
    }
}
