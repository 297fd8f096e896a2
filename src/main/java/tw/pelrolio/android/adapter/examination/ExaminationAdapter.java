/*
 * Shows examination entries in a RecyclerView, with each row inflated from item_examination and
 * filled through its generated data binding. setItems replaces the backing list and addItems
 * appends to it, and both refresh the whole list. Each holder keeps its own binding, so binding a
 * row only hands the entry at that position to that binding.
 */
package tw.pelrolio.android.adapter.examination;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ExaminationItemBinding;
import tw.pelrolio.android.bean.OA.ExaminationBean;

public class ExaminationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context                 context;
    private List<ExaminationBean>   items;
    /**
     * Holds only the most recently inflated binding; rows are bound through the binding stored in
     * each holder, not through this field.
     */
    private ExaminationItemBinding  binding;

    public ExaminationAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void setItems(List<ExaminationBean> items) {
        if (items != null) {
            // Keeps the caller's list by reference, so a later addItems appends into that same
            // list; a null argument leaves the current list unchanged.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<ExaminationBean> items) {
        if (items != null) {
            // Inserting at index size() appends to the end, in the same order as the argument.
            this.items.addAll(this.items.size(), items);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_examination, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExaminationBean item = items.get(position);
        ((ExaminationItemBinding) holder.getBinding()).setExamination(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView only recycles a holder for the
        // same position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
