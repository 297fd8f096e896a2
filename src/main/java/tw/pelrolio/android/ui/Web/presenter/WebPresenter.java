/*
 * Defines what a web-page screen's presenter does: reads the launching intent, decides which page
 * or HTML to load, rewrites news and message content, pushes account and location data into the
 * page, handles file downloads and manages replies to an online message.
 */
package tw.pelrolio.android.ui.Web.presenter;

import android.content.Intent;

import com.amap.api.location.AMapLocation;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface WebPresenter {
    void loadIntent(Intent intent);

    void onPageLoaded(String url);

    String getUserCode();

    int getCommID();

    String getBaseUrl();

    void loadNewsContent(String content);

    void sendLocationToMap(AMapLocation location);

    void reloadPage();

    boolean isDownloadableFile(String url);

    void downloadFile(String url);

    void setPageTitle(String title);

    void sendReply(String content);

    void selectReplyPerson();

    void showReplyUserName(OnLineSMSDepUserBean userBean);

    void loadSmsTemplate(String content);

    void exitDelayed();
}
