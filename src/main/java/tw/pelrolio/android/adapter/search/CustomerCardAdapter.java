/*
 * Displays CustomerCard records in a RecyclerView, one item_card row with eight text fields each.
 * addCards appends each batch to a lazily created list and then refreshes every row with
 * notifyDataSetChanged. Binding writes every field, with empty values shown as blank. The
 * YzRoomSign value is first cut at its first '<'. The framework callbacks forward to createHolder
 * and bindViewHolder, which rely on every holder being a CardHolder.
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
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null before the first addCards call. getItemCount reports zero then, so nothing is bound
     * from it.
     */
    private List<CustomerCard> cards;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holds because createHolder is this adapter's only holder source.
        bindViewHolder((CardHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerCardAdapter(Context context) {
        this.context = context;
    }

    public void addCards(List<CustomerCard> cards) {
        if (cards == null) cards = new ArrayList<>();
        if (this.cards == null) this.cards = new ArrayList<>();
        // Appends to what is already shown. The same batch added twice appears twice.
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }


    public CardHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching, since RecyclerView
        // attaches rows itself.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    public void bindViewHolder(CardHolder holder, int position) {
        final CustomerCard item = cards.get(position);
        if (item != null) {
            holder.custNameText.setText("" + (CommonUtils.isStringEmpty(item.getCustName()) ? "" : item.getCustName()));
            // Only the YzRoomSign field is trimmed. The null check comes first, so a missing value
            // skips the split and falls through to the blank case below.
            String roomSign = item.getYzRoomSign();
            if (roomSign != null && roomSign.contains("<")) {
                // 只显示"<"前面的部分
                roomSign = roomSign.split("<")[0];
            }
            // After the trim, for example "A-101<x>" is shown as "A-101". A value that starts with
            // '<' leaves an empty first piece, so the field shows blank.
            holder.yzRoomSignText.setText("" + (CommonUtils.isStringEmpty(roomSign) ? "" : roomSign));
            holder.memberNameText.setText("" + (CommonUtils.isStringEmpty(item.getMemberName()) ? "" : item.getMemberName()));
            holder.cyRoomSignText.setText("" + (CommonUtils.isStringEmpty(item.getCyRoomSign()) ? "" : item.getCyRoomSign()));
            holder.relationshipNameText.setText("" + (CommonUtils.isStringEmpty(item.getRelationshipName()) ? "" : item.getRelationshipName()));
            holder.cardDateText.setText("" + (CommonUtils.isStringEmpty(item.getCardDate()) ? "" : item.getCardDate()));
            holder.cardNumText.setText("" + (CommonUtils.isStringEmpty(item.getCardNum()) ? "" : item.getCardNum()));
            holder.cardStateText.setText("" + (CommonUtils.isStringEmpty(item.getCardState()) ? "" : item.getCardState()));
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(cards) ? 0 : cards.size();
    }

    class CardHolder extends RecyclerView.ViewHolder {
        TextView custNameText;
        TextView yzRoomSignText;
        TextView memberNameText;
        TextView cyRoomSignText;
        TextView relationshipNameText;
        TextView cardDateText;
        TextView cardNumText;
        TextView cardStateText;

        /**
         * Looks up all eight text views once per created row, so bindViewHolder only assigns text.
         */
        public CardHolder(View itemView) {
            super(itemView);
            custNameText = (TextView) itemView.findViewById(R.id.tvCustName);
            yzRoomSignText = (TextView) itemView.findViewById(R.id.tvYzRoomSign);
            memberNameText = (TextView) itemView.findViewById(R.id.tvMemberName);
            cyRoomSignText = (TextView) itemView.findViewById(R.id.tvCyRoomSign);
            relationshipNameText = (TextView) itemView.findViewById(R.id.tvRelationshipName);
            cardDateText = (TextView) itemView.findViewById(R.id.tvCardDate);
            cardNumText = (TextView) itemView.findViewById(R.id.tvCardNum);
            cardStateText = (TextView) itemView.findViewById(R.id.tvCardState);
        }
    }
}
