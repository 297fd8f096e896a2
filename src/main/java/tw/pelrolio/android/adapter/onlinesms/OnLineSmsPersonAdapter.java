/*
 * Shows a single column of buttons that holds either departments or department users, depending on
 * the mode passed to setItems. Every position reports that mode as its view type, and every row
 * uses the same layout. onBindViewHolder checks both the mode and the item's runtime class before
 * setting any text. A tap goes to onDepSelect or onDepUserSelect, depending on the branch that
 * bound the row.
 */
package tw.pelrolio.android.adapter.onlinesms;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemButtonBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.util.CommonUtils;

public class OnLineSmsPersonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private Context                  context;
    /**
     * The mode for the whole list; setItems sets it, and getItemViewType reports it for every
     * position.
     */
    private int                      viewType;
    /**
     * Null until setItems is called; getItemCount relies on CommonUtils.isListEmpty to return 0
     * before then.
     */
    private List<T>                  items;
    private OnPersonSelectListener   listener;

    public OnLineSmsPersonAdapter(Context context, OnPersonSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * viewType 1 lists departments, 2 lists department users.
     */
    public void setItems(List<T> items, int viewType) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is not used here; both modes inflate the same layout, and it is
        // read back as ItemButtonBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_online_sms_person_select, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemButtonBinding binding = (ItemButtonBinding) holder.getBinding();
        final T item = items.get(position);
        // The mode picks which bean class to expect, and instanceof keeps the cast from failing;
        // for example, setItems(departments, 2) matches neither branch, so those rows get no new
        // text or listener.
        if (viewType == 1 && item instanceof OnLineSMSDepBean) {
            final OnLineSMSDepBean dep = (OnLineSMSDepBean) item;
            binding.itemButton.setText(dep.getDepName());
            // The listener captures this row's department and replaces any listener left from the
            // holder's previous row.
            binding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDepSelect(dep);
                    }
                }
            });
        } else if (viewType == 2 && item instanceof OnLineSMSDepUserBean) {
            final OnLineSMSDepUserBean user = (OnLineSMSDepUserBean) item;
            binding.itemButton.setText(user.getUserName());
            binding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDepUserSelect(user);
                    }
                }
            });
        }
        // Applies the button text at once rather than on the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * Each method serves one mode of setItems: mode 1 for departments and mode 2 for users.
     */
    public interface OnPersonSelectListener {
        void onDepSelect(OnLineSMSDepBean dep);

        void onDepUserSelect(OnLineSMSDepUserBean user);
    }

}
