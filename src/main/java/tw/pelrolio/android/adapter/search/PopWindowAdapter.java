/*
 * Fills the customer search pop-up with function buttons, one per CustomerPopWindowBean, each with
 * a top icon, a coloured name and a numeric badge. Items are replaced as a whole through the
 * constructor or setItems. A tap hands the bean to OnFunClickListener.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.BadgeView;

/**
 * 客户搜索弹出的界面的adapter
 */
public class PopWindowAdapter extends RecyclerView.Adapter<PopWindowAdapter.PopWindowViewHolder> {

    private Context context ;
    private List<CustomerPopWindowBean> items ;
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnFunClickListener listener ;

    public interface OnFunClickListener{
        void onClick(CustomerPopWindowBean item) ;
    }

    public PopWindowAdapter(Context context, OnFunClickListener listener){
        this(context,listener,null) ;
    }

    public PopWindowAdapter(Context context, OnFunClickListener listener, List<CustomerPopWindowBean> items){
        if (items == null)
            items = new ArrayList<>() ;

        this.context = context ;
        this.listener = listener ;
        this.items = items ;

        notifyDataSetChanged();
    }

    public void setItems(List<CustomerPopWindowBean> items){
        if (items == null)
            items = new ArrayList<>() ;

        this.items = items ;
        notifyDataSetChanged();
    }

    /**
     * 创建一个ViewHolder
     */
    @Override
    public PopWindowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopWindowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_pop_window_item,parent,false));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(PopWindowViewHolder holder, int position) {
        final CustomerPopWindowBean bean = items.get(position) ;
        if (bean == null)
            return;

        // The BadgeView is created once per holder and reused on later binds, then attached again
        // to the same button each time.
        if (holder.badgeView == null)
            holder.badgeView = new BadgeView(context) ;

        holder.badgeView.setTargetView(holder.button);
        // Counts above 99 are capped: 120 shows "99+", and 7 shows "7".
        holder.badgeView.setBadgeCount(String.valueOf((bean.count > 99 ? "99+" : bean.count)));
        holder.badgeView.setBadgeMargin(4);

        // A colorId of 0 means the bean has no colour of its own, so the default text_color is
        // used. Setting a colour on every bind also replaces one left over from a recycled row.
        if (bean.colorId != 0){
            holder.button.setTextColor(ContextCompat.getColor(context,bean.colorId)) ;
        }
        else{
            holder.button.setTextColor(ContextCompat.getColor(context,R.color.text_color)) ;
        }

        holder.button.setText(bean.funName);
        // The icon from resId goes in the top slot, above the label, at its intrinsic size.
        holder.button.setCompoundDrawablesWithIntrinsicBounds(null,ContextCompat.getDrawable(context,bean.resId),null,null);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(bean) ;
            }
        });
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Holds the function button and, once the first bind has created it, the badge attached to
     * that button.
     */
    public static class PopWindowViewHolder extends RecyclerView.ViewHolder{
        public Button button ;
        public BadgeView badgeView ;

        public PopWindowViewHolder(View itemView) {
            super(itemView);

            findButton();
        }

        private void findButton(){
            button = (Button) itemView.findViewById(R.id.btn_fun) ;
        }
    }
}
