/*
 * Shows report records as RecyclerView cards and passes taps on a card's body or its contact icon
 * to one ReportClickListener. Each bound view is tagged with its adapter position, so the listener
 * can read the tag and look the record up, for example through itemAt. setItems replaces the list
 * and addItems appends to it, which suits page-by-page loading. Both call notifyDataSetChanged, so
 * every visible card is rebound.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ReportBean> items;
    /**
     * The adapter itself is the OnClickListener for both views, and onClick relays the clicked
     * view here unchanged.
     */
    private ReportClickListener listener;

    public interface ReportClickListener {
        /**
         * The view is either the card body or the contact icon, and its tag holds the Integer
         * position it was bound at.
         */
        void click(View view);
    }

    public ReportAdapter(Context context, ReportClickListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show only after another
     * notify.
     */
    public void setItems(List<ReportBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is held now, which may be the caller's own list from setItems. A
     * null argument adds nothing but still refreshes.
     */
    public void addItems(List<ReportBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when position is at or past the end, for example position 3
     * with size 3. A negative position still reaches get and throws.
     */
    public ReportBean itemAt(int position) {
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_rob_single, parent, false);
        return new ReportViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        ReportBean bean = items.get(position);
        if (bean != null) {
            // Every labelled line falls back to the placeholder 无 when CommonUtils.isStringEmpty
            // reports the field empty.
            holder.titleText.setText("报事编号:" + (CommonUtils.isStringEmpty(bean.getIncidentNum()) ? "无" : bean.getIncidentNum()));

            // Only an exact match of the incident place against the constant selects the indoor
            // label, blue colour and room-number line. Any other value, null included, gets the
            // public-area style and the regional place, and calling equals on the constant keeps
            // null from throwing.
            if ("业主权属".equals(bean.getIncidentPlace())) {
                holder.typeText.setText("户内");
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                holder.typeText.setBackgroundResource(R.drawable.report_type_indoor);
                holder.areaText.setText("房屋编号:" + (CommonUtils.isStringEmpty(bean.getRoomSign()) ? "无" : bean.getRoomSign()));
            } else {
                holder.typeText.setText("公区");
                holder.typeText.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                holder.typeText.setBackgroundResource(R.drawable.report_type_public);
                holder.areaText.setText("公共区域:" + (CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "无" : bean.getRegionalPlace()));
            }

            holder.reportTypeText.setText("报事类型:" + (CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "无" : bean.getBigTypeName()));
            holder.timeText.setText("预约时间:" + (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "无" : bean.getReserveDate()));

            // Tags and listeners are set again on every bind because a recycled holder may still
            // carry an earlier position.
            holder.contactImage.setTag(position);
            holder.contactImage.setOnClickListener(this);
            holder.contentLayout.setTag(position);
            holder.contentLayout.setOnClickListener(this);

        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onClick(View view) {
        listener.click(view);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout contentLayout;
        public final TextView titleText;
        public final TextView timeText;
        public final TextView typeText;
        public final TextView areaText;
        public final TextView reportTypeText;
        public final ImageView contactImage;

        public ReportViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            areaText = (TextView) itemView.findViewById(R.id.tv_report_area);
            reportTypeText = (TextView) itemView.findViewById(R.id.tv_report_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            contactImage = (ImageView) itemView.findViewById(R.id.iv_contact);

        }
    }
}
