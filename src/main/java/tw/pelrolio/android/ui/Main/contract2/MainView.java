/*
 * Declares everything the main screen's implementer must provide on top of BaseView. This covers
 * header and organization state, and loading news, projects, badges, statistics and module
 * permissions. It also covers layout and list setup, plus one navigation method for each
 * destination screen. Project choices arrive as lists of Community, while badge lookup takes all
 * module codes packed into a single string.
 */
package tw.pelrolio.android.ui.Main.contract2;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface MainView extends BaseView {

    void setTitle(String title);

    void setCurrOrganCode(String organCode);
    void setAlias(String alias);

    void loadNews();

    void getProject();

    void initActionBar();

    void initRecyclerView();

    void clearRequest();

    void setTvOpenVisible(int visible);

    void dialogDismiss();

    void checkUpdate();

    void getUserOnlineState();

    /**
     * The caller builds the Wi-Fi status receiver and passes it in; registering it is left to the
     * implementer.
     */
    void registWifiStatusReceiver(BroadcastReceiver wifiStatusReceiver);

    void getAppModulePermission(boolean open);

    void loadStatic();

    void getMdList(String url);

    void setMainEntity(List<MainBean> mainEntity);

    void getBadge(String moduleCodes);

    void setLinearLayoutWeightSum(int weight);

    void initListener();

    /**
     * Takes the same kind of Community list that showProjectList takes, so one fetched project
     * list can feed both.
     */
    void setTvFirm(List<Community> communityList);

    void showProjectList(List<Community> communityList);

    void toQualityImprovementActivity();

    void toResourceThemeActivity(String organCode);

    void toArrearsSearchActivity();

    void toArActivity(String userName, String userCode);

    void toMeterReaderRoomActivity();

    void toMeterAreaActivity();

    void toManpowerSystemActivity();

    void toLogin();

    void toThVisitorActivity();

    void toReportRobSingleActivity();

    void toReportAcceptActivity();

    /**
     * Overload of the no-argument form that also carries whether the accepted report is an indoor
     * one.
     */
    void toReportAcceptActivity(boolean isIndoor);

    void toReportCloseActivity();

    void toReportDealActivity();

    void toReportReplyActivity();

    void toReportDispatchSingleActivity();

    void toSelfExaminationActivity();

    void toEquipmentPatrolActivity();

    void toLinePaymentActivity();

    void toDailyWorkActivity();

    void toCustomerSearchActivity();

    void toInspectionReformActivity();

    /**
     * The flag tells the search screen to list complaints (投诉查询) rather than reports.
     */
    void toReportSearchActivity(boolean isComplaints);

    void toInspectionPlanActivity();

    void toQualityCheckActivity();

    void toReportOrderPoolActivity();

    void toEquipmentSearchActivity();

    void toParkSearchActivity();

    void toInternalInformationActivity();

    void toReportWarningActivity();

    void toReportCountQueryActivity();

    void toEquipmentMaintenaceActivity();

    void toNewsAtivity();

    void toUpload();

    void toDownload();

    /**
     * Both web navigations take only a URL string; which web screen opens depends on which method
     * is called.
     */
    void toWebView(String url);

    void toMyWebViewActivity(String url);

    void toOnLineSMSActivity();

    void toPointSearchActivity();

    void toMaterialSearchActivity();

    void toUserCenterActivity();

    void toDecisionSupportActivity();

    void toBlueToothDeviceListActivity();

}
