/*
 * Draws an inspection route as a vertical chain of points, green for scanned and red for not yet
 * scanned, with a down arrow between consecutive entries. setPoints supplies the ordered list.
 * onBindViewHolder styles each row by whether its scan time is present and hides the arrow on the
 * last row. Taps pass the point bean to the listener.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ScanItemBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.util.CommonUtils;

public class InspectionTrackAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(InspectionPlanPointBean bean);
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setPoints is called; getItemCount treats that as zero rows.
     */
    private List<InspectionPlanPointBean> points;

    private OnItemClickListener listener;

    public InspectionTrackAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setPoints(List<InspectionPlanPointBean> points) {
        if (points == null) {
            points = new ArrayList<>();
        }
        this.points = points;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScanItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_track, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScanItemBinding binding = (ScanItemBinding) ((BaseViewHolder) holder).getBinding();
        final InspectionPlanPointBean point = points.get(position);
        if (point != null) {
            binding.pointNameText.setText(point.getPointName());
            // A non-empty scan time marks the point as visited: the name and time turn green, and
            // the time is shown after a scan-time prefix.
            if (!CommonUtils.isStringEmpty(point.getScanTime())) {
                binding.pointNameText.setTextColor(ContextCompat.getColor(context, R.color.material_green));
                binding.scanTimeText.setTextColor(ContextCompat.getColor(context, R.color.material_green));
                binding.scanTimeText.setText("扫码时间：" + point.getScanTime());
                binding.scanTimeText.setVisibility(View.VISIBLE);
                binding.containerLayout.setBackgroundResource(R.drawable.bg_track_green);
                binding.iconText.setBackgroundResource(R.mipmap.bg_inspection_track_green);
            } else {
                // Unscanned points hide the time line entirely, so any green colour left on it by
                // a recycled row is not visible.
                binding.scanTimeText.setVisibility(View.GONE);
                binding.pointNameText.setTextColor(ContextCompat.getColor(context, R.color.material_red));
                binding.containerLayout.setBackgroundResource(R.drawable.bg_track_red);
                binding.iconText.setBackgroundResource(R.mipmap.bg_inspection_track_red);
            }

            // Only the final row drops the connector arrow: with 5 points, position 4 hides it and
            // positions 0 to 3 show it. The check runs on every bind because recycled rows carry
            // their previous visibility.
            if (position == points.size() - 1) {
                binding.downIcon.setVisibility(View.GONE);
            } else {
                binding.downIcon.setVisibility(View.VISIBLE);
            }

            // Taps call the listener directly with the bean captured at bind time.
            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(point);
                }
            });

        }

        // Flushes binding updates immediately, so the row is laid out with its new colours and
        // text.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return points == null || points.size() == 0 ? 0 : points.size();
    }
}
