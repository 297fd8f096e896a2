/*
 * Presents one news group. initWithIntent reads the group name from the launching Intent and sets
 * up the view. loadNews maps that name to a bean type and fetches that type's items from the
 * NewsDaoImpl singleton. openNewsItem marks an item read before opening it.
 */
package tw.pelrolio.android.ui.News.presenter.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.ui.News.NewsMoreActivity;
import tw.pelrolio.android.ui.News.contract.NewsMoreView;
import tw.pelrolio.android.ui.News.presenter.NewsMorePresenter;

public class NewsMorePresenterImpl implements NewsMorePresenter {
    private NewsMoreView view;
    private String groupName;
    private NewsDao dataManager;

    public NewsMorePresenterImpl(NewsMoreView view) {
        this.view = view;
        this.dataManager = tw.pelrolio.android.dao.impl.NewsDaoImpl.getInstance();
    }

    @Override
    public void initWithIntent(@NonNull Intent intent) {
        groupName = intent.getStringExtra(NewsMoreActivity.param_group_name);
        view.initActionBar(groupName);
        view.initRecycleview();
    }

    @Override
    public void loadNews() {
        int beanType;
        // Only the first two group titles built in NewsPresenterImpl are matched. Any other name,
        // including null when the extra is missing, falls through to type 3.
        if ("总部工作".equals(groupName)) {
            beanType = 1;
        } else if ("公司工作".equals(groupName)) {
            beanType = 2;
        } else {
            beanType = 3;
        }
        List<NewsInfoBean> newsInfos = dataManager.listNewsByType(beanType);

        // A null result is treated as empty, so the no-content layout shows and the adapter
        // receives an empty list rather than null.
        if (newsInfos == null) {
            newsInfos = new ArrayList<>();
        }
        view.setNoContentVisible(newsInfos.size() == 0 ? View.VISIBLE : View.GONE);
        view.setNewsList(newsInfos);
    }

    @Override
    public void openNewsItem(NewsInfoBean newsInfo) {
        // The item is marked read before navigating. Its IID is the id the web view receives.
        dataManager.markNewsRead(newsInfo);
        view.toWebView(newsInfo.getIID());
    }
}
