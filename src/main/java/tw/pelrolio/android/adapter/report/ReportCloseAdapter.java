/*
 * Feeds a RecyclerView with ReportCloseBean entries, one row per entry, and hands row taps and
 * contact-icon taps to the OnCloseActionListener given at construction. setCloseList replaces the
 * backing list, appendCloseList adds to it, and both are followed by a full redraw.
 * onCreateViewHolder keeps each row's data binding in a BaseViewHolder. onBindViewHolder reads
 * that binding back and fills the place, complaint flag, number, content, area, type, time and
 * handler fields from the bean at that position.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ItemReportDetailBinding;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.util.CommonUtils;

public class ReportCloseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportCloseBean> closeList;
    /**
     * Receives the two row actions; it is called without a null check, so it must not be null.
     */
    private OnCloseActionListener listener;

    public ReportCloseAdapter(Context context, OnCloseActionListener listener) {
        this.context = context;
        closeList = new ArrayList<>();
        this.listener = listener;
    }

    public void setCloseList(List<ReportCloseBean> closeList) {
        // Null becomes an empty list; any other list is stored by reference, not copied.
        this.closeList = closeList == null ? new ArrayList<ReportCloseBean>() : closeList;
        notifyDataSetChanged();
    }

    public void appendCloseList(List<ReportCloseBean> closeList) {
        if (closeList == null) {
            closeList = new ArrayList<>();
        }
        if (this.closeList == null) {
            this.closeList = new ArrayList<>();
        }
        // addAll writes into the stored list itself, so a list handed earlier to setCloseList
        // grows as well.
        this.closeList.addAll(closeList);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_report_close, parent, false);
        // The binding is stored on the holder so onBindViewHolder can fetch it instead of looking
        // up views again.
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final ReportCloseBean bean = closeList.get(position);
        ItemReportDetailBinding binding = (ItemReportDetailBinding) baseViewHolder.getBinding();
        if (bean != null) {
            binding.typeText.setText(CommonUtils.isStringEmpty(bean.getIncidentPlace())
                    ? "" :
                    bean.getIncidentPlace());
            //投诉
            if (bean.getIsTouSu() == 1) {
                // The complaint label appears only when getIsTouSu returns exactly 1; for any
                // other value GONE hides it and removes its space.
                binding.complainText.setVisibility(View.VISIBLE);
            } else {
                binding.complainText.setVisibility(View.GONE);
            }
            // An empty incident number gives empty text; otherwise the number and the incident
            // level go through CommonUtils.buildStars.
            binding.reportNumText.setText(CommonUtils.isStringEmpty(bean.getIncidentNum())
                    ? ""
                    : CommonUtils.buildStars(bean.getIncidentNum() + "", bean.getIncidentLevel()));
            binding.contentText.setText("" + (
                    CommonUtils.isStringEmpty(bean.getIncidentContent()) ? "" : bean
                            .getIncidentContent()));
            //公共
            if ("".equals(bean.getIncidentPlace())) {
                binding.typeText.setTextColor(ContextCompat.getColor(this.context, R.color
                        .text_yellow));
                binding.typeText.setBackgroundResource(R.drawable.report_type_public);
                binding.reportAreaText.setText("" + (
                        CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "" : bean
                                .getRegionalPlace()));
            }
            //室内
            else if ("".equals(bean.getIncidentPlace())) {
                binding.typeText.setTextColor(ContextCompat.getColor(this.context, R.color
                        .text_blue));
                binding.typeText.setBackgroundResource(R.drawable.report_type_indoor);
                binding.reportAreaText.setText(CommonUtils.colorParenthesisPart(
                        "" +
                                bean.getRoomSign() + "" + bean.getPaidServiceType() + "", R.color
                                .text_red));
            }
            //大类
            String typeValue = "" +
                    (CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "" : bean.getBigTypeName());
            //细类
            if (!CommonUtils.isStringEmpty(bean.getFineTypeName())) {
                typeValue += " - " + bean.getFineTypeName();
            }
            // Type text is the big type name, plus " - " and the fine type name when the fine name
            // is not empty. Big "Water" with fine "Leak" gives "Water - Leak", while an empty big
            // name with fine "Leak" gives " - Leak".
            binding.reportTypeText.setText(typeValue);
            //按版本类型显示时间标题
            if (!x.app().getString(R.string.VERSION_TYPE).equals("") &&
                    !x.app().getString(R.string.VERSION_TYPE).equals("")) {
                // Both branches show the reserve date, or nothing, after a label whose wording is
                // chosen by the VERSION_TYPE string resource.
                binding.timeText.setText(
                        "要求处理时间:" +
                                (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "" : bean.getReserveDate()));
            }
            //其他
            else {
                binding.timeText.setText(
                        "预约处理时间:" +
                                (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "" : bean.getReserveDate()));
            }
            binding.manageTimeText.setText("" +
                    (CommonUtils.isStringEmpty(bean.getDealMan()) ? "" : bean.getDealMan()));

            // Listeners are set on every bind and capture this bean, so a recycled row always
            // reports the entry it currently shows.
            binding.mainContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(bean);
                }
            });

            binding.contactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone value is passed exactly as the bean holds it, so the listener has
                    // to cope with an empty or null number.
                    listener.callPhone(bean.getPhone());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(closeList) ? 0 : closeList.size();
    }

    /**
     * Row callbacks: click receives the whole entry, callPhone only its phone value.
     */
    public interface OnCloseActionListener {
        void click(ReportCloseBean bean);

        void callPhone(String phoneNum);
    }
}
