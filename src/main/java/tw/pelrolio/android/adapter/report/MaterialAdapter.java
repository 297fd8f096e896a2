/*
 * Binds MaterialBean records into RecyclerView rows, one text view per bean property, with no
 * interaction. setMaterials replaces the whole list and redraws. onCreateViewHolder and
 * onBindViewHolder only forward to createHolder and bindHolder, which carry the data binding
 * inside a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.IncidentRecordBinding;
import tw.pelrolio.android.bean.Report.MaterialBean;

public class MaterialAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MaterialBean> materials;

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((BaseViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public MaterialAdapter(Context context) {
        this.context = context;
        this.materials = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setMaterials(List<MaterialBean> materials) {
        // Null becomes an empty list so getItemCount and bindHolder never see a null list.
        this.materials = materials == null ? new ArrayList<MaterialBean>() : materials;
        this.notifyDataSetChanged();
    }

    /**
     * viewType is ignored: every row uses the same layout and binding type, which bindHolder casts
     * back to.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        IncidentRecordBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_material,
                parent,
                false
        );

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {

        IncidentRecordBinding binding = (IncidentRecordBinding) holder.getBinding();
        MaterialBean bean = materials.get(position);
        if (bean != null) {
            // Concatenation turns each value, whatever its type, into text; a null value shows as
            // the word null.
            binding.typeText.setText(bean.getCheckOutType() + "");
            binding.numberText.setText(bean.getReceiptSign() + "");
            binding.manText.setText(bean.getReceiptDate() + "");
            binding.nameText.setText(bean.getOriginatorName() + "");
            binding.timeText.setText(bean.getWareHouseName() + "");
            binding.stateText.setText(bean.getState() + "");
        }

    }

    @Override
    public int getItemCount() {
        return materials.size();
    }
}
