/*
 * Shows material records in a RecyclerView as data-bound cards, each with seven labelled fields. A
 * tap on a card passes that card's bean to the listener given at construction. setMaterialTypes
 * replaces the rows and appendMaterialTypes adds to them, and both refresh the whole list.
 * onCreateViewHolder and onBindViewHolder hand off to the public createItemViewHolder and
 * bindItemViewHolder. Those two share the generated binding stored on a BaseViewHolder.
 */
package tw.pelrolio.android.adapter.material;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ReceiptItemBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * 物资查询适配器
 */
public class MaterialTypeAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount and appends work before any set call.
     * setMaterialTypes replaces it with the caller's own list object.
     */
    private List<MaterialTypeBean> materialTypes;
    private Context context;
    private MaterialClickListener listener;

    public interface MaterialClickListener {
        void onClick(MaterialTypeBean material);
    }

    public MaterialTypeAdapter(Context context, MaterialClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.materialTypes = new ArrayList<>();
    }

    public void setMaterialTypes(List<MaterialTypeBean> materialTypes) {
        if (materialTypes == null)
            materialTypes = new ArrayList<>();
        this.materialTypes = materialTypes;
        notifyDataSetChanged();
    }

    /**
     * Adds to whatever list is held now. After setMaterialTypes that is the list the caller
     * passed, so the caller's list grows too. A null argument adds nothing but still refreshes
     * every row.
     */
    public void appendMaterialTypes(List<MaterialTypeBean> materialTypes) {
        if (materialTypes == null)
            materialTypes = new ArrayList<>();

        this.materialTypes.addAll(materialTypes);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here comes from createItemViewHolder, which always
        // builds a BaseViewHolder.
        bindItemViewHolder(((BaseViewHolder) holder), position);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The binding is kept
        // on the holder so later binds reach the card's views without lookups.
        ReceiptItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_materiel, parent, false);

        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        ReceiptItemBinding binding = (ReceiptItemBinding) holder.getBinding();
        final MaterialTypeBean materialType = materialTypes.get(position);

        if (materialType != null) {
            // Each prefixed label goes into the view on its own line, so the view names are no
            // guide to what they show; for example the unit price label goes into quantityText.
            binding.natureText.setText("入库单号: " + materialType.getReceiptSign());
            binding.nameText.setText("物资名称: " + materialType.getName());
            binding.quantityText.setText("单价: " + materialType.getPrice());
            binding.materialSignText.setText("可出库数量: " + materialType.getQuantity());
            binding.receiptSignText.setText("物资编号: " + materialType.getNum());
            binding.priceText.setText("属性: " + materialType.getProperty());
            binding.specText.setText("规格型号: " + materialType.getSpecification());

            // Set again on every bind so a recycled card reports the bean of its current position,
            // which the final local captures.
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(materialType);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return materialTypes == null || materialTypes.size() == 0 ? 0 : materialTypes.size();
    }
}
