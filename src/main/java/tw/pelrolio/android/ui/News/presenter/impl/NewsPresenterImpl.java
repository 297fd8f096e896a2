/*
 * Builds the three fixed news groups for the main news screen from the NewsDaoImpl singleton.
 * loadNewsList buckets items by bean type 1, 2 or 3, caps each bucket, sorts each by issue date,
 * and hands the groups to the view in that fixed order. openMore forwards navigation directly;
 * openNewsItem does so after marking the item read. NewsMorePresenterImpl matches the first two
 * title strings here to choose a type.
 */
package tw.pelrolio.android.ui.News.presenter.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.ui.News.contract.NewsView;
import tw.pelrolio.android.ui.News.presenter.NewsPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class NewsPresenterImpl implements NewsPresenter {
    private NewsView view;
    private NewsDao dataManager;

    public NewsPresenterImpl(NewsView view) {
        this.view = view;
        this.dataManager = tw.pelrolio.android.dao.impl.NewsDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadNewsList() {
        List<NewsInfoBean> newsInfos = dataManager.listNews();
        List<NewsBean> newsGroups = new ArrayList<>();
        // The groups are created even when the list is null or empty, so the view always receives
        // three groups, possibly with no entries.
        NewsBean group1 = new NewsBean("总部工作");
        NewsBean group2 = new NewsBean("公司工作");
        NewsBean group3 = new NewsBean("项目工作");

        if (!CommonUtils.isListEmpty(newsInfos)) {
            for (NewsInfoBean newsInfo : newsInfos) {
                // Null items and items whose bean type is not 1, 2 or 3 are skipped. The cap
                // applies in the order listNews returns items, before sorting: with seven type-1
                // items, the first five listed are kept and the last two are dropped, whatever
                // their dates.
                if (newsInfo != null) {
                    // each group keeps at most five entries
                    switch (newsInfo.getBeanType()) {
                        case 1:
                            if (group1.tagInfoList.size() < 5) {
                                group1.tagInfoList.add(newsInfo);
                            }
                            break;
                        case 2:
                            if (group2.tagInfoList.size() < 5) {
                                group2.tagInfoList.add(newsInfo);
                            }
                            break;
                        case 3:
                            if (group3.tagInfoList.size() < 5) {
                                group3.tagInfoList.add(newsInfo);
                            }
                            break;
                    }
                }

            }
        }

        // This raw Comparator casts both arguments. It sorts in ascending order, so the earliest
        // issue date comes first and items counted as 0 go to the front.
        Comparator issueDateComparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByIssueDate((NewsInfoBean) o1, (NewsInfoBean) o2);
            }

            public int compareByIssueDate(NewsInfoBean newsInfo1, NewsInfoBean newsInfo2) {
                // A missing issue date counts as 0, as an unparsable one does.
                long time1 = newsInfo1.getIssueDate() == null ? 0 : DateUtils.parseToMillis(newsInfo1.getIssueDate(), "yyyy/MM/dd HH:mm:ss");
                long time2 = newsInfo2.getIssueDate() == null ? 0 : DateUtils.parseToMillis(newsInfo2.getIssueDate(), "yyyy/MM/dd HH:mm:ss");
                // Branches are used instead of returning time1 - time2, because that difference,
                // narrowed to an int, could overflow and flip the sign.
                if (time1 > time2) {
                    return 1;
                } else if (time1 < time2) {
                    return -1;
                }
                return 0;
            }
        };
        Collections.sort(group1.tagInfoList, issueDateComparator);
        Collections.sort(group2.tagInfoList, issueDateComparator);
        Collections.sort(group3.tagInfoList, issueDateComparator);

        newsGroups.add(group1);
        newsGroups.add(group2);
        newsGroups.add(group3);

        view.setNewsList(newsGroups);
    }

    @Override
    public void openMore(String groupName) {
        view.toNewsMore(groupName);
    }

    @Override
    public void openNewsItem(NewsInfoBean newsInfo) {
        // Marks the item read before navigating, in the same order as NewsMorePresenterImpl. The
        // next onResume reload then fetches the list again.
        dataManager.markNewsRead(newsInfo);
        view.toWebView(newsInfo.getIID());
    }
}
