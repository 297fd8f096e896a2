package tw.pelrolio.android.ui.Main.contract;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.WarningCountBean;

/**
 * Presenter for the main screen. The show methods receive loaded data for display.
 */
public interface MainPresenter {
    void refresh();

    void showCommunities(List<Community> communities);

    void selectCommunity(Community community);

    void showAppModules(List<AppModuleBean> list);

    /**
     * Each registerReceiver needs a matching unregisterReceiver. A receiver left registered past
     * the screen's lifetime leaks it.
     */
    void registerReceiver();

    void requestPermissions();

    void loadBadges();

    void loadNews();

    void checkAppVersion();

    void unregisterReceiver();

    void showMainInfo(MainInfoBean mainInfoBean);

    void showTaskCount(int count);

    void showNewsCount(int count);

    void showNews(List<NewsInfoBean> newsList);

    /**
     * Takes a boxed Integer, so null can reach it; the int versions cannot receive null.
     */
    void showBadge(Integer value);

    void showNewsBadge(Integer value);

    void switchCommunity(Community community);

    void showUnreadCount(int count);

    void showWarningCount(WarningCountBean data);

    void showPendingCount(int acceptedCount);

    void showKeys(List<MDKeyBean> keys);

    void showMessage(String message);

    void initViews();

    void initListeners();

    void syncAlias();

    void logout();

    void clearData();

    // 监听网络回调
    BroadcastReceiver createWifiReceiver();

    /**
     * Pair with stopLocationService so the service does not outlive its need.
     */
    void startLocationService();

    void stopLocationService();

    void dismissDialog();
}
