/*
 * Lists a task's check points in a RecyclerView with a running number, name, optional address and
 * registration time. setPoints stores the list and refreshes. bindPoint marks a point as
 * registered, shown in green with its time, only when both the registering person and the time are
 * present.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityDetailPointAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QualityDetailPoint> points;

    public QualityDetailPointAdapter(Context context) {
        this.context = context;
        points = new ArrayList<>();
    }

    public void setPoints(List<QualityDetailPoint> points) {
        // Null becomes an empty list, so counting and binding need no null checks.
        this.points = points == null ? new ArrayList<QualityDetailPoint>() : points;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoint((PointViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(points) ? 0 : points.size();
    }


    public PointViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row.
        return new PointViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_point, parent, false));
    }

    public void bindPoint(PointViewHolder holder, int position) {
        QualityDetailPoint point = points.get(position);
        if (point != null) {
            // The number shown is one-based: position 0 displays 1.
            holder.indexView.setText(String.valueOf(position + 1));

            //检查点名称和地址
            String address = point.getAddress();
            // The address is appended in parentheses only when it is non-empty, e.g. name A with
            // address B shows "A(B)".
            String pointName = CommonUtils.isStringEmpty(address) ? point.getPointName() : point.getPointName() + "(" + address + ")";
            holder.nameView.setText(pointName);

            // Both values are trimmed before the check, so whitespace-only text counts as empty;
            // trim needs both getters to return non-null.
            String addPId = point.getAddPId().trim();
            String addTime = point.getAddTime().trim();
            // Both branches set the color and the time text, so a recycled row never keeps the
            // previous point's state.
            if (CommonUtils.isStringEmpty(addPId) || CommonUtils.isStringEmpty(addTime)) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.timeView.setText("");
            } else {
                // Registration times use a slash-separated pattern and are shortened to month-day
                // and hour:minute.
                holder.timeView.setText(DateUtils.convertDateFormat(addTime, "yyyy/MM/dd HH:mm:ss", "MM-dd HH:mm"));
                holder.nameView.setTextColor(Color.argb(0xff, 0x0b, 0xb7, 0x3a));
            }
        }
    }


    public static class PointViewHolder extends RecyclerView.ViewHolder {

        public final TextView indexView;
        public final TextView nameView;
        public final TextView timeView;

        public PointViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
