/*
 * Defines the contract for the main screen's presenter. It mixes no-argument triggers (refresh,
 * the load and start methods, logout, closeProjectDialog) with show methods that take data already
 * fetched, such as communities, app modules, news, keys, warning data and counts.
 * createWifiReceiver returns a BroadcastReceiver and leaves registering it to the caller.
 */
package tw.pelrolio.android.ui.Main.contract;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.WarningCountBean;

public interface MainPresenter {
    void refresh();

    void showCommunities(List<Community> communities);

    void selectCommunity(Community community);

    void showAppModules(List<AppModuleBean> list);

    void startUpload();

    void loadQualityCheckCount();

    void startDownload();

    void reloadHome();

    void startOrganSwitch();

    void logout();

    void showMainInfo(MainInfoBean mainInfoBean);

    void showTaskCount(int count);

    void showNewsCount(int count);

    void showNews(List<NewsInfoBean> newsList);

    /**
     * showBadge and showNewsBadge take a boxed Integer, so null can reach them, unlike the int
     * count methods.
     */
    void showBadge(Integer value);

    void showNewsBadge(Integer value);

    void switchCommunity(Community community);

    void showUnreadCount(int count);

    void showWarningCount(WarningCountBean data);

    void showPendingCount(int acceptedCount);

    void showKeys(List<MDKeyBean> keys);

    /**
     * The counts arrive as one raw string rather than parsed numbers.
     */
    void showModuleBadges(String counts);

    void loadImprovementCount();

    void loadMaintenanceCount();

    void loadPatrolCount();

    void loadStoredNewsCount();

    void showPreviousProjects();

    // 监听网络回调
    BroadcastReceiver createWifiReceiver();

    void closeProjectDialog();

    void loadPendingPlanCount();

    void loadModuleBadges();
}
