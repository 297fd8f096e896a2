/*
 * Lists OaWorkBean entries as plan cards that show the plan name and the plan date. Tapping a
 * card's main layout passes that row's bean to the OaWorkClickListener. The constructor and
 * setItems turn a null list into an empty one, and setItems refreshes the whole list. Every row
 * uses item_oa_work, and its binding is read back as PlanCardBinding.
 */
package tw.pelrolio.android.adapter.oawork;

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
import tw.pelrolio.android.binding.PlanCardBinding;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.util.CommonUtils;

public class OaWorkAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context              context;
    private List<OaWorkBean>     items;
    private OaWorkClickListener  listener;

    public OaWorkAdapter(Context context, OaWorkClickListener listener) {
        this(context, listener, null);
    }

    public OaWorkAdapter(Context context, OaWorkClickListener listener, List<OaWorkBean> items) {
        this.context = context;
        this.listener = listener;
        // A null list becomes a new empty ArrayList; a non-null list is kept by reference.
        this.items = items == null ? new ArrayList<OaWorkBean>() : items;
    }

    public void setItems(List<OaWorkBean> items) {
        this.items = items == null ? new ArrayList<OaWorkBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts this binding to PlanCardBinding, so the generated binding for
        // item_oa_work must be that class.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_oa_work, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final OaWorkBean bean = items.get(position);
        PlanCardBinding binding = (PlanCardBinding) holder.getBinding();
        // A null entry skips all setup, so a reused holder keeps the text and click listener from
        // the row it showed before.
        if (bean != null) {
            binding.planNameText.setText(bean.getPlanName());
            binding.planDateText.setText(bean.getPlanDate());
            // A new listener is set on each bind, capturing this row's bean and replacing the one
            // from the holder's previous row.
            binding.mainContentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOaWorkClick(bean);
                    }
                }
            });
        }
        // Applies the pending binding changes right away instead of on the next frame, so the row
        // is complete before RecyclerView measures it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; this class never enables stable ids, so RecyclerView does not
        // use these ids.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListEmpty reports the list empty; otherwise it returns the
        // size.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public interface OaWorkClickListener {

        void onOaWorkClick(OaWorkBean bean);

    }

}
