/*
 * Presenter contract for one news group: set up from the launching Intent, load its items, and
 * open one.
 */
package tw.pelrolio.android.ui.News.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsMorePresenter {
    void initWithIntent(Intent intent);

    void loadNews();

    void openNewsItem(NewsInfoBean newsInfo);
}
