/*
 * Stores news items, lists them all or by type, and tracks read state by bean or by id.
 */
package tw.pelrolio.android.dao;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsDao {

    boolean saveNewsList(List<NewsInfoBean> newsList);

    List<NewsInfoBean> listNews();
    @Nullable
    List<NewsInfoBean> listNewsByType(int type);

    boolean markNewsRead(NewsInfoBean bean);

    long countUnreadNews();

    boolean isNewsRead(int id);

    NewsInfoBean findNews(int id);

}
