/*
 * Shows one reported incident in one of two panels, chosen by a from value. "warning" shows the
 * warning panel with a computed time against a stage deadline; any other value shows the search
 * panel with a coloured chain of process stages. onCreate builds a ReportDetailPresenter and hands
 * it the launching intent, and this activity implements the view callbacks that render the screen.
 * getTaskDetails fetches the incident through PropertyApi and passes the data list, or null on
 * failure, to presenter.showDetails. Phone taps from the schedule and phone adapters go through
 * the presenter before the list dialog, the confirm prompt or the call happen.
 */
package tw.pelrolio.android.ui.reportWarningDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.binding.RecyclerBinding;
import tw.pelrolio.android.binding.ScheduleListBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.reportWarningDetail.view.ReportDetailView;
import tw.pelrolio.android.ui.reportWarningDetail.presenter.ReportDetailPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.view2.ReportWarningDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 报事详情
 * 主要功能有：查看报事报修主要信息和处理记录
 */
public class ReportWarningDetailActivity extends BaseActivity implements ScheduleAdapter.PhoneClickListener, PhoneAdapter.PhoneItemListener, ReportWarningDetailView {

    public static final String ActivityFrom = "ActivityFrom";

    /**
     * Declared with the ReportDetailView type but holds the ReportDetailPresenter built in
     * onCreate. User actions such as phone taps are forwarded through it.
     */
    private ReportDetailView presenter;

    /**
     * Data binding for layout_reportwarning_details; every widget this screen fills is reached
     * through it.
     */
    private ScheduleListBinding binding;

    /**
     * Created on the first phone dialog and reused by later ones with new numbers.
     */
    private PhoneAdapter phoneAdapter;

    /**
     * Created in initActionBar, so setScheduleList must not run before initActionBar.
     */
    private ScheduleAdapter scheduleAdapter;

