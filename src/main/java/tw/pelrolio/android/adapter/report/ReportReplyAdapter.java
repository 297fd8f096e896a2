/*
 * Shows report replies as data-bound RecyclerView cards with the report number, the content, an
 * indoor or public-area badge, a complaint marker, the category and a processing time. setData
 * replaces the list and addData appends to it. onCreateViewHolder and onBindViewHolder delegate to
 * inflateReplyHolder and bindReply. Taps on a card's contact icon or body call ReportReplyListener
 * with that row's bean, and both taps are ignored when no listener was given.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ReportComplainBinding;
import tw.pelrolio.android.bean.Report.ReportReplyBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportReplyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportReplyBean> items;
    private ReportReplyListener listener;
    /**
     * Created once in the constructor and reused for every row, instead of getting a
     * LayoutInflater for each inflation.
     */
    private LayoutInflater inflater;

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReply((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateReplyHolder(parent, viewType);
    }

    public interface ReportReplyListener {
        void onCallContact(ReportReplyBean bean);

        void toReportDealDetail(ReportReplyBean bean);
    }

    public ReportReplyAdapter(Context context, ReportReplyListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ReportReplyBean> list) {
        items = (list == null ? new ArrayList<ReportReplyBean>() : list);
        notifyDataSetChanged();
    }

    public void addData(List<ReportReplyBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // setData keeps the caller's list, so addData appends into that same object; a null
        // argument adds nothing but still refreshes all rows.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public BaseViewHolder inflateReplyHolder(ViewGroup parent, int viewType) {
        ReportComplainBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_report_reply, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    public void bindReply(BaseViewHolder holder, final int position) {
        ReportComplainBinding binding = (ReportComplainBinding) holder.getBinding();
        final ReportReplyBean bean = items.get(position);
        if (bean != null) {
            // Text fields use a label prefix plus the bean value, falling back to a fixed word
            // when CommonUtils.isStringEmpty reports the value empty.
            binding.reportNumText.setText("报事编号: " + (CommonUtils.isStringEmpty(bean.getIncidentNum()) ? "无" : bean.getIncidentNum()));
            binding.reportContentText.setText("报事内容:" + (CommonUtils.isStringEmpty(bean.getIncidentContent()) ? "无" : bean.getIncidentContent()));

            // Only an incident place equal to this indoor label takes the room-number branch;
            // every other value, null included, is shown as a public area. Both branches set text,
            // colour and background, so recycled cards never keep the other badge style.
            if ("户内".equals(bean.getIncidentPlace())) {
                binding.typeText.setText("户内");
                binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                binding.typeText.setBackgroundResource(R.drawable.report_type_indoor);
                String roomSign = "房屋编号: " +
                        (CommonUtils.isStringEmpty(bean.getRoomSign()) ? "无" : bean.getRoomSign());
                binding.reportAreaText.setText(roomSign);
            } else {
                binding.typeText.setText("公区");
                binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.text_yellow));
                binding.typeText.setBackgroundResource(R.drawable.report_type_public);
                String regionalPlace = "公区名称: "
                        + (CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "无" :
                        bean.getRegionalPlace());
                binding.reportAreaText.setText(regionalPlace);
            }
            // Only an isTouSu value of exactly 1 shows the complaint marker; INVISIBLE rather than
            // GONE keeps its space, so the card layout does not shift from row to row.
            if (bean.getIsTouSu() == 1) {
                binding.complainText.setVisibility(View.VISIBLE);
            } else {
                binding.complainText.setVisibility(View.INVISIBLE);
            }
            String bigName = "报事类别: " + (CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "无" : bean.getBigTypeName());
            binding.reportTypeText.setText(bigName);

            // The VERSION_TYPE resource string selects the label: the two listed values get one
            // wording and any other value gets the other. Both show the same reserve date with the
            // same fallback, and the resource is read twice per bind.
            if (x.app().getString(R.string.VERSION_TYPE).equals("acme") ||
                    x.app().getString(R.string.VERSION_TYPE).equals("acme_test")) {
                String reserveDate = "预约处理时间:"
                        + (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "无" : bean.getReserveDate());
                binding.dealTimeText.setText(reserveDate);
            } else {
                String reserveDate = "要求处理时间:"
                        + (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "无" : bean.getReserveDate());
                binding.dealTimeText.setText(reserveDate);
            }
            // The position tag is set, but the listeners below get the bean captured at bind time
            // and do not read this tag.
            binding.contactImage.setTag(position);
            binding.contactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCallContact(bean);
                    }
                }
            });
            binding.mainContent.setTag(position);
            binding.mainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toReportDealDetail(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }
}
