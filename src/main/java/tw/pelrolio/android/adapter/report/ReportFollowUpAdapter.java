/*
 * Lists ReportFollowUpBean records in a RecyclerView, one row per record showing its forward type,
 * forward reasons, forward date-time and user name. setFollowUps sorts the incoming list by the
 * beans' natural order before storing it. appendFollowUps adds records to the end without sorting.
 * Rows keep their data binding in a BaseViewHolder created in onCreateViewHolder and read back in
 * onBindViewHolder.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemFollowBinding;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportFollowUpAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportFollowUpBean> followUpList;

    public ReportFollowUpAdapter(Context context) {
        this.context = context;
        followUpList = new ArrayList<>();
    }

    public void setFollowUps(List<ReportFollowUpBean> followUp) {
        if (followUp == null) {
            followUp = new ArrayList<>();
        }
        // Sorting reorders the caller's list in place, and that same list is then stored by
        // reference.
        Collections.sort(followUp);
        this.followUpList = followUp;
        notifyDataSetChanged();
    }

    public void appendFollowUps(List<ReportFollowUpBean> followUp) {
        if (followUp == null) {
            followUp = new ArrayList<>();
        }
        if (this.followUpList == null) {
            this.followUpList = new ArrayList<>();
        }
        // Appended records are not re-sorted, so after an append the list is in order only up to
        // the old end.
        this.followUpList.addAll(followUp);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFollowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_report_deal_follow_up, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ItemFollowBinding binding = (ItemFollowBinding) baseViewHolder.getBinding();
        ReportFollowUpBean bean = followUpList.get(position);
        if (bean != null) {
            //跟进方式
            binding.typeText.setText("" +
                    (CommonUtils.isStringEmpty(bean.getForwardType()) ? "" : bean.getForwardType()));
            //内容
            binding.infoText.setText("" + (CommonUtils.isStringEmpty(bean.getForwardReasons()) ?
                    "" : bean
                    .getForwardReasons()).trim());
            binding.timeText.setText("" +
                    (CommonUtils.isStringEmpty(bean.getForwardDateTime()) ? "" : bean
                            .getForwardDateTime()));
            binding.manText.setText("" +
                    (CommonUtils.isStringEmpty(bean.getUserName()) ? "" : bean.getUserName()));
        }
        // Applies the text changes now rather than on the next frame, and runs even when the bean
        // is null.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(followUpList) ? 0 : followUpList.size();
    }

}
