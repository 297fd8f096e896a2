/*
 * Validates the extras that open the request form, sets up the view for the request type and turns
 * form input into the matching request call. loadIntent must run first, because it fills type,
 * title, dealDetail and userInfo, which submit and the defer handlers read later. The request type
 * string selects both which layouts are visible and which view call submit makes. The deferral
 * hours and the deferral time are kept consistent against one base, the reserve date plus
 * dealLimit hours: entering hours computes a time, and picking a time computes hours.
 */
package tw.pelrolio.android.ui.apply.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.ui.apply.view.ApplyContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ApplyPresenterImpl implements ApplyContract.ApplyPresenter {
    private ApplyContract.ApplyView view;
    private UserDao userManager;
    private ReportDealDetailBean dealDetail;
    private String type;
    private String title;
    private UserInfo userInfo;

    /**
     * userManager is obtained once here, and loadIntent uses it to read the stored user info.
     */
    public ApplyPresenterImpl(ApplyContract.ApplyView view) {
        this.view = view;
        userManager =UserDaoImpl.getInstance();
    }

    @Override
    public void loadIntent(Intent intent) {
        type = intent.getStringExtra(ApplyActivity.Title);
        dealDetail = intent.getParcelableExtra(ApplyActivity.ReportDealDetailBean);
        title = intent.getStringExtra(ApplyActivity.Title);
        userInfo = userManager.findUserInfo();
        //判断参数的正确性
        if ("非正常关闭".equals(type)) {
            // The "非正常关闭" type needs only a non-empty title. Every other type needs a type, stored
            // user info and a parcelled deal detail. On failure the message is shown and the
            // screen closes after one second. The return skips listener setup, so the form cannot
            // be submitted in the meantime.
            if (CommonUtils.isStringEmpty(title)) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                },1000);
                return;
            }
        } else if (CommonUtils.isStringEmpty(type) || userInfo == null || dealDetail == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }
        // Reached only once validation passes, so the action bar, listeners and visible fields are
        // set up only for a usable request.
        view.initActionBar(type);
        view.initListener();
        updateViewsByType();
    }

    @Override
    public void submit(String deferCause, String deferHours, String deferTime, String helpCause, String helpCount, String closeCause) {
        // Each type checks its own fields in order and reports only the first empty one. A type
        // that matches no case does nothing.
        switch (type) {
            case "协助申请":
                if (CommonUtils.isStringEmpty(helpCause)) {
                    view.showMsg("请输入申请原因");
                } else if (CommonUtils.isStringEmpty(helpCount)) {
                    view.showMsg("请输入协助人数");
                } else {
                    view.getAssistApply(dealDetail.getIncidentID(),helpCause, helpCount);
                }
                break;
            case "延期申请":
                if (CommonUtils.isStringEmpty(deferCause)) {
                    view.showMsg("请输入延期原因");
                } else if (CommonUtils.isStringEmpty(deferHours)) {
                    view.showMsg("请输入延期时数");
                } else if (CommonUtils.isStringEmpty(deferTime)) {
                    view.showMsg("请选择延期原因");
                } else {
                    view.getDelayApply(dealDetail.getIncidentID(),deferHours,deferTime,deferCause);
                }
                break;

            case "非正常关闭":
            case "非正常关闭申请":
                if (CommonUtils.isStringEmpty(closeCause)) {
                    view.showMsg("请输入非关闭原因");
                } else {
                    view.getUnnormalClose(title, closeCause);
                }
                break;
        }

    }

    @Override
    public void onDeferHourChanged(String hours) {
        if (CommonUtils.isStringEmpty(hours)) {
            view.showMsg("请输入延期时数");
        } else {

            /*计算选择时间*/
            long cuurentTime;
            Log.e("查看时间",dealDetail.getReserveDate());
            // The reserve date may use '-' or '/' separators, so the pattern is chosen by looking
            // for '-'.
            if (dealDetail.getReserveDate().contains("-")) {
                cuurentTime = DateUtils.parseToMillis(dealDetail.getReserveDate(), "yyyy-MM-dd HH:mm:ss");
            } else {
                cuurentTime = DateUtils.parseToMillis(dealDetail.getReserveDate(), "yyyy/MM/dd HH:mm:ss");
            }

            // The new defer time is the reserve time plus (dealLimit + entered hours) hours. For
            // example, dealLimit 2 and hours "3" give the reserve time plus 5 hours, formatted
            // with '/' separators.
            String deferTime = DateUtils.formatTime(cuurentTime + (dealDetail.getDealLimit() + Integer.valueOf(hours)) * 60 * 60 * 1000, "yyyy/MM/dd HH:mm:ss");
            // Both fields are written. setTvDeferTimeText disarms the view's watcher, so this does
            // not trigger onDeferTimeChanged.
            view.setEdDeferHourText(hours);
            view.setTvDeferTimeText(deferTime);
        }
    }

    @Override
    public void onDeferTimeChanged(String time) {
        long cuurentTime;

        // time comes from the date picker in "yyyy-MM-dd HH:mm:ss" format. The reserve date here
        // may use either '-' or '/' separators, so the pattern is picked by content.
        cuurentTime = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
        long reserveTime = DateUtils.parseToMillis(dealDetail.getReserveDate(), dealDetail.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + dealDetail.getDealLimit() * 60 * 60 * 1000;

        // A time at or before the reserve time plus dealLimit hours is rejected, and the time
        // field is cleared.
        if (cuurentTime <= reserveTime) {
            view.showMsg("延期时间不能小于或等于预约处理时间");
            view.setTvDeferTimeText("");
        } else {
            long diff = cuurentTime - reserveTime;
            // Integer division drops partial hours: a time 7.5 hours past the limit gives a diff
            // of 27,000,000 ms and an hour of 7.
            long hour = diff / 1000 / 60 / 60;
            view.setEdDeferHourText(String.valueOf(hour));
        }
    }

    @Override
    public void onDeferHourClick() {
        view.showDialog();
    }

    /**
     * Shows only the layouts for the request type and builds the heading from the user name, the
     * type and a reference number. The reference is the coordinate number when it is non-empty,
     * otherwise the incident number. For delay and assist requests, a VERSION_TYPE resource of
     * "huayu" always uses the incident number. A type that matches no case leaves the layouts and
     * the heading unchanged.
     */
    private void updateViewsByType() {
        switch (type) {
            case "非正常关闭申请":
                view.setLlDeferCauseVisible(View.GONE);
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpCauseVisible(View.GONE);
                view.setLlHelpSumVisible(View.GONE);
                view.setLlCloseCauseVisble(View.VISIBLE);
                view.setTvTitleText(userInfo.getUserName() + "提交的报事关闭" + (CommonUtils.isStringEmpty(dealDetail.getCoordinateNum()) ? "报事编号【" + dealDetail.getIncidentNum() : "派工单号【" + dealDetail.getCoordinateNum()) + "】的" + type);
                break;
            case "延期申请":
                view.setLlDeferCauseVisible(View.VISIBLE);
                view.setLlDeferHourVisible(View.VISIBLE);
                view.setLlDeferTimeVisible(View.VISIBLE);
                view.setLlHelpCauseVisible(View.GONE);
                view.setLlHelpSumVisible(View.GONE);
                view.setLlCloseCauseVisble(View.GONE);
                switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                    case "huayu":
                        view.setTvTitleText(userInfo.getUserName() + "提交的报事处理报事编号【"+dealDetail.getIncidentNum()+"】的"+ type);
                        break;
                    default:
                        view.setTvTitleText(userInfo.getUserName() + "提交的报事处理" + (CommonUtils.isStringEmpty(dealDetail.getCoordinateNum()) ? "报事编号【" + dealDetail.getIncidentNum() : "派工单号【" + dealDetail.getCoordinateNum()) + "】的" + type);
                        break;
                }
                break;
            case "协助申请":
                view.setLlDeferCauseVisible(View.GONE);
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpCauseVisible(View.VISIBLE);
                view.setLlHelpSumVisible(View.VISIBLE);
                view.setLlCloseCauseVisble(View.GONE);
                switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                    case "huayu":
                        view.setTvTitleText(userInfo.getUserName() + "提交的报事处理报事编号【"+dealDetail.getIncidentNum()+"】的"+ type);
                        break;
                    default:
                        view.setTvTitleText(userInfo.getUserName() + "提交的报事处理" + (CommonUtils.isStringEmpty(dealDetail.getCoordinateNum()) ? "报事编号【" + dealDetail.getIncidentNum() : "派工单号【" + dealDetail.getCoordinateNum()) + "】的" + type);
                        break;
                }
                break;
        }

    }

}
