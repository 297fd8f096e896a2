/*
 * Shows a growing list of delegation records, one inflated item_delegate row per record, each with
 * ten labelled fields. Batches arrive through addDelegates, which appends and refreshes the whole
 * view; RecyclerView then creates holders and binds each record into them. The phone line is
 * tappable: binding installs a click handler that hands the record's phone number to the listener
 * registered through setOnPhoneClickListener. That listener is a separate field from the data, so
 * it has to be set before a user taps a number.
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
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.util.CommonUtils;

public class DelegateAdapter extends RecyclerView.Adapter<DelegateAdapter.DelegateViewHolder> {

    private Context context;
    /**
     * Null until the first addDelegates call; entries are only ever appended.
     */
    private List<CustomerDelegate> delegates;
    /**
     * Receives phone taps from every bound row; it is read when a tap happens, not when a row is
     * bound, so setting it later still reaches rows that are already on screen.
     */
    private DelegateClickListener listener;

    public DelegateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing, so adding 4 records and then 4 more shows 8 rows even if the
     * second batch repeats the first; a null batch is treated as empty but still refreshes the
     * view.
     */
    public void addDelegates(List<CustomerDelegate> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (this.delegates == null) {
            this.delegates = new ArrayList<>();
        }
        this.delegates.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public DelegateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, which
        // RecyclerView requires.
        return new DelegateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delegate, parent, false));
    }

    @Override
    public void onBindViewHolder(DelegateViewHolder holder, final int position) {
        // For a null entry nothing is written and no click handler is installed, so a recycled
        // holder keeps its previous text and handler.
        CustomerDelegate delegate = delegates.get(position);
        if (delegate != null) {
            // Empty values, as judged by CommonUtils.isStringEmpty, show a placeholder after the
            // label instead of the raw value.
            holder.custName.setText("客户名称: " + (CommonUtils.isStringEmpty(delegate.getCustName()) ? "无" : delegate.getCustName()));
            holder.roomSign.setText("房屋编号: " + (CommonUtils.isStringEmpty(delegate.getRoomSign()) ? "无" : delegate.getRoomSign()));
            holder.entrustType.setText("委托类别: " + (CommonUtils.isStringEmpty(delegate.getEntrustType()) ? "无" : delegate.getEntrustType()));
            holder.mobile.setText("联系电话: " + (CommonUtils.isStringEmpty(delegate.getMobile()) ? "无" : delegate.getMobile()));
            // A new handler replaces the holder's old one on every bind, so a recycled row never
            // keeps another record's handler.
            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When tapped, the handler reads the mobile value from the list at the
                    // position captured during binding, rather than taking it from the label text,
                    // so the listener gets the bare number without the label prefix.
                    listener.onPhoneClick(v, delegates.get(position).getMobile());
                }
            });
            holder.startDate.setText("委托时间: " + (CommonUtils.isStringEmpty(delegate.getStartDate()) ? "无" : delegate.getStartDate()));
            holder.entrustBook.setText("委托书: " + (CommonUtils.isStringEmpty(delegate.getEntrustBook()) ? "无" : delegate.getEntrustBook()));
            holder.entrustThing.setText("委托物: " + (CommonUtils.isStringEmpty(delegate.getEntrustThing()) ? "无" : delegate.getEntrustThing()));
            holder.isHandle.setText("是否办理: " + (CommonUtils.isStringEmpty(delegate.getIsHandle()) ? "无" : delegate.getIsHandle()));
            holder.handleUserName.setText("办理人: " + (CommonUtils.isStringEmpty(delegate.getHandleUserName()) ? "无" : delegate.getHandleUserName()));
            holder.handleDate.setText("办理时间: " + (CommonUtils.isStringEmpty(delegate.getHandleDate()) ? "无" : delegate.getHandleDate()));
        }
    }

    /**
     * The only way to set the listener; a second call replaces the first one for all rows.
     */
    public void setOnPhoneClickListener(DelegateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Guards against the list still being null before the first add call.
        return CommonUtils.isListEmpty(delegates) ? 0 : delegates.size();
    }

    /**
     * Holds the row's ten TextViews, which are looked up once when the holder is created.
     */
    class DelegateViewHolder extends RecyclerView.ViewHolder {

        TextView custName;
        TextView roomSign;
        TextView entrustType;
        TextView mobile;
        TextView startDate;
        TextView entrustBook;
        TextView entrustThing;
        TextView isHandle;
        TextView handleUserName;
        TextView handleDate;

        public DelegateViewHolder(View itemView) {
            super(itemView);
            this.custName = (TextView) itemView.findViewById(R.id.tvCustName);
            this.roomSign = (TextView) itemView.findViewById(R.id.tvRoomSign);
            this.entrustType = (TextView) itemView.findViewById(R.id.tvEntrustType);
            this.mobile = (TextView) itemView.findViewById(R.id.tvMobile);
            this.startDate = (TextView) itemView.findViewById(R.id.tvStartDate);
            this.entrustBook = (TextView) itemView.findViewById(R.id.tvEntrustBook);
            this.entrustThing = (TextView) itemView.findViewById(R.id.tvEntrustThing);
            this.isHandle = (TextView) itemView.findViewById(R.id.tvIsHandle);
            this.handleUserName = (TextView) itemView.findViewById(R.id.tvHandleUserName);
            this.handleDate = (TextView) itemView.findViewById(R.id.tvHandleDate);
        }
    }

    /**
     * Callback for phone taps; view is the tapped TextView and phone is the record's unformatted
     * mobile value, which may be empty or null.
     */
    public interface DelegateClickListener {
        void onPhoneClick(View view, String phone);
    }

}
