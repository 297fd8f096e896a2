/*
 * Shows a list of inspection plan objects, each with its standard and score, a result icon, a
 * selection toggle and a guide button. The caller passes a listener at construction and supplies
 * the list through setObjects. A tap on a row's select icon flips that bean's checked flag in
 * place, reports the whole list through onObjectsChanged and redraws every row. Toggling works
 * only after setScanEnabled(true); until then a toast appears instead. setAllChecked and
 * isAllChecked act on the same list, so selection state lives in the beans rather than in the
 * adapter.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemPlanObjectBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.util.CommonUtils;

public class InspectionPlanObjectAdapter extends RecyclerView.Adapter {

    //~ Fields *********************************************************************************************************************************

    private Context                 context;
    private LayoutInflater          inflater;
    /**
     * Public and mutable, so outside code may read or replace it; it stays null until setObjects
     * is called, and getItemCount treats that as zero rows.
     */
    public List<InspectionPlanObjectStandardBean> objects;

    private final OnObjectActionListener listener;
    /**
     * Gates the select toggle; the constructor sets it false, so rows cannot be checked until a
     * caller enables it.
     */
    private boolean scanEnabled;

    //~ Methods ********************************************************************************************************************************

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, which is why the cast to BaseViewHolder
        // holds.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** Construct a new adapter. */
    public InspectionPlanObjectAdapter(Context context, OnObjectActionListener listener) {
        this.context  = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        this.scanEnabled = false;
    }

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }


    /** Set object list. */
    public void setObjects(List<InspectionPlanObjectStandardBean> objects) {
        // A null argument becomes an empty list, so the field is never null after this call; a
        // non-null list is kept by reference, so toggles change the caller's own beans.
        this.objects = objects == null ? new ArrayList<>() : objects;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        ItemPlanObjectBinding itemPlanObjectBinding = DataBindingUtil.inflate(inflater, R.layout.item_plan_object, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemPlanObjectBinding.getRoot());
        holder.setBinding(itemPlanObjectBinding);
        return holder;
    }

    public void bindViewHolder(final BaseViewHolder viewHolder, final int position) {
        ItemPlanObjectBinding binding = (ItemPlanObjectBinding) (viewHolder.getBinding());
        final InspectionPlanObjectStandardBean bean = objects.get(position);
        if (bean != null) {
            // Rows are numbered from one: position 0 shows as 1, then the separator, then the
            // object name.
            binding.objNameText.setText(position + 1 + "、" + bean.getObjName());
            binding.contentText.setText(bean.getCheckStandard() + "(" + bean.getStandardScore() + "分)");
            if (!CommonUtils.isStringEmpty(bean.getCheckResult())) {
                binding.resultImage.setVisibility(View.VISIBLE);
                // The pass icon needs both conditions, a score at least the standard score and a
                // result equal to the fixed literal; for example, score 8 against standard 10, or
                // any other result text, shows the fail icon.
                if (bean.getScore() >= bean.getStandardScore() && "正常".equals(bean.getCheckResult())) {
                    binding.resultImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_item_true));
                } else {
                    binding.resultImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_item_false));
                }
            } else {
                // With no result the icon is hidden; this branch matters because a recycled view
                // may still be VISIBLE from an earlier row.
                binding.resultImage.setVisibility(View.GONE);
            }
            if (bean.isChecked()) {
                binding.selectImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_selected));
            } else {
                binding.selectImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.inspection_plan_unselected));
            }
            binding.selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!scanEnabled) {
                        Toast.makeText(context, "请先扫描二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Mutates the bean inside the shared list; the listener gets the whole
                        // list rather than the one item, and the full redraw refreshes every
                        // select icon.
                        bean.setChecked(!bean.isChecked());
                        if (listener != null) {
                            listener.onObjectsChanged(objects);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            binding.guideImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Only the standard id is handed over; the listener decides what to show
                        // for it.
                        listener.onStandardSelected(bean.getSysStandId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    /**
     * Null entries are skipped, and the listener is told and the list redrawn once after the loop
     * rather than per bean; a null list makes the call do nothing.
     */
    public void setAllChecked(boolean checked) {
        if (objects != null) {
            for (InspectionPlanObjectStandardBean bean : objects) {
                if (bean != null) {
                    bean.setChecked(checked);
                }
            }
            if (listener != null) {
                listener.onObjectsChanged(objects);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list returns true because no unchecked bean is found, while a null list returns
     * false; null entries are ignored, so a list holding only nulls also counts as all checked.
     */
    public boolean isAllChecked() {
        if (objects != null) {
            for (InspectionPlanObjectStandardBean bean :objects) {
                if (bean != null && !bean.isChecked()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * onObjectsChanged fires after a single toggle and after setAllChecked; onStandardSelected
     * fires when a row's guide image is tapped.
     */
    public interface OnObjectActionListener {
        void onObjectsChanged(List<InspectionPlanObjectStandardBean> objects);
        void onStandardSelected(String standardId);
    }
}