    /**
     * Last phone-list dialog shown, kept so that a tap on one number can close it before the call
     * prompt opens.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding is created before the presenter, because every view method here reads
        // widgets through it.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_reportwarning_details);

        presenter = new ReportDetailPresenter(this);

        presenter.handleIntent(getIntent());
    }

    /**
     * Sets up the toolbar with a back arrow and the schedule list. The title is the warning title
     * when from equals "warning" and the query title otherwise, so from must be non-null.
     */
    @Override
    public void initActionBar(String from) {

        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        if (from.equals("warning")){
            binding.titleBar.tvTitle.setText("报事预警");
        }else {
            binding.titleBar.tvTitle.setText("报事查询");
        }

        scheduleAdapter = new ScheduleAdapter(this, this);
        binding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with its enclosing container instead of on
        // its own.
        binding.rvSchedule.setNestedScrollingEnabled(false);
        binding.rvSchedule.setHasFixedSize(true);
        binding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        binding.rvSchedule.setAdapter(scheduleAdapter);

    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Requests the incident detail for commId and incidentId. On success the response data goes to
     * presenter.showDetails. On failure the error text is shown and showDetails gets null, so the
     * presenter handles both outcomes through one method. The progress indicator is shown on start
     * and hidden on finish.
     */
    @Override
    public void getTaskDetails(String commId, final String incidentId) {

        addRequest(PropertyApi.getIncidentDetail(commId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                // The observer is untyped, so the value is cast to the expected response shape
                // before use.
                handleResponse((BaseResponse<List<ReportDealDetailBean>>) value);
            }

            protected void handleResponse(BaseResponse<List<ReportDealDetailBean>> response) {
                presenter.showDetails(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean errorState, String errorMsg) {
                showMsg(errorMsg);
                presenter.showDetails(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Fills one panel from the bean and hides the other: "warning" shows the warning panel, and
     * any other from shows the search panel. Both from and the bean must be non-null.
     */
    @Override
    public void setTaskDetails(ReportDealDetailBean reportDealDetailBean, String from) {
        if (from.equals("warning")){
            binding.llSearch.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.VISIBLE);
            binding.tvProjectName.setText(reportDealDetailBean.getCommName());//报事地点
            binding.tvTaskNum.setText(reportDealDetailBean.getIncidentNum());//预警单号
            binding.tvTaskContent.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getIncidentContent()) ? "" : reportDealDetailBean.getIncidentContent());//预警内容
            binding.tvReportDate.setText(reportDealDetailBean.getIncidentDate());//预警时间
            // The reporter falls back to the incident man when the customer name is empty.
            binding.tvReporterName.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getCustName()) ?
                    reportDealDetailBean.getIncidentMan() : reportDealDetailBean.getCustName());//报事客户
            //拼接：小区名+房间号
            binding.tvRoomNum.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getRoomSign()) ? "" :
                    reportDealDetailBean.getCommName()+reportDealDetailBean.getRoomSign());//房间号
            binding.tvDispatchLimit.setText(reportDealDetailBean.getDispLimit()+"小时");//分配时限
            binding.tvDealLimit.setText(reportDealDetailBean.getDealLimit()+"小时");//处理时限
            binding.tvReplyLimit.setText(reportDealDetailBean.getReplyLimit()+"小时");//回访时限
            //计算预警时间：根据不同的状计算预警时间
            long limitTime;//预期完成时间
            String now;//当前系统时间
            // now starts as the current time and is replaced only in the reply stage. From then on
            // the shown difference is measured up to the reply date instead of the current time.
            now = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            //判断预警时间处于哪一阶段
            if (!CommonUtils.isStringEmpty(reportDealDetailBean.getDispDate())){//处于分配阶段
                //判断是否处于处理阶段
                if (!CommonUtils.isStringEmpty(reportDealDetailBean.getMainEndDate())) {//处理阶段
                    //判断是否处于回访阶段
                    if (!CommonUtils.isStringEmpty(reportDealDetailBean.getReplyDate())){//回访阶段
                        // Reply stage: the reply date becomes now. The deadline is the main end
                        // date plus the reply limit, the same as in the branch below.
                        now = DateUtils.formatTime(DateUtils.parseToMillis(reportDealDetailBean.getReplyDate(),
                                reportDealDetailBean.getReplyDate().contains("-") ?
                                        "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
                        limitTime = DateUtils.parseToMillis(reportDealDetailBean.getMainEndDate(),
                                reportDealDetailBean.getMainEndDate().contains("-") ?
                                        "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                                reportDealDetailBean.getReplyLimit()*60*60*1000;
                    }else {
                        // Main end date present but no reply date: the deadline is the main end
                        // date plus the reply limit, compared with the current time.
                        limitTime = DateUtils.parseToMillis(reportDealDetailBean.getMainEndDate(),
                                reportDealDetailBean.getMainEndDate().contains("-") ?
                                        "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                                reportDealDetailBean.getReplyLimit()*60*60*1000;
                    }
                }else {
                    // Dispatched but not yet at the main end date: the deadline is the dispatch
                    // date plus the deal limit.
                    limitTime = DateUtils.parseToMillis(reportDealDetailBean.getDispDate(),
                            reportDealDetailBean.getDispDate().contains("-") ?
                                    "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                            reportDealDetailBean.getDealLimit()*60*60*1000;
                }
            }else {//处于未分配阶段
                // No dispatch date yet: the deadline is the incident date plus the dispatch limit
                // in hours. For example, a limit of 2 adds 2*60*60*1000 = 7,200,000 ms. Each date
                // is parsed with the dash pattern when it contains "-" and with the slash pattern
                // otherwise, so both forms work.
                limitTime = DateUtils.parseToMillis(reportDealDetailBean.getIncidentDate(),
                        reportDealDetailBean.getIncidentDate().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")+
                        reportDealDetailBean.getDispLimit()*60*60*1000;
            }
            // The deadline is formatted in the same pattern as now, so both strings given to
            // getTimeDifference share one format.
            String limit = DateUtils.formatTime(limitTime, "yyyy-MM-dd HH:mm:ss");
            binding.tvOvertime.setText(DateUtils.getTimeDifference(limit,now, 0));//预警时间
        }else {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llWarning.setVisibility(View.GONE);
            binding.tvTaskNumSearch.setText(reportDealDetailBean.getIncidentNum());//单号
            // Here the room line is the room sign alone, while the warning panel puts the
            // community name in front of it.
            binding.tvRoomNumSearch.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getRoomSign()) ? "" :
                    reportDealDetailBean.getRoomSign());

            binding.tvTaskContentSearch.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getIncidentContent()) ? "" :
                    reportDealDetailBean.getIncidentContent());//报修内容
            binding.tvReportDateSearch.setText(reportDealDetailBean.getIncidentDate());//报修时间
            binding.tvPhoneSearch.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getPhone()) ? "" :
                    reportDealDetailBean.getPhone());//联系人电话
            binding.tvDispatchType.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getDuty()) ? "" :
                    reportDealDetailBean.getDuty());//责任人
            binding.tvDealName.setText(CommonUtils.isStringEmpty(reportDealDetailBean.getDealMan()) ? "" :
                    reportDealDetailBean.getDealMan());//处理人
            //任务流程状态：已受理->已分派->已完结->已关闭->回访状态
            String dispType;//当前状态
            String dealState;
            String isClose;
            String replyState;
            // Each stage label is fixed text chosen from one field: dispatch type 1, deal state
            // "1" and close flag "1" mean done. The deal state and close flag must be non-null.
            // The reply stage shows the reply text itself, or the not-visited label when it is
            // empty.
            if (reportDealDetailBean.getDispType() == 1){
                dispType = "已分派";
            }else {
                dispType = "未分派";
            }
            if (reportDealDetailBean.getDealState().equals("1")){
                dealState = "已完结";
            }else {
                dealState = "未完结";
            }
            if (reportDealDetailBean.getIsClose().equals("1")){
                isClose = "已关闭";
            }else {
                isClose = "未关闭";
            }
            if (CommonUtils.isStringEmpty(reportDealDetailBean.getIncidentReply())){
                replyState = "未回访";
            }else {
                replyState = reportDealDetailBean.getIncidentReply();
            }

            // prefix is empty, so the black span over it covers no characters and every offset
            // below starts at 0.
            String prefix = "";
            String chain = prefix;
            chain += "";
            chain += "已受理";
            chain += "->";
            chain += dispType;
            chain += "->";
            chain += dealState;
            chain += "->";
            chain += isClose;
            chain += "->";
            chain += replyState;
            // Colours the chain in stage order. Each stage reached in turn is blue, together with
            // the "->" in front of it. From the first stage not reached, everything to the end is
            // black. For example, in 已受理->已分派->未完结->未关闭->未回访 (23 characters), characters 0–3 and
            // 3–8 are blue and 8–23 are black.
            SpannableStringBuilder builder = new SpannableStringBuilder(chain);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                    R.color.text_black)), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                    R.color.text_blue)), prefix.length(), prefix.length() + "已受理".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
            if (dispType.equals("已分派")){
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                        R.color.text_blue)), prefix.length() + "已受理".length(), prefix.length() + "已受理".length() + ("->" + dispType).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                if (dealState.equals("已完结")){
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.text_blue)), prefix.length() + "已受理".length() + ("->" + dispType).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                    if (isClose.equals("已关闭")){
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                R.color.text_blue)), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                        // The reply stage turns blue only when the reply text is exactly 已回访. Any
                        // other reply text, and the not-visited label, stays black.
                        if (replyState.equals("已回访")){
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                    R.color.text_blue)), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() + ("->" + replyState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                        }else {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                    R.color.text_black)), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() + ("->" + replyState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                        }
                    }else {
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                R.color.text_black)), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() + ("->" + replyState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                    }
                }else {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.text_black)), prefix.length() + "已受理".length() + ("->" + dispType).length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() + ("->" + replyState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
                }
            }else {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                        R.color.text_black)), prefix.length() + "已受理".length(), prefix.length() + "已受理".length() + ("->" + dispType).length() + ("->" + dealState).length() + ("->" + isClose).length() + ("->" + replyState).length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//前景色
            }
            binding.tvDealState.setText(builder);
        }
    }

    /**
     * Reads the app name through the xUtils application context rather than through this activity.
     */
    @Override
    public String getAppName() {
        return x.app().getString(R.string.app_name);
    }

    /**
     * Passes the list straight to the adapter created in initActionBar.
     */
    @Override
    public void setScheduleList(List<ScheduleBean> scheduleBeans) {
        scheduleAdapter.setSchedules(scheduleBeans);
    }

    /**
     * Builds a new dialog listing the given numbers on each call, reusing one adapter. The dialog
     * is stored so that onclick(String) can close it.
     */
    @Override
    public void showPhoneDialog(String[] phone) {
        if (phoneAdapter == null) {
            phoneAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Inflated without a parent because the dialog attaches the view itself through setView.
        RecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        binding.rlView.setLayoutManager(new LinearLayoutManager(this));
        binding.rlView.setHasFixedSize(true);
        phoneAdapter.setPhones(phone);
        binding.rlView.setAdapter(phoneAdapter);
        dialog.setView(binding.getRoot());
        this.dialog = dialog.create();
        this.dialog.show();
    }

    /**
     * Asks the user to confirm calling the number. The confirm button hands the number to
     * presenter.callPhone rather than dialling here.
     */
    @Override
    public void hintDialog(final String phone) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("是否拨打电话:" + phone);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });

        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.callPhone(phone);
                builder.create().dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Asks for the call permission first. If it is granted, ACTION_DIAL opens the dialer with the
     * number filled in, and the user still places the call. If it is denied, the number is copied
     * to the clipboard and the user is told to dial it themselves.
     */
    @Override
    public void callPhone(final String phone) {
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("报事联系电话", phone);
                    assert manager != null;
                    manager.setPrimaryClip(data);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    /**
     * The toolbar's up arrow closes the screen through exit; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Tap on a schedule row carrying all its numbers, handed to the presenter rather than opening
     * the dialog here.
     */
    @Override
    public void onclick(String[] phone) {
        presenter.showPhoneDialog(phone);
    }

    /**
     * Tap on one number in the list dialog: the open dialog is closed if there is one, then the
     * presenter is asked for the confirm prompt.
     */
    @Override
    public void onclick(final String phone) {
        if (dialog != null) {
            dialog.dismiss();
        }
        presenter.showHint(phone);
    }
}
