/*
 * Callbacks a check-detail host screen implements: navigation, toasts, progress, tabs, badge and
 * title updates. getTaskId is its only query.
 */
package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

public interface CheckDetailActivityView {
    void startActivityForIntent(Intent intent);

    void showToast(String msg);

    void showEmpty();

    void finishView();

    void setBadgeCount(int count);

    void setSelectedTab(int index);

    void setTabIndex(int index);

    String getTaskId();

    void showProgress();

    void hideProgress();

    void refreshView();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setTitleCount(int count);
}
