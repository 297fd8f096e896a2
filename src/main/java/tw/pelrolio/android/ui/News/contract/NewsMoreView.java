package tw.pelrolio.android.ui.News.contract;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * Screen side of the news contract; NewsPresenter drives these calls.
 */
public interface NewsMoreView {
    //初始化
    void initActionBar(String titleResId);

    //初始化recycleview
    void initRecycleview();

    //设置数据源
    void setNewsList(List<NewsInfoBean> newsInfoBeanList);

    void setNoContentVisible(int inAllVisible);

    void toWebView(int position);
}
