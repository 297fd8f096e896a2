/*
 * Presenter contract for the grouped news screen: setup, loading, and navigation to a group or an
 * item.
 */
package tw.pelrolio.android.ui.News.presenter;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsPresenter {
    void init();

    void loadNewsList();

    void openMore(String groupName);

    void openNewsItem(NewsInfoBean newsInfo);

}
