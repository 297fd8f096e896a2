/*
 * Displays report counts in a RecyclerView using data binding. Each bean becomes a row showing
 * organisation, community, the stored user's name and the incident count. The user is read once
 * from UserDaoImpl in the constructor and reused for every row. The list stays null until
 * setReportList is called, and getItemCount reports zero until then.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemOrganReportBinding;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事数量统计适配器
 */
public class QueryCountReportAdapter extends RecyclerView.Adapter {

    private List<JhReportSearchBean> reportList;
    private Context context;

    private UserDao userSession;
    private UserInfo userInfo;

    /**
     * Stored but never called here: ReportClickListener declares no methods.
     */
    private ReportClickListener listener;

    public interface ReportClickListener {
    }

    public QueryCountReportAdapter(Context context, ReportClickListener listener) {
        this.context = context;
        this.listener = listener;

        // The user lookup happens once, so a later change of user is not shown until a new adapter
        // is built.
        this.userSession = UserDaoImpl.getInstance();
        userInfo = userSession.findUserInfo();
    }

    public void setReportList(List<JhReportSearchBean> reportList) {
        if (reportList == null)
            reportList = new ArrayList<>();
        this.reportList = reportList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(((BaseViewHolder) holder), position);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row's binding is created here and kept on the holder, so bindItemViewHolder can cast
        // it back without any view lookup.
        ItemOrganReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_query_count_report, parent, false);

        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        ItemOrganReportBinding binding = (ItemOrganReportBinding) holder.getBinding();
        final JhReportSearchBean reportBean = reportList.get(position);

        if (reportBean != null) {
            binding.organText.setText(reportBean.getOrganName());
            binding.communityText.setText(reportBean.getCommName());
            // Every row shows the same name, or an empty string when no user was found.
            binding.assistantText.setText(userInfo == null ? "" : userInfo.getUserName());
            // Concatenating with an empty string turns the count into a String, so setText
            // receives text.
            binding.reportCountText.setText("" + reportBean.getIncidentCount());
        }
    }

    @Override
    public int getItemCount() {
        // Zero before setReportList and for an empty list, otherwise the list size.
        return (CommonUtils.isListEmpty(reportList)) ? 0 : reportList.size();
    }
}
