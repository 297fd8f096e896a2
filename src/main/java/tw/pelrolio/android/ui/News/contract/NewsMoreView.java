package tw.pelrolio.android.ui.News.contract;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * Screen side of the more-news list; NewsMorePresenter drives these calls.
 */
public interface NewsMoreView {
    //初始化
    void initActionBar(String title);

    //初始化recycleview
    void initRecycleview();

    //设置数据源
    void setNewsList(List<NewsInfoBean> newsInfoBeanList);

    void setNoContentVisible(int visibility);

    void toWebView(int iid);
}
