/*
 * Drives the screen that forwards an incident to responsible users. handleIntent loads the
 * community, incident, place, source class, duty type and an optional preset category, and sets
 * the duty radio buttons and category text. A category must be chosen before users can be fetched,
 * because users are requested by the category's CorpTypeID. Changing duty clears both category and
 * users. submit validates its input, joins user names and codes, and asks the view to send the
 * relay.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.contract.RelayWrittenView;
import tw.pelrolio.android.ui.Report.presenter.DealUserTypeView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDispatchPresenterImpl2 implements DealUserTypeView {

    private RelayWrittenView view;
    private String commId;                        //社区ID
    private String incidentId;                    //任务ID
    private String incidentPlace;                //	事件Place
    /**
     * Defaults to 1 when the Intent lacks it.
     */
    private int drClass;                        //报事来源
    private String responsibleType;
    private JhReportTypeBean reportCategory;            //报事类别,关联责任人列表，请求转发单时候，需要传递类别的CorpTypeID
    private List<ReportDealUserBean> dispatchUsers;         //选中的责任人
    /**
     * When true, the duty buttons and category picker are locked.
     */
    private boolean canEdit;

    public ReportDispatchPresenterImpl2(RelayWrittenView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        commId = intent.getStringExtra("CommID");
        incidentId = intent.getStringExtra("IncidentID");
        incidentPlace = intent.getStringExtra("IncidentPlace");
        drClass = intent.getIntExtra("DrClass", 1);
        responsibleType = intent.getStringExtra("Dyty");
        canEdit = intent.getBooleanExtra("", false);

        // Null becomes empty, so the first radio button is checked; any non-empty duty checks the
        // second.
        if (CommonUtils.isStringEmpty(responsibleType)) responsibleType = "";
        if ("".equals(responsibleType)) {
            view.setRbReportResponsible1Checked(true);
            view.setRbReportResponsible2Checked(false);
        } else {
            view.setRbReportResponsible1Checked(false);
            view.setRbReportResponsible2Checked(true);
        }
        String typeName = intent.getStringExtra("BigTypeName");
        String typeId = intent.getStringExtra("CorpTypeID");
        // A preset category is built only when both name and ID are present; showReportType stores
        // it and shows its name.
        if (!CommonUtils.isStringEmpty(typeName) && !CommonUtils.isStringEmpty(typeId)) {
            reportCategory = new JhReportTypeBean();
            reportCategory.setCorpTypeID(typeId);
            reportCategory.setTypeName(typeName);
            showReportType(reportCategory);

        }

        if (canEdit) {
            view.setRbReportResponsible1CanChecked(false);
            view.setRbReportResponsible2CanChecked(false);
            view.setTvReportCategoryEnable(false);
            view.setTvReportCategoryBackground(R.drawable.input_bg);
        }
        // Both incident ID and place are required; the place is later passed to category
        // selection.
        if (CommonUtils.isStringEmpty(incidentId) || CommonUtils.isStringEmpty(incidentPlace)) {
            view.showMsg("");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar();
            view.initListener();
        }
    }

    @Override
    public void setDuty(String type) {
        responsibleType = type;
        showReportType(null);
        onDealUsersSelected(null);
    }

    @Override
    public void selectCategory() {
        view.toSelectReportCategory(incidentPlace, drClass, responsibleType, commId);
    }

    @Override
    public void selectResponsibleUser() {
        if (reportCategory == null) {
            view.showMsg("请选择报事类别");
        } else {
            view.toSelectDispatchUser();
            view.getDispatchUser(reportCategory.getCorpTypeID());
        }
    }

    @Override
    public void showReportType(JhReportTypeBean category) {
        this.reportCategory = category;
        if (reportCategory == null) {
            view.setTvReportCategoryText("");
        } else {
            view.setTvReportCategoryText(reportCategory.getTypeName() + "");
        }
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> users) {
        if (users == null) users = new ArrayList<>();
        dispatchUsers = users;
        String userName = "";
        for (int i = 0; i < users.size(); i++) {
            ReportDealUserBean userBean = users.get(i);
            if (userBean != null) {
                userName += userBean.getUserName();
                if (i != users.size() - 1) {
                    userName += ",";
                }
            }
        }
        view.setTvDispatchUserText(CommonUtils.isStringEmpty(userName) ? "" : userName + "(点击可重新选择)");
    }

    @Override
    public void showDealUserChoices(List<ReportDealUserBean> users) {
        if (users == null) users = new ArrayList<>();
        view.setDealUserList(users);
    }

    @Override
    public void submit(String relayType, String chooseresponsible, String relayWrittenDetail) {
        if (CommonUtils.isStringEmpty(relayType)) {
            view.showMsg("");
        } else if (dispatchUsers == null || CommonUtils.isStringEmpty(chooseresponsible)) {
            view.showMsg("请选择责任人");
        } else {
            String userName = "";
            String userCode = "";
            for (int i = 0; i < dispatchUsers.size(); i++) {
                ReportDealUserBean userBean = dispatchUsers.get(i);
                if (userBean != null) {
                    userName += userBean.getUserName();
                    userCode += userBean.getUserCode();
                    if (i != dispatchUsers.size() - 1) {
                        userName += ",";
                        userCode += ",";
                    }
                }
            }
            if (CommonUtils.isStringEmpty(relayWrittenDetail)) view.showMsg("请填写转发原因");
            else view.getRelayWritten(commId, incidentId, reportCategory.getCorpTypeID(), responsibleType,
                    userName, userCode, relayWrittenDetail);
        }
    }
}
