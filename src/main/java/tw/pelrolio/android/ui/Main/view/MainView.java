/*
 * Groups the main screen's two sides as nested interfaces. Listener holds the actions the screen's
 * controls trigger, such as choosing a community, refreshing, downloading, uploading and logging
 * out. MainNavigator, which extends BaseView, holds what the screen itself must do: set up its
 * list, listeners and toolbar, show project choices, fetch badges and open each feature screen.
 * MainView declares nothing of its own.
 */
package tw.pelrolio.android.ui.Main.view;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface MainView {
    /**
     * 主模块交互事件监听器接口
     */
    interface Listener {
        void init();

        void setCommunityList(List<Community> communities);

        void selectCommunity(Community community);

        /**
         * counts is the badge reply text, {"code":count,...}.
         */
        void setBadge(String counts);

        void onMainInfoClick(MainInfoBean mainInfo);

        void refresh();

        void setHeadOffice(Community community);

        void setAppModules(List<AppModuleBean> appList);

        void switchOrgan();

        void downloadData();

        void uploadData();

        void logout();

        /**
         * Returns a receiver for network changes; MainNavigator.registWifiStatusReceiver is the
         * matching method that registers one.
         */
        BroadcastReceiver getWifiStatusReceiver();

        void back();

        void cancel();
    }

    /*页面跳转及组合逻辑业务控制器接口*/
    interface MainNavigator extends BaseView {
        // 注册网络变化监听
        void registWifiStatusReceiver(final BroadcastReceiver receiver);

        // 获取消息数
        void getBadge(String moduleCodes);

        // 切换project
        void showProjectList(List<Community> communities);

        /**
         * Takes the same community list type as showProjectList.
         */
        void setTvFirm(List<Community> communities);
        void initRecyclerView();

        void initListener();

        /**
         * The flag tells the implementation whether the permission data is to be taken from the
         * network.
         */
        void getAppModulePermission(boolean isFromInternet);

        void getProject();

        // 退出登录跳转到登录页
        void toLogin();

        void dialogDismiss();

        void checkUpdate();

        void clearRequest();

        // 设置别名
        void setAlias(String sjhm);

        void toUserCenterActivity();

        void toCustomerSearchActivity();

        void toParkSearchActivity();

        void toMaterialSearchActivity();

        void toReportOrderPoolActivity();

        void toArrearsSearchActivity();

        void toEquipmentMaintenaceActivity();

        /*项目切换*/
        void setCurrOrganCode(String organCode);

        /**
         * Each method named to…Activity opens one screen. The boolean on toReportAcceptActivity
         * and toReportSearchActivity selects a variant of that screen.
         */
        void initActionBar();

        void toUserCheckActivity();

        void setMainEntity(List<MainBean> dataEntities);

        void setTitle(String projectName);

        void toDailyWorkActivity();

        void toDownload();

        void toUpload();

        /*工单系统*/
        void toReportAcceptActivity(boolean isIndoor);

        void toReportDealActivity();

        void toReportCloseActivity();

        void toReportCountQueryActivity();

        /**
         * isComplaints tells the search screen to list complaints (投诉查询) rather than reports.
         */
        void toReportSearchActivity(boolean isComplaints);

        // 巡检管理
        void toInspectionPlanActivity();

        void toUserDeclareActivity();

        // 跳转告警信息
        void toReportWarningActivity();

        void toInspectionReformActivity();

        void toQualityCheckActivity();

        void toQualityImprovementActivity();

        void toMeterReaderRoomActivity();

        void toMeterAreaActivity();

        void toPointSearchActivity();

        void toEquipmentPatrolActivity();

        void toEquipmentSearchActivity();
    }
}
