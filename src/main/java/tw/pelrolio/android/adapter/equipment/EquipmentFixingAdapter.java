/*
 * Lists equipment repair records by equipment name and reports a tapped record to a registered
 * listener. setFixings replaces the list and addFixings appends to it, and both refresh the whole
 * list.
 */
package tw.pelrolio.android.adapter.equipment;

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
import tw.pelrolio.android.binding.ItemLabelBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentFixingAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty and is never null, so addFixings can append before any setFixings call.
     */
    private List<EquipmentFixingBean> fixings;

    private FixingClickListener listener;

    public EquipmentFixingAdapter(Context context) {
        this.context = context;
        this.fixings = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so later addFixings calls append to that same list object.
     */
    public void setFixings(List<EquipmentFixingBean> fixings) {
        this.fixings = fixings == null ? new ArrayList<EquipmentFixingBean>() : fixings;
        notifyDataSetChanged();
    }

    /**
     * A null batch appends nothing but still refreshes the list.
     */
    public void addFixings(List<EquipmentFixingBean> fixings) {
        List<EquipmentFixingBean> list = fixings == null ? new ArrayList<EquipmentFixingBean>() : fixings;
        this.fixings.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ItemLabelBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipmentfixing,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public void bindItem(BaseViewHolder holder, int position) {
        ItemLabelBinding binding = (ItemLabelBinding) holder.getBinding();

        final EquipmentFixingBean fixing = fixings.get(position);
        if (fixing != null) {
            binding.tvItem.setText(fixing.getEquipmentName());
            // The click calls listener directly, so setOnFixingClickListener must have been called
            // before any row can be tapped.
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFixingClick(fixing);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(fixings) ? 0 : fixings.size();
    }

    public void setOnFixingClickListener(FixingClickListener listener) {
        this.listener = listener;
    }

    public interface FixingClickListener {
        void onFixingClick(EquipmentFixingBean fixing);
    }
}
