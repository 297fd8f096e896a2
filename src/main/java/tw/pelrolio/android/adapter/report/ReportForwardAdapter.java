/*
 * Shows the forwarding history of a report as one data-bound card per ReportForwardBean, with
 * labelled lines for the forward reason, report category, responsible person, forward time and
 * forwarder. setItems replaces the list and addItems appends to the current one, and both refresh
 * every card. A forward-type line is added only for the build variants named by the VERSION_TYPE
 * string resource.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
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
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.binding.ItemForwardBinding;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportForwardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ReportForwardBean> items;

    public ReportForwardAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<ReportForwardBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list held now, which may be the caller's own list from setItems. A null
     * argument adds nothing but still refreshes.
     */
    public void addItems(List<ReportForwardBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemForwardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_deal_forward, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ReportForwardBean bean = items.get(position);
        ItemForwardBinding binding = (ItemForwardBinding) holder.getBinding();
        if (bean != null) {
            // Read from the App application object rather than the adapter's context, and compared
            // case-sensitively.
            String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
            // Only the two VERSION_TYPE values checked here show the forward-type line. The else
            // branch sets it to GONE so a recycled card from a visible state does not keep it.
            if (versionType.equals("jh") || versionType.equals("jhtest")){
                binding.forwardTypeText.setVisibility(View.VISIBLE);
                binding.forwardTypeText.setText("转发类别：" + (CommonUtils.isStringEmpty(bean.getForwardingType()) ? "无" : bean.getForwardingType()));
            } else {
                binding.forwardTypeText.setVisibility(View.GONE);
            }
            // Each line shows the placeholder 无 when its field is null or empty.
            binding.forwardReasonText.setText("转发原因：" + (CommonUtils.isStringEmpty(bean.getTransmitReasons()) ? "无" : bean.getTransmitReasons()));
            binding.reportTypeText.setText("报事类别：" + (CommonUtils.isStringEmpty(bean.getCorpTypeName()) ? "无" : bean.getCorpTypeName()));
            binding.dealManText.setText("责任人：" + (CommonUtils.isStringEmpty(bean.getPersonLiable()) ? "无" : bean.getPersonLiable()));
            binding.forwardTimeText.setText("转发时间：" + (CommonUtils.isStringEmpty(bean.getTransmitDateTime()) ? "无" : bean.getTransmitDateTime()));
            binding.forwardManText.setText("转发人：" + (CommonUtils.isStringEmpty(bean.getTransmitUserName()) ? "无" : bean.getTransmitUserName()));
        }
        // Runs even when the bean is null, so pending binding work is flushed before the row is
        // drawn in either case.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

}
