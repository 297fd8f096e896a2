/*
 * Lists goal strings as clickable text rows and reports the text of a tapped row to the listener.
 * setItems replaces the list and redraws. Each bind sets the row text and attaches a click handler
 * only for goals that isStringEmpty does not flag as empty.
 */
package tw.pelrolio.android.adapter.declare;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ContentTextBinding;
import tw.pelrolio.android.util.CommonUtils;

public class SelectGoalAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;
    private OnGoalClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public interface OnGoalClickListener {

        void onClick(String goal);
    }


    public SelectGoalAdapter(Context context, OnGoalClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<String> items) {
        // A null list becomes an empty one, so getItemCount and items.get need no null checks.
        this.items = items == null ? new ArrayList<String>() : items;
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ContentTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select_goal, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ContentTextBinding binding = (ContentTextBinding) holder.getBinding();
        final String goal = items.get(position);
        // Empty goals still get their text set but lose any click handler, so a recycled row that
        // once showed a real goal stops reporting it.
        if (CommonUtils.isStringEmpty(goal)) {
            binding.contentText.setText(goal);
            binding.contentText.setOnClickListener(null);
            return;
        }
        binding.contentText.setText(goal);
        binding.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goal is captured as a final local on each bind, so each handler reports the
                // text of the row it was last bound to.
                SelectGoalAdapter.this.listener.onClick(goal);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
