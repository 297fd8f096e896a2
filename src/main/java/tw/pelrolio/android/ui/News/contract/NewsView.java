/*
 * Declares the news screen view calls, which match the presenter's except that toNewsMore takes a
 * group name and toWebView takes iid.
 */
package tw.pelrolio.android.ui.News.contract;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;

public interface NewsView {
    void initActionBar();
    //初始化recycleview
    void initRecyclerView();
    //点击更多
    void toNewsMore(String groupName);
    //更新数据

    void setNewsList(List<NewsBean> newsInfoBeanList);

    //跳转到网页
    void toWebView(int iid);
}
