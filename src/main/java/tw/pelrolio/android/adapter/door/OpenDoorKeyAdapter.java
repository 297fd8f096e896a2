/*
 * Turns a list of door-lock keys into buttons labelled with each lock name and reports the tapped
 * key to an optional listener. setKeys supplies the keys and redraws. Until setKeys is called the
 * key list is unset, and getItemCount goes through isListEmpty rather than reading its size
 * directly.
 */
package tw.pelrolio.android.adapter.door;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.binding.ItemButtonBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Use:  蓝牙开门Button的Adapter
 */
public class OpenDoorKeyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Unset until setKeys runs; setKeys never stores null.
     */
    private List<ZdylOpenDoorKeyBean> keys;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public interface OnItemClickListener {

        void onItemClick(@Nullable ZdylOpenDoorKeyBean key);
    }

    public OpenDoorKeyAdapter(@NonNull Context context, @Nullable OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_blue_tooth_open_door, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        final ZdylOpenDoorKeyBean key = keys.get(position);
        ItemButtonBinding binding = (ItemButtonBinding) holder.getBinding();
        // A null key gets an empty label and no click handler, so a recycled button stops
        // reporting the lock it showed before.
        if (key != null) {
            binding.itemButton.setText(key.getLockName());
            binding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, so a click with no listener set does nothing.
                    if (OpenDoorKeyAdapter.this.listener != null) {
                        OpenDoorKeyAdapter.this.listener.onItemClick(key);
                    }
                }
            });
        } else {
            binding.itemButton.setText("");
            binding.itemButton.setOnClickListener(null);
        }
        // Applies the pending binding changes at once, so the new label is in place before
        // RecyclerView lays out the row.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(keys) ? 0 : keys.size();
    }


    public void setKeys(@Nullable List<ZdylOpenDoorKeyBean> keys) {
        // A null list becomes an empty one, so after the first call getItemCount and keys.get
        // always have a list to work on.
        this.keys = keys == null ? new ArrayList<ZdylOpenDoorKeyBean>() : keys;
        notifyDataSetChanged();
    }
}
