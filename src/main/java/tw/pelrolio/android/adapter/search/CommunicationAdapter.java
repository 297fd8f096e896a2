/*
 * Lists contact records in a RecyclerView, each row showing five labelled fields, with a
 * placeholder for any empty field. Data arrives through either constructor, setCommunicationList
 * or appendCommunicationList. Each of these replaces a null argument with an empty list and calls
 * notifyDataSetChanged. createItemViewHolder inflates a row whose CommunicationViewHolder looks up
 * its TextViews once, and bindItemViewHolder fills them for a position.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 通讯信息列表适配器
 */
public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.CommunicationViewHolder> {

    /**
     * Not null after construction, because a null argument is swapped for an empty list.
     * setCommunicationList keeps the caller's list object rather than a copy.
     */
    private List<CommunicationInfoBean> communicationList;//    list列表

    private Context context;

    /**
     * Starts with an empty list by delegating with null.
     */
    public CommunicationAdapter(Context context) {
        this(context, null);
    }


    public CommunicationAdapter(Context context, List<CommunicationInfoBean> communications) {
        if (communications == null)
            communications = new ArrayList<>();
        this.context = context;
        this.communicationList = communications;
        this.notifyDataSetChanged();
    }

    public void setCommunicationList(List<CommunicationInfoBean> communications) {
        if (communications == null)
            communications = new ArrayList<>();

        this.communicationList = communications;
        notifyDataSetChanged();
    }

    /**
     * Adds onto the held list rather than replacing it, so pages can be loaded in turn. A null
     * argument adds nothing but still refreshes every row.
     */
    public void appendCommunicationList(List<CommunicationInfoBean> communications) {
        if (communications == null)
            communications = new ArrayList<>();

        if (this.communicationList == null) {
            this.communicationList = new ArrayList<>();
        }

        this.communicationList.addAll(communications);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommunicationViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public CommunicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CommunicationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_communication_info, parent, false);
        return new CommunicationViewHolder(v);
    }

    public void bindItemViewHolder(CommunicationViewHolder holder, int position) {
        CommunicationInfoBean communicationBean = communicationList.get(position);
        if (communicationBean != null) {
            // Each field falls back to a 暂无 placeholder when CommonUtils.isStringEmpty accepts the
            // value; a blank department shows 部门:暂无部门. A null bean is skipped and the row's views
            // are left as they were.
            holder.oprNameView.setText("部门:" + (CommonUtils.isStringEmpty(communicationBean.getOprName()) ? "暂无部门" : communicationBean.getOprName()));
            holder.commNameView.setText("单位:" + (CommonUtils.isStringEmpty(communicationBean.getCommName()) ? "暂无单位" : communicationBean.getCommName()));
            holder.markView.setText("座机:" + (CommonUtils.isStringEmpty(communicationBean.getMark()) ? "暂无座机" : communicationBean.getMark()));
            holder.telNumView.setText("电话:" + (CommonUtils.isStringEmpty(communicationBean.getTelNum()) ? "暂无电话" : communicationBean.getTelNum()));
            holder.mailView.setText("邮箱:" + (CommonUtils.isStringEmpty(communicationBean.getMail()) ? "暂无邮箱" : communicationBean.getMail()));
        }
    }

    @Override
    public int getItemCount() {
        // Zero whenever CommonUtils.isListEmpty reports the list empty, otherwise the list size.
        return (CommonUtils.isListEmpty(communicationList)) ? 0 : communicationList.size();
    }

    /**
     * Keeps direct references to the row's views so binding does no lookup per bind. The ids must
     * exist in item_communication_info, or findViewById returns null and the later setText calls
     * fail.
     */
    public static class CommunicationViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView oprNameView;
        public final TextView commNameView;
        public final TextView markView;
        public final TextView telNumView;
        public final TextView mailView;

        public CommunicationViewHolder(View view) {
            super(view);

            layout = (LinearLayout) view.findViewById(R.id.main_content);
            oprNameView = (TextView) view.findViewById(R.id.tv_oprname);
            commNameView = (TextView) view.findViewById(R.id.tv_commname);
            markView = (TextView) view.findViewById(R.id.tv_mark);
            telNumView = (TextView) view.findViewById(R.id.tv_telnum);
            mailView = (TextView) view.findViewById(R.id.tv_mail);
        }
    }
}
