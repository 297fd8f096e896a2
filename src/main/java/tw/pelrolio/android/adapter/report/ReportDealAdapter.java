/*
 * Shows ReportDealBean work items in a RecyclerView and wires each row's buttons to an
 * OnDealActionListener. setDealList stores the list together with dealMode and subStatus.
 * onBindViewHolder consults these to choose the type text, which buttons are visible and what the
 * main button does. setOperable toggles whether the delete button is enabled, and takes effect on
 * the next bind. Each bind also computes a countdown percentage from the reserve date (or incident
 * date) plus the reserve limit in hours, and passes it to the countDownLine view.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.ReportHandleBinding;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportDealAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReportDealBean> dealList;
    private LayoutInflater inflater;
    /**
     * Receives every row action; most calls check it for null first, but the follow-up call does
     * not.
     */
    private OnDealActionListener listener;

    /**
     * Starts false, so delete buttons stay disabled until setOperable(true) is called and the rows
     * are rebound.
     */
    private boolean operable;

    /**
     * Set only by setDealList and read on every bind. dealMode 3 hides the controls, and dealMode
     * 1 with subStatus 1 hides them too. dealMode 2 appends the small type name and blocks the
     * detail tap.
     */
    private int dealMode, subStatus;

    public ReportDealAdapter(Context context, OnDealActionListener listener) {
        this.context = context;
        dealList = new ArrayList<>();
        this.listener = listener;
        // Created once from the constructor context and reused for each new row.
        inflater = LayoutInflater.from(context);
        operable = false;
    }

    /**
     * The mode values and the list are all stored before notifyDataSetChanged, so the redraw binds
     * every row with the new modes; a null list becomes an empty one.
     */
    public void setDealList(List<ReportDealBean> dealList, int dealMode, int subStatus) {
        this.dealMode = dealMode;
        this.subStatus = subStatus;
        this.dealList = dealList == null ? new ArrayList<ReportDealBean>() : dealList;
        notifyDataSetChanged();
    }

    public void appendDealList(List<ReportDealBean> dealList, int dealMode) {
        if (dealList == null) {
            dealList = new ArrayList<>();
        }
        if (this.dealList == null) {
            this.dealList = new ArrayList<>();
        }
        // Appended rows are bound with the dealMode and subStatus last given to setDealList;
        // addAll also grows the list object that method stored.
        this.dealList.addAll(dealList);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ReportHandleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_report_deal,
                parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void setOperable(boolean operable) {
        // Does not trigger a redraw, so rows already on screen keep their old delete-button state
        // until they are rebound.
        this.operable = operable;
    }

    @SuppressLint({"NewApi", ""})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ReportHandleBinding binding = (ReportHandleBinding) baseViewHolder.getBinding();
        final ReportDealBean bean = dealList.get(position);
        if (bean != null) {
            binding.reportNumText.setText(CommonUtils.isStringEmpty(bean.getIncidentNum())
                    ? ""
                    : CommonUtils.buildStars(bean.getIncidentNum() + "", bean.getIncidentLevel()));
            binding.reportContentText.setText("" +
                    (CommonUtils.isStringEmpty(bean.getIncidentContent()) ? "" : bean
                            .getIncidentContent()));
            //室内
            if ("".equals(bean.getIncidentPlace())) {
                // Both place branches clear the type text; they differ in text colour, background
                // drawable and what goes into the area text.
                binding.typeText.setText("");
                binding.typeText.setTextColor(ContextCompat.getColor(this.context, R.color
                        .text_blue));
                binding.typeText.setBackgroundResource(R.drawable.report_type_indoor);

                // The indoor area text joins the room sign and the paid service type, and
                // colorParenthesisPart is given text_red for it.
                binding.reportAreaText.setText(CommonUtils.colorParenthesisPart(
                        "" +
                                bean.getRoomSign() + "" + bean.getPaidServiceType() + "", R.color
                                .text_red));
            }
            //公共
            else {
                binding.typeText.setText("");
                binding.typeText.setTextColor(ContextCompat.getColor(this.context, R.color
                        .text_yellow));
                binding.typeText.setBackgroundResource(R.drawable.report_type_public);
                binding.reportAreaText.setText("" +
                        (CommonUtils.isStringEmpty(bean.getRegionalPlace()) ? "" : bean
                                .getRegionalPlace()));
            }

            //投诉
            if (bean.getIsTouSu() == 1) {
                // INVISIBLE keeps the label's space, so the row layout stays the same whether or
                // not the entry is a complaint.
                binding.complainText.setVisibility(View.VISIBLE);
            } else {
                binding.complainText.setVisibility(View.INVISIBLE);
            }
            //大类
            String typeValue = "" +
                    (CommonUtils.isStringEmpty(bean.getBigTypeName()) ? "" : bean.getBigTypeName());
            //细类
            if (dealMode == 2) {
                // In dealMode 2 the small type name is appended directly with no separator, so big
                // "A" and small "B" give "AB".
                typeValue += "" + (CommonUtils.isStringEmpty(bean.getSmallTypeName()) ? "" :
                        bean.getSmallTypeName());
            }
            binding.reportTypeText.setText(typeValue);
            //按版本类型显示时间标题
            if (!x.app().getString(R.string.VERSION_TYPE).equals("") &&
                    !x.app().getString(R.string.VERSION_TYPE).equals("")) {
                binding.dealTimeText.setText(
                        "要求处理时间:" +
                                (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "" : bean.getReserveDate()));
            }
            //其他
            else {
                binding.dealTimeText.setText(
                        "预约处理时间:" +
                                (CommonUtils.isStringEmpty(bean.getReserveDate()) ? "" : bean.getReserveDate()));
            }
            // The limit is shown as its decimal text, so a limit of 4 shows "4".
            binding.timeLimitText.setText(
                    CommonUtils.isStringEmpty(bean.getReserveLimit() + "") ? "0" : (bean
                            .getReserveLimit() + ""));

            //按处理类型控制操作按钮显示
            if (dealMode == 3) {
                // Mode 3 rows never show controls, and neither do mode-1 rows when subStatus is 1.
                binding.controlBoxLayout.setVisibility(View.GONE);
            } else if (dealMode == 1 && subStatus == 1) {
                binding.controlBoxLayout.setVisibility(View.GONE);
            } else {
                binding.controlBoxLayout.setVisibility(View.VISIBLE);
                if (dealMode == 1) {
                    //该版本下隐藏控制栏
                    if (context.getResources().getString(R.string.VERSION_TYPE).equals("huide")) {
                        // With VERSION_TYPE "huide", mode-1 rows hide the control box again after
                        // it was made visible above.
                        binding.controlBoxLayout.setVisibility(View.GONE);
                    } else {
                        // 隐藏转书面和删除按钮
                        // 根据是否具有接修时间和到达时间判断按钮状态：具有无接修时间时处理为 接修，接修时间无到达时间时处理为到达，同时具有两者时处理为跟进
                        binding.toWrittenButton.setVisibility(View.GONE);
                        binding.delButton.setVisibility(View.GONE);

                        // The complete button advances one step at a time. With no receiving date
                        // it calls onReceiving. With a receiving date but no arrive data it calls
                        // onArrive. With both present it calls onFollowUp.
                        if (CommonUtils.isStringEmpty(bean.getReceivingDate())) {
                            binding.completeButton.setText("");
                            binding.completeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onReceiving(bean);
                                    }
                                }
                            });
                        } else if (CommonUtils.isStringEmpty(bean.getArriveData())) {
                            binding.completeButton.setText("");
                            binding.completeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onArrive(bean);
                                    }
                                }
                            });
                        } else {
                            binding.completeButton.setText("");
                            binding.completeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the other branches, this call has no null check, so a
                                    // null listener throws here when the button is tapped.
                                    listener.onFollowUp(bean);
                                }
                            });
                        }

                    }
                }
                //其他处理
                else {
                    //按版本类型设置按钮文字
                    if (x.app().getString(R.string.VERSION_TYPE).equals("") ||
                            x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                        // The button text depends on VERSION_TYPE and, in the first branch, on
                        // whether the entry has a deal man code.
                        if (CommonUtils.isStringEmpty(bean.getDealManCode())) {
                            binding.completeButton.setText("");
                        } else {
                            binding.completeButton.setText("");
                        }
                    }
                    //其他处理逻辑
                    else {
                        binding.completeButton.setText("");
                    }
                    binding.toWrittenButton.setVisibility(View.VISIBLE);
                    binding.delButton.setVisibility(View.VISIBLE);
                    // operable switches both the enabled state and the background, between
                    // fragment_btn and fragment_ban.
                    if (operable) {
                        binding.delButton.setEnabled(true);
                        binding.delButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.fragment_btn));
                    } else {
                        binding.delButton.setEnabled(false);
                        binding.delButton.setBackground(ContextCompat.getDrawable(this.context, R.drawable.fragment_ban));
                    }

                    binding.completeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler picks its callback by reading the button's text at click
                            // time, so it follows whatever text the branch above set for this
                            // bind.
                            if (listener != null) {
                                //直接完成
                                if (binding.completeButton.getText().toString().equals("")) {
                                    listener.onComplete(bean);
                                }
                                //口头接单
                                else if (binding.completeButton.getText().toString().equals("")) {
                                    listener.onJHOralReceiving(bean);
                                }
                            }
                        }
                    });
                    binding.toWrittenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.toWritten(bean);
                            }
                        }
                    });

                    binding.delButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDel(bean);
                            }
                        }
                    });
                }
            }

            //倒计时进度
            long currentTime = System.currentTimeMillis();

            // The countdown starts from the reserve date, falls back to the incident date, and
            // falls back to now when both are empty.
            long requireTime = 0L;
            String reserveDate;
            String incidentDate;
            reserveDate = bean.getReserveDate();
            if (CommonUtils.isStringEmpty(reserveDate)) {
                incidentDate = bean.getIncidentDate();
                if (!CommonUtils.isStringEmpty(incidentDate)) {
                    if (incidentDate.contains("-")) {
                        // A string containing "-" is parsed with the dash pattern; any other
                        // string is assumed to use slashes.
                        requireTime = DateUtils.parseToMillis(incidentDate, "yyyy-MM-dd HH:mm:ss");
                    } else {
                        requireTime = DateUtils.parseToMillis(incidentDate, "yyyy/MM/dd HH:mm:ss");
                    }
                } else {
                    // With no dates the start is now, so a positive limit makes diff equal total
                    // and progress exactly 0.
                    requireTime = currentTime;
                }
            } else {
                if (reserveDate.contains("-")) {
                    requireTime = DateUtils.parseToMillis(reserveDate, "yyyy-MM-dd HH:mm:ss");
                } else {
                    requireTime = DateUtils.parseToMillis(reserveDate, "yyyy/MM/dd HH:mm:ss");
                }
            }
            // The deadline is the start plus the limit in hours converted to milliseconds; a
            // 4-hour limit adds 14,400,000 ms.
            requireTime = requireTime + bean.getReserveLimit() * 60 * 60 * 1000;
            float progress;
            // Progress is the share of the limit already used. With a 4-hour limit and 3 hours
            // left, diff/total is 0.75 and progress is 25. Past the deadline progress is 100, and
            // a start still in the future, so that diff exceeds total, gives 0.
            if (currentTime >= requireTime) {
                progress = 100f;
            } else {
                if (bean.getReserveLimit() > 0) {
                    long diff = requireTime - currentTime;
                    float total = bean.getReserveLimit() * 60 * 60 * 1000f;
                    if (diff > total) {
                        progress = 0f;
                    } else {
                        progress = 100f - (diff / total) * 100f;
                    }
                } else {
                    // A zero or negative limit gives 0 before the deadline. With a zero limit the
                    // deadline equals the start, so any start at or before now already gives 100.
                    progress = 0f;
                }
            }
            Log.e("", progress + "");
            // The percentage is computed against the clock at bind time, so the line only changes
            // when the row is rebound.
            binding.countDownLine.setPercentage(progress);
            binding.contactImage.setTag(position);
            binding.contactImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCallContact(bean);
                    }
                }
            });

            //点击跳转详情
            binding.mainContentLayout.setTag(position);
            binding.mainContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens the detail in every mode except 2.
                    if ((listener != null) && (dealMode != 2)) {
                        listener.toReportDealDetail(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(dealList) ? 0 : dealList.size();
    }

    /**
     * Row callbacks; each one receives the bean captured when the row was last bound.
     */
    public interface OnDealActionListener {
        void onComplete(ReportDealBean bean);

        void onJHOralReceiving(ReportDealBean bean);

        void onCallContact(ReportDealBean bean);

        void onDel(ReportDealBean bean);

        void toWritten(ReportDealBean bean);

        void toReportDealDetail(ReportDealBean bean);

        void onFollowUp(ReportDealBean bean);

        void onReceiving(ReportDealBean bean);

        void onArrive(ReportDealBean bean);
    }
}
