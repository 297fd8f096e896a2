/*
 * Shows the options of one declaration item as checkable rows and reports a choice to the parent
 * adapter. The parent calls setDeclare with the declaration and its index, and that loads the
 * option list. A row click runs selectOption, which marks the clicked option by IID, writes the
 * list back into the declaration and redraws. The declaration and the stored index then go to the
 * listener.
 */
package tw.pelrolio.android.adapter.declare;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.binding.CheckBoxItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class OptionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Index of the declaration in the parent's list, set by setDeclare. Every click hands this
     * value to the listener, not the index of the clicked option row.
     */
    private int position;
    private UserDeclareBean declare;
    private List<UserDeclareBean.OptionsBean> options;

    private final OnOptionSelectedListener listener;

    public interface OnOptionSelectedListener {

        void onOptionSelected(UserDeclareBean declare, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    OptionAdapter(Context context, OnOptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.options = new ArrayList<>();
    }

    /**
     * Must be called with a non-null declaration before any row is clicked, because the click
     * handler and selectOption both read declare.
     */
    void setDeclare(UserDeclareBean declare, int position) {
        this.declare = declare;
        this.position = position;
        setOptions(declare.getOptions());
    }

    public void setOptions(List<UserDeclareBean.OptionsBean> options) {
        // A null list becomes an empty one, so getItemCount and bindViewHolder can call size and
        // get without null checks.
        this.options = options == null ? new ArrayList<UserDeclareBean.OptionsBean>() : options;
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        CheckBoxItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_declare_select, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CheckBoxItemBinding binding = (CheckBoxItemBinding) holder.getBinding();
        final UserDeclareBean.OptionsBean option = options.get(position);
        if (option == null) {
            return;
        }
        binding.subject.setText(option.getValue());
        binding.subject.setChecked(option.isClick());
        // Red only when the option is both checked and flagged abnormal (getIsAbnormal() == 1). An
        // abnormal option that is not checked, or a checked one with any other flag value, stays
        // black.
        binding.subject.setTextColor(option.isClick() && option.getIsAbnormal() == 1 ?
                ContextCompat.getColor(this.context, R.color.text_red) : ContextCompat.getColor(this.context, R.color.text_black));
        binding.subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectOption runs first, so the declaration passed to the listener already
                // carries the new checked state.
                selectOption(option);
                listener.onOptionSelected(declare, OptionAdapter.this.position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    // Marks only the option with the same IID as clicked
    private void selectOption(UserDeclareBean.OptionsBean bean) {
        if (CommonUtils.isListEmpty(options)) {
            return;
        }

        // Single choice: every option is reset, and only those whose IID equals the clicked one
        // end up checked. For example, with options A, B and C and B clicked, A becomes false, B
        // true and C false.
        for (UserDeclareBean.OptionsBean option : options) {
            option.setClick(option.getIID().equals(bean.getIID()));
        }
        // Writes the updated list back into the declaration, so the object sent to the listener
        // reflects the choice.
        declare.setOptions(options);
        notifyDataSetChanged();
    }
}
