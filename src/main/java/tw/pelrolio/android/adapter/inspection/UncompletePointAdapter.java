/*
 * Lists inspection points that still need work. Each row shows the point's name and address, a
 * must-check or spot-check marker, and status indicators for scan, photo, registration,
 * unqualified items, incident and completion. The constructor prepares two shared status icons;
 * bindViewHolder picks one of them for each indicator from the point's flags and wires each button
 * to the matching callback on OnPointActionListener. The adapter never changes a bean, so a redraw
 * happens only when setPoints is called again.
 */
package tw.pelrolio.android.adapter.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.PointInspectBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.util.DensityUtil;

public class UncompletePointAdapter extends RecyclerView.Adapter {

    //~ Fields *********************************************************************************************************************************

    private Context                     context;
    private LayoutInflater              inflater;
    /**
     * Null until setPoints is called; getItemCount reports zero rows in that state.
     */
    private List<InspectionPlanPointBean> points;

    /**
     * Shared by every row and every indicator rather than loaded per bind.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    /**
     * May be null; every click handler checks it before calling.
     */
    private OnPointActionListener listener;

    //~ Methods ********************************************************************************************************************************

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to BaseViewHolder holds.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** Construct a new adapter. */
    public UncompletePointAdapter(Context context, OnPointActionListener listener) {
        this.context  = context;
        this.inflater = LayoutInflater.from(this.context);
        selectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_selected);
        // setCompoundDrawables draws a drawable at its own bounds and does not size it, so the
        // bounds set here fix the icon size used in every row.
        selectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));
        unselectedIcon = ContextCompat.getDrawable(this.context, R.mipmap.inspection_plan_unselected);
        unselectedIcon.setBounds(0, 0, DensityUtil.dpToPx(this.context, 20.0F), DensityUtil.dpToPx(this.context, 20.0F));
        this.listener = listener;
    }

    /** Set point list. */
    public void setPoints(List<InspectionPlanPointBean> points) {
        this.points = points == null ? new ArrayList<>() : points;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        PointInspectBinding itemInspectionPlanUncompletePointBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_inspection_plan_uncomplete_point, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemInspectionPlanUncompletePointBinding.getRoot());
        holder.setBinding(itemInspectionPlanUncompletePointBinding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(final BaseViewHolder viewHolder, final int position) {
        PointInspectBinding binding = (PointInspectBinding) (viewHolder.getBinding());
        final InspectionPlanPointBean point = points.get(position);
        if (point != null) {
            // The address is shown in brackets after the name.
            binding.pointNameText.setText(point.getPointName() + " (" + point.getPointAddress() + ")");
            // Only a value of exactly 1 gets the must-check icon; any other value gets the simple
            // one.
            if (point.getIsMustCheck() == 1) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_must));
            } else {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_simple));
            }
            // Scan status comes straight from isScan; the photo, registration and unqualified
            // indicators below also require isScan, so they show unselected until the point is
            // scanned, whatever their own flags say.
            if (point.isScan()) {
                binding.scanText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.scanText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            binding.scanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onScanClicked(point);
                    }
                }
            });
            // For example, a point that has a file but is not scanned shows the photo indicator
            // unselected.
            if (point.isScan() && point.hasFile()) {
                binding.cameraText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.cameraText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            binding.cameraIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCameraClicked(point);
                    }
                }
            });
            if (point.isScan() && point.isRegist()) {
                binding.registText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.registText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            if (point.isScan() && point.hasUnQualified()) {
                binding.unQualifiedText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.unQualifiedText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            // Incident status is the one indicator here not tied to isScan.
            if (point.isIncident()) {
                binding.incidentText.setCompoundDrawables(selectedIcon, null, null, null);
            } else {
                binding.incidentText.setCompoundDrawables(unselectedIcon, null, null, null);
            }
            binding.incidentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onIncidentClicked(point);
                    }
                }
            });
            binding.completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCompleteClicked(point);
                    }
                }
            });
            // Completion always shows the unselected icon, whatever the point holds.
            binding.completeText.setCompoundDrawables(unselectedIcon, null, null, null);
            // A tap on the row body reports the point itself, separate from the action buttons
            // above.
            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPointClicked(point);
                    }
                }
            });
            binding.showImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onShowClicked(point);
                    }
                }
            });
        }
        // Applies pending data-binding changes now rather than at the next frame, so the row is
        // fully updated for this position; it runs even when the point is null.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    /**
     * Each callback receives the point of the row that was tapped, captured when that row was last
     * bound.
     */
    public interface OnPointActionListener {
        void onPointClicked(InspectionPlanPointBean point);
        void onScanClicked(InspectionPlanPointBean point);
        void onCameraClicked(InspectionPlanPointBean point);
        void onIncidentClicked(InspectionPlanPointBean point);
        void onCompleteClicked(InspectionPlanPointBean point);
        void onShowClicked(InspectionPlanPointBean point);
    }
}
