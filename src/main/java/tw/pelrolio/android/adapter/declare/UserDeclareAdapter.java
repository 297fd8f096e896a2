/*
 * Renders a list of declaration items, each with a title and either a nested option list or a
 * free-text field, and forwards option choices to the caller. Every bind builds a fresh
 * OptionAdapter for the row, passing this adapter as its listener along with the row's index. When
 * an option is picked, onOptionSelected puts the returned declaration back at that index and hands
 * the whole list to OnDeclareChangedListener.
 */
package tw.pelrolio.android.adapter.declare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.binding.SelectOptionBinding;
import tw.pelrolio.android.util.CommonUtils;

public class UserDeclareAdapter extends RecyclerView.Adapter implements OptionAdapter.OnOptionSelectedListener {

    private LayoutInflater inflater;
    private Context context;
    private List<UserDeclareBean> declares;

    private OnDeclareChangedListener listener;

    public interface OnDeclareChangedListener {

        void onClick(List<UserDeclareBean> data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public UserDeclareAdapter(Context context, OnDeclareChangedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
        this.declares = new ArrayList<>();
    }

    public void setDeclares(List<UserDeclareBean> declares) {
        // An empty list is swapped for a new list, just as null is, so the adapter never keeps the
        // caller's empty list.
        this.declares = CommonUtils.isListEmpty(declares) ? new ArrayList<UserDeclareBean>() : declares;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectOptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user_declare, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        SelectOptionBinding binding = (SelectOptionBinding) holder.getBinding();
        UserDeclareBean declare = declares.get(position);
        if (declare == null) {
            return;
        }

        binding.title.setText(declare.getInfoTitle());

        // A new OptionAdapter per bind means each row, including a recycled one, shows the options
        // of the declaration now at this position. The position passed here is the index that
        // option clicks later report back.
        final OptionAdapter optionAdapter = new OptionAdapter(context, this);
        optionAdapter.setDeclare(declare, position);

        // getIsOption() == 1 shows the option list and hides the text field. Any other value does
        // the reverse, so exactly one of the two is visible.
        binding.optionList.setVisibility(declare.getIsOption() == 1 ? View.VISIBLE : View.GONE);
        binding.content.setVisibility(declare.getIsOption() != 1 ? View.VISIBLE : View.GONE);
        binding.optionList.setHasFixedSize(true);
        // Vertical scrolling is turned off for the inner list, so it does not scroll by itself
        // inside the outer list.
        binding.optionList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        });
        binding.optionList.setAdapter(optionAdapter);

        binding.content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return declares.size();
    }

    @Override
    public void onOptionSelected(UserDeclareBean declare, int position) {
        // Replaces the entry at the index the OptionAdapter was bound with. It then passes the
        // full list, not just the changed item, to the listener.
        declares.set(position, declare);
        this.listener.onClick(declares);
    }
}
