/*
 * Keeps news items and their read marks in the local xUtils database. saveNewsList replaces any
 * stored item with the same IID by deleting it and inserting the new one, while read state lives
 * in separate NewsReadBean rows keyed by newsId, which markNewsRead adds and isNewsRead and
 * countUnreadNews query. Database errors are reported through CrashReport and printed, then turned
 * into false, null or a default value.
 */
package tw.pelrolio.android.dao.impl;

import android.support.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.News.NewsReadBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

public class NewsDaoImpl implements tw.pelrolio.android.dao.NewsDao {

    private static final Object LOCK = new Object();
    private static NewsDaoImpl instance;

    private NewsDaoImpl() {
    }

    /**
     * Created lazily once; the second check inside the lock keeps racing first calls from making
     * two instances.
     */
    public static NewsDaoImpl getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NewsDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean saveNewsList(List<NewsInfoBean> newsList) {
        // A null or empty list saves nothing, and true is returned even when a single save or
        // delete fails, since their results are ignored.
        if (!CommonUtils.isListEmpty(newsList)) {
            for (NewsInfoBean news : newsList) {
                // Example: with IID 7 stored and an incoming item with IID 7, the old row is
                // deleted and the new one inserted; its read mark survives because NewsReadBean
                // rows are keyed by the id, not the row.
                NewsInfoBean findNews = findNews(news.getIID());
                if (findNews != null) {
                    deleteNewsInfo(findNews);
                }
                saveNewsInfo(news);
            }
        }
        return true;
    }

    @Override
    public NewsInfoBean findNews(int id) {
        // Stays null when no item has this IID or the query fails.
        NewsInfoBean news = null;
        try {
            news = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean.class).where
                    ("IID", "=",
                            id)
                    .findFirst();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return news;
    }

    public boolean saveNewsInfo(NewsInfoBean news) {
        try {
            DatabaseHelper.getInstance().getDb().save(news);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Marks the news as read.
     */
    @Override
    public boolean markNewsRead(NewsInfoBean news) {
        try {
            NewsReadBean newsRead = new NewsReadBean();
            newsRead.setNewsId(news.getIID());
            // saveBindingId inserts the mark and writes the generated id back into newsRead;
            // marking the same news twice adds a second row, which isNewsRead still reads as read.
            DatabaseHelper.getInstance().getDb().saveBindingId(newsRead);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteNewsInfo(NewsInfoBean news) {
        try {
            DatabaseHelper.getInstance().getDb().delete(news);
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<NewsInfoBean> listNews() {
        // Null on error, so callers must handle a null list, as listNewsByType also declares.
        List<NewsInfoBean> newsList = null;
        try {
            newsList = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean
                    .class).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return newsList;
    }

    @Nullable
    @Override
    public List<NewsInfoBean> listNewsByType(int type) {

        List<NewsInfoBean> newsList = null;
        try {
            newsList = DatabaseHelper.getInstance().getDb().selector(NewsInfoBean.class)
                    .where("BeanType", "=", type).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return newsList;
    }

    /**
     * Returns whether the news with the given id has been marked as read.
     */
    @Override
    public boolean isNewsRead(int id) {
        boolean isExist = false;
        try {
            // A failing query leaves the result false, so the news counts as unread.
            long count = DatabaseHelper.getInstance().getDb().selector(NewsReadBean.class).where
                    ("newsId", "=", id).count();
            if (count > 0) {
                isExist = true;
            }
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Counts the news that have not been read yet.
     */
    @Override
    public long countUnreadNews() {
        long count = 0;
        // Runs one count query per stored item; a null or empty list gives 0.
        List<NewsInfoBean> newsList = listNews();
        if (!CommonUtils.isListEmpty(newsList)) {
            for (NewsInfoBean newsInfoBean : newsList) {
                if (!isNewsRead(newsInfoBean.getIID())) {
                    count++;
                }
            }
        }
        return count;
    }
}
