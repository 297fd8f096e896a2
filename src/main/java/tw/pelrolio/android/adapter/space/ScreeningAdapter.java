/*
 * Lists either points or spaces from xUtils DbModel query rows, depending on the mode given at
 * construction. Each row shows a name with its task count highlighted, plus an address. Mode 1
 * reads the PointId and PointName columns, and any other mode reads SpaceId and MacRoName; both
 * read Count and Address. Tapping a row passes that row's id string to the
 * OnScreeningClickListener when one was given. dataList is null until setDataList is called.
 */
package tw.pelrolio.android.adapter.space;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位或空间的任务数量列表适配器
 */
public class ScreeningAdapter extends RecyclerView.Adapter<ScreeningAdapter.ScreeningViewHolder> {

    private List<DbModel> dataList;
    /**
     * 1 selects the point columns; every other value selects the space columns.
     */
    private int mode;
    private Context context;
    private OnScreeningClickListener listener;

    public ScreeningAdapter(Context context, int mode, OnScreeningClickListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    public void setDataList(List<DbModel> dataList) {
        if (dataList == null)
            dataList = new ArrayList();

        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ScreeningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(ScreeningViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }


    public ScreeningViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_screening, parent, false);
        return new ScreeningViewHolder(v);
    }


    public void bindItemViewHolder(ScreeningViewHolder holder, int position) {
        // The row is final so the click listener below can read its id when tapped.
        final DbModel row = dataList.get(position);
        if (row != null) {
            String id;
            String name;
            int taskCount;
            if (mode == 1) {
                id = row.getString("PointId");
                taskCount = row.getInt("Count");
                name = row.getString("PointName");

                // For PointName A and Count 3, temp is (任务3), 5 chars, and nameWithCount is 6
                // chars. The span then runs from index 1 to 6, covering only the count suffix.
                String temp = "(任务" + taskCount + ")";//  任务数目
                String nameWithCount = name + temp;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(nameWithCount);
                // SPAN_EXCLUSIVE_INCLUSIVE also colours any text later appended at the end.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)),
                        nameWithCount.length() - temp.length(), nameWithCount.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.nameView.setText(spannableString);
                // The tag is rewritten on every bind, so a recycled view carries its current row's
                // id.
                holder.nameView.setTag(id);

                String add = row.getString("Address");
                holder.addressView.setText("地址:" + add);
            } else {
                // Same layout as the point branch, but the id and name come from the SpaceId and
                // MacRoName columns.
                id = row.getString("SpaceId");
                taskCount = row.getInt("Count");
                name = row.getString("MacRoName");

                String temp = "(任务" + taskCount + ")";//  任务数目
                String nameWithCount = name + temp;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(nameWithCount);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow)),
                        nameWithCount.length() - temp.length(), nameWithCount.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.nameView.setText(spannableString);
                holder.nameView.setTag(id);

                String add = row.getString("Address");
                holder.addressView.setText("地址:" + add);
            }

            // The click reads the id column again from the captured row, using the same mode test
            // as the display. A null listener makes taps do nothing.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClick(mode == 1 ? row.getString("PointId") : row.getString("SpaceId"));//   响应   点击事件
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Zero before setDataList and for an empty list, otherwise the row count.
        return (CommonUtils.isListEmpty(dataList)) ? 0 : dataList.size();
    }

    public static class ScreeningViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView nameView;
        public final TextView addressView;

        public ScreeningViewHolder(View view) {
            super(view);

            layout = (LinearLayout) view.findViewById(R.id.ll_item);
            nameView = (TextView) view.findViewById(R.id.tv_item);
            addressView = (TextView) view.findViewById(R.id.tv_addr);
        }
    }

    /**
     * Receives a PointId in mode 1 and a SpaceId otherwise, whatever the parameter name says.
     */
    public interface OnScreeningClickListener {
        void OnItemClick(String spaceId);
    }
}
