/*
 * Lists arrears search results as cards, one per customer detail, in a RecyclerView. Results can
 * be replaced with setItems or appended with addItems for further result sets. Each card shows the
 * customer's room signs and arrears figures. Tapping the detail area passes the item and a
 * comma-joined string of its room ids to the OnFruitClickListener supplied at construction.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ArrearsCardBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 欠费查询结果列表
 */
public class ArrearsSearchFruitAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private LayoutInflater inflater;
    private OnFruitClickListener listener;

    private List<ArrearsSearchFruitBean.Details> items;

    public ArrearsSearchFruitAdapter(Context context, OnFruitClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ArrearsSearchFruitBean.Details> items) {
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<ArrearsSearchFruitBean.Details>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<ArrearsSearchFruitBean.Details> items) {
        // Appends to the current list, which is the caller's list if the last setItems got a
        // non-empty one. An empty or null input adds nothing but still triggers a redraw.
        this.items.addAll(CommonUtils.isListEmpty(items) ? new ArrayList<ArrearsSearchFruitBean.Details>() : items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ArrearsCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_search_fruit, viewGroup, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, final int i) {
        final ArrearsCardBinding binding = viewHolder.getBinding();
        final ArrearsSearchFruitBean.Details item = items.get(i);
        if (item != null) {
            binding.tvCustName.setText(item.getCustName());
            String roomSigns = "";
            String roomIds = "";
            List<ArrearsSearchFruitBean.Rooms> rooms = item.getRooms();
            StringBuilder sign = new StringBuilder();
            // Null rooms are skipped. Each sign is followed by two spaces, so the label keeps
            // trailing spaces, for example "A1  A2  ".
            for (ArrearsSearchFruitBean.Rooms room : rooms) {
                if(room!=null){
                sign.append(room.getRoomSign()).append("  ");
                roomIds = roomIds + room.getRoomID()+",";
                }
            }

            // Only the trailing comma is dropped: ids 12 and 15 build "12,15," and become "12,15".
            // With no non-null rooms the string stays empty.
            if(roomIds.contains(",")){
                roomIds = roomIds.substring(0,roomIds.length()-1);
            }
            roomSigns = sign.toString();

            binding.tvRoomSign.setText(CommonUtils.isStringEmpty(roomSigns) ? "" : roomSigns);
            binding.tvRoomCount.setText(item.getRoomCount() + "");
            binding.tvArrearageNum.setText(item.getArrearageNum() + "");
            binding.tvDebtsTotalAmount.setText(item.getDebtsTotalAmount() + "");
            binding.tvMaxFeesAging.setText(item.getMaxFeesAging() + "");
            binding.tvPrecBalance.setText(item.getPrecBalance() + "");
            binding.tvIncidentCount.setText(item.getIncidentCount() + "");
            binding.tvComplainCount.setText(item.getComplainCount() + "");
            // The anonymous click listener can only capture an effectively final local, so the
            // finished id string is copied into one.
            final String finalRoomIds = roomIds;
            binding.layoutDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so the adapter needs a non-null
                    // one whenever cards can be tapped.
                    listener.onClick(item, finalRoomIds);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFruitClickListener {
        void onClick(ArrearsSearchFruitBean.Details item, String roomIds);
    }
}
