/*
 * Shows news grouped into categories in a RecyclerView and hands user actions to a
 * NewsPresenterImpl. onCreate injects the views and creates the presenter, whose init calls back
 * into initActionBar and initRecyclerView. Each onResume asks the presenter to reload, and the
 * presenter pushes the groups back through setNewsList. Item taps and "more" taps go to the
 * presenter, which calls toWebView or toNewsMore to start the next activity.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsAdapter;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.contract.NewsView;
import tw.pelrolio.android.ui.News.presenter.impl.NewsPresenterImpl;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@ContentView(R.layout.layout_news)
public class NewsActivity extends BaseActivity implements NewsAdapter.OnNewsClickListener, NewsView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    private NewsAdapter newsAdapter;
    /**
     * Set in initPresenter; every other method here relies on onCreate having set it first.
     */
    private tw.pelrolio.android.ui.News.presenter.NewsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields. It must come before initPresenter, because init calls
        // initActionBar and initRecyclerView, which use toolbar, toolbarTitle and recyclerView.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new NewsPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only toolbarTitle shows text. The up button enabled
        // here is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("新闻公告");
    }

    @Override
    public void initRecyclerView() {
        // newsAdapter is only created here, so setNewsList works only after init has run. The
        // activity serves as both the context and the click listener.
        newsAdapter = new NewsAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onItemClick(NewsInfoBean newsInfo) {
        presenter.openNewsItem(newsInfo);
    }

    @Override
    public void onMoreClick(String groupName, @Nullable List<NewsInfoBean> notices) {
        // The notices list is not passed on; the next screen reloads its items from the group name
        // alone.
        presenter.openMore(groupName);
    }

    @Override
    public void setNewsList(List<NewsBean> newsInfos) {
        newsAdapter.setNews(newsInfos);
    }

    @Override
    public void toWebView(int IID) {
        Intent intentTOView = new Intent();
        // With SINGLE_TOP, the target is not started again if it is already at the top of the
        // stack.
        intentTOView.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentTOView.setClass(this, MyWebViewActivity.class);
        intentTOView.putExtra("IID", IID);
        startActivity(intentTOView);
    }

    @Override
    public void toNewsMore(String groupName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key is the constant that NewsMorePresenterImpl reads back in initWithIntent.
        intent.putExtra(NewsMoreActivity.param_group_name, groupName);
        intent.setClass(this, NewsMoreActivity.class);
        startActivity(intent);
    }

    /**
     * 点击左上方返回的回调
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The home id is the up arrow enabled in initActionBar, which closes this screen;
            // every other item goes to the superclass.
            case android.R.id.home:
                closeActivity();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback here only logs its own name at error level after calling super,
        // except onResume, which also reloads.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Reloading on every resume rebuilds the groups when the user comes back from a news item
        // or a group screen, after openNewsItem has marked an item read.
        presenter.loadNewsList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
