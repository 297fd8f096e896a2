/*
 * Shows incident report search results in a RecyclerView through data binding. setBeans replaces
 * the entire result list and refreshes. createHolder inflates item_search_report with
 * DataBindingUtil and keeps the generated binding inside a BaseViewHolder. bindViewHolder reads
 * that binding back to fill the row's text fields and to attach a click handler on mainContent,
 * which passes the row's incident id to the IncidentClickListener given at construction.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.binding.IncidentDetailBinding2;
import tw.pelrolio.android.util.CommonUtils;

public class JhReportSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setBeans is called. getItemCount's empty check keeps binding from touching it
     * before then.
     */
    private List<JhReportSearchBean> beans;
    /**
     * Called directly from each row's click handler, so it must be non-null by the time a row is
     * tapped.
     */
    private IncidentClickListener listener;

    /**
     * Receives the clicked row's incident id converted to a String.
     */
    public interface IncidentClickListener {
        void onClick(String id);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder and stores an
        // IncidentDetailBinding2 in it.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public JhReportSearchAdapter(Context context, IncidentClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setBeans(List<JhReportSearchBean> beans) {
        // Replaces the whole list rather than appending, so each search result set fully
        // supersedes the last one.
        this.beans = beans == null ? new ArrayList<>() : beans;
        notifyDataSetChanged();
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row. getRoot below then gives
        // the inflated row view for the holder.
        IncidentDetailBinding2 incidentBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_search_report, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(incidentBinding.getRoot());
        // The binding is kept on the holder so bindViewHolder can fetch it for reused rows without
        // inflating again.
        baseViewHolder.setBinding(incidentBinding);
        return baseViewHolder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        IncidentDetailBinding2 binding = (IncidentDetailBinding2) holder.getBinding();
        final JhReportSearchBean bean = beans.get(position);
        if (bean != null) {
            if (x.app().getString(R.string.VERSION_TYPE).startsWith("")) {
                binding.timeTitleText.setText("预约处理时间:");
            }
            binding.projectNameText.setText(CommonUtils.isStringEmpty(bean.getCommName()) ? "" : bean.getCommName());//项目名称
            // The incident number is passed with the incident level to CommonUtils.buildStars, and
            // that result is shown. An empty number shows blank.
            binding.incidentNumText.setText(CommonUtils.isStringEmpty(bean.getIncidentNum()) ? "" : CommonUtils.buildStars(bean.getIncidentNum(), bean.getIncidentLevel()));//报事编号
            binding.complainText.setText(bean.getIsTousu() == 1 ? "" : "");//是否投诉
            binding.sourceText.setText(CommonUtils.isStringEmpty(bean.getIncidentSource()) ? "" : bean.getIncidentSource());//报事来源
            binding.seatText.setText(CommonUtils.isStringEmpty(bean.getIncidentPlace()) ? "" : bean.getIncidentPlace());//报事位置
            binding.contentText.setText(CommonUtils.isStringEmpty(bean.getIncidentContent()) ? "" : bean.getIncidentContent());//报事内容
            // The conditional covers the whole concatenation. An empty room sign gives "" and
            // drops PaidServiceType too. Otherwise the room sign and paid service type are joined
            // and passed to colorParenthesisPart with the text_red color resource.
            binding.roomSignText.setText(CommonUtils.colorParenthesisPart(CommonUtils.isStringEmpty(bean.getRoomSign()) ? "" : bean.getRoomSign() + "" + bean.getPaidServiceType() + "", R.color.text_red));//房屋信息
            binding.areaText.setText(CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "" : bean.getRegionalPlace());//片区位置
            binding.phoneText.setText(CommonUtils.isStringEmpty(bean.getPhone()) ? "" : bean.getPhone());//联系方式
            binding.typeText.setText(CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "" : bean.getBigTypeName());//报事类型
            binding.timeText.setText(CommonUtils.isStringEmpty(bean.getReserveDate()) ? "" : bean.getReserveDate());//预约时间
            binding.dealManText.setText(CommonUtils.isStringEmpty(bean.getDealMan()) ? "" : bean.getDealMan());//处理人
            binding.stateText.setText(CommonUtils.isStringEmpty(bean.getIncidentDealStateName()) ? "" : bean.getIncidentDealStateName()); //当前状态
            if (x.app().getString(R.string.VERSION_TYPE).startsWith("") ||
                    x.app().getString(R.string.VERSION_TYPE).startsWith("dafa")) {
                // setOnClickListener replaces any earlier listener. A recycled row therefore
                // always reports the bean it is bound to now, captured here as the final local
                // bean.
                binding.mainContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The incident id is turned into a String by concatenation before it
                        // reaches the listener.
                        listener.onClick(bean.getIncidentID() + "");
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(beans) ? 0 : beans.size();
    }
}
