/*
 * Drives the report-forwarding screen. handleIntent reads the community id, deal bean and type
 * from the intent, and checks the radio button that matches the bean's duty. The view reports the
 * chosen category through showReportType and the chosen handlers through onDealUsersSelected. The
 * presenter stores both and echoes them into the view's labels, and a new category resets the
 * handlers. submit validates the input, then sends comma-joined handler names and codes to
 * getRelayWritten.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.presenter.DealUserView;
import tw.pelrolio.android.ui.Report.contract.ReportRelayView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事转发 Presenter层
 */

public class ReportDispatchPresenterImpl implements DealUserView {
    /**
     * Holds the screen state between handleIntent and the later callbacks. commId and
     * reportDealBean come from the intent, and duty can be replaced through setDuty.
     */
    private String commId;
    private ReportDealBean reportDealBean;
    private int type;
    /**
     * Set only by showReportType with a non-null bean; selectResponsibleUser and submit read its
     * type ids.
     */
    private JhReportTypeBean reportTypeBean;

    private ReportRelayView view;

    public ReportDispatchPresenterImpl(ReportRelayView view) {
        this.view = view;
    }

    private List<ReportDealUserBean> dealUsers;

    private String duty;

    @Override
    public void handleIntent(Intent intent) {
        // Default duty, kept when the bean is missing or has an empty duty; in that case the radio
        // buttons are left untouched.
        duty = "物业类";
        commId = intent.getStringExtra("Commid");
        reportDealBean = intent.getParcelableExtra("rePortDealBean");
        type = intent.getIntExtra("type", 1);

        view.initActionBar();

        view.initOnclic();

        if (reportDealBean != null && !CommonUtils.isStringEmpty(reportDealBean.getDuty())) {
            duty = reportDealBean.getDuty();

            // Any non-empty duty other than 物业类 checks the second radio button.
            if (duty.equals("物业类")) {
                view.setRbReportResponsibleOneChecked(true);
                view.setRbReportResponsibleTwoChecked(false);

            } else {
                view.setRbReportResponsibleOneChecked(false);
                view.setRbReportResponsibleTwoChecked(true);

            }

        }
    }

    @Override
    public void selectCategory() {
        // Category choices are requested for the incident place, the current duty and the
        // community, so setDuty must run first to change the list.
        view.toSelectReportCategory(1, reportDealBean.getIncidentPlace(), duty, commId);
    }

    @Override
    public void selectResponsibleUser() {
        if (reportTypeBean == null) {
            view.showMsg("请选择报事类别");
        } else {
            // An empty TypeID is reported as bad data, yet the handler lookup itself uses
            // CorpTypeID.
            if (CommonUtils.isStringEmpty(reportTypeBean.getTypeID())) {
                view.showMsg("数据异常");
            } else {
                view.toSelectDispatchUser();
                view.getDispatchUser(reportTypeBean.getCorpTypeID());
            }
        }
    }

    @Override
    public void setDuty(String msg) {
        duty = msg;
        // The category picked under the old duty is no longer shown, though reportTypeBean keeps
        // it until a new one arrives.
        view.setTvReportBigTypeText("");
    }

    @Override
    public void showReportType(JhReportTypeBean bean) {
        if (bean != null) {
            reportTypeBean = bean;
            view.setTvReportBigTypeText(bean.getTypeName() + "(点击可重新选择)");
            // Handlers chosen for the old category are dropped: null becomes an empty list and the
            // handler label is cleared.
            onDealUsersSelected(null);
        }
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();

        }
        dealUsers = list;
        String userName = "";
        for (int i = 0; i < list.size(); i++) {
            ReportDealUserBean bean = list.get(i);
            if (bean != null) {
                userName += bean.getUserName();
                if (i != list.size() - 1) {
                    userName += ",";

                }

            }

        }
        // For users A and B the label becomes "A,B(点击可重新选择)"; an empty list gives an empty label
        // with no suffix.
        userName = CommonUtils.isStringEmpty(userName) ? "" : userName + "(点击可重新选择)";
        view.setTvDispatchUserText(userName);


    }

    @Override
    public void showDealUserChoices(List<ReportDealUserBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        view.setDealUserList(beans);
    }

    @Override
    public void submit(String categoryText, String content) {
        // Checks stop at the first failure: category text, then handlers, then content.
        if (CommonUtils.isStringEmpty(categoryText)) {
            view.showMsg("请选择报事类别");
        } else if (dealUsers == null || dealUsers.isEmpty()) {
            view.showMsg("请选择责任人");
        } else {
            String name = "";
            String code = "";
            // Names and codes are joined in step, so position i in both comma lists belongs to the
            // same handler; codes 01 and 02 give "01,02".
            for (int i = 0; i < dealUsers.size(); i++) {
                ReportDealUserBean reportDealUserBean = dealUsers.get(i);
                if (reportDealUserBean != null) {
                    name += reportDealUserBean.getUserName();
                    code += reportDealUserBean.getUserCode();
                    if (i != dealUsers.size() - 1) {
                        name += ",";
                        code += ",";
                    }

                }

            }
            if (CommonUtils.isStringEmpty(content)) {
                view.showMsg("请输入转发情况");
            } else {
                view.getRelayWritten(commId, reportDealBean.getIncidentID(), reportTypeBean.getCorpTypeID(), duty, name, code, content);
            }
        }
    }
}
