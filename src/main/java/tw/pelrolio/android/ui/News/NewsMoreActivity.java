/*
 * Lists the news items of one group, whose name arrives as an Intent extra, and shows an
 * empty-state layout when there are none. onCreate injects the views and builds a
 * NewsMorePresenterImpl, which reads the extra and calls back initActionBar and initRecycleview.
 * Each onResume calls loadNews, which feeds setNoContentVisible and then setNewsList. Tapping an
 * item goes through the presenter, which marks the item read and calls toWebView.
 */
package tw.pelrolio.android.ui.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.news.NewsMoreAdapter;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.News.contract.NewsMoreView;
import tw.pelrolio.android.ui.News.presenter.NewsMorePresenter;
import tw.pelrolio.android.ui.News.presenter.impl.NewsMorePresenterImpl;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@ContentView(R.layout.activity_news_more)
public class NewsMoreActivity extends BaseActivity implements NewsMoreAdapter.OnInfoClickListener, NewsMoreView {
    /**
     * Extra key shared by NewsActivity.toNewsMore, which writes it, and
     * NewsMorePresenterImpl.initWithIntent, which reads it.
     */
    public static final String param_group_name = "group_name";
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;
    private NewsMoreAdapter adapter;
    private NewsMorePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before initPresenter, because initWithIntent immediately uses
        // toolbar, toolbarTitle and recyclerView.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new NewsMorePresenterImpl(this);
        presenter.initWithIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(toolbar);
        // The built-in title is blanked, so the group name set on toolbarTitle is the only title
        // shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(title);
    }

    @Override
    public void initRecycleview() {
        // adapter exists only after this runs, so setNewsList must not be reached before
        // initWithIntent.
        adapter = new NewsMoreAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the same single-top web view Intent as toWebView, keyed on the item's IID.
     */
    public void getWebView(int iid) {
        Intent intentTOView = new Intent();
        intentTOView.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentTOView.setClass(this, MyWebViewActivity.class);
        intentTOView.putExtra("IID", iid);
        startActivity(intentTOView);
    }

    @Override
    public void setNewsList(List<NewsInfoBean> newsInfos) {
        adapter.setNewsInfos(newsInfos);
    }

    @Override
    public void toWebView(int iid) {
        Intent intentTOView = new Intent();
        intentTOView.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentTOView.setClass(this, MyWebViewActivity.class);
        intentTOView.putExtra("IID", iid);
        startActivity(intentTOView);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // Takes a View visibility constant; the presenter passes VISIBLE for an empty list and
        // GONE otherwise.
        noContentLayout.setVisibility(visibility);
    }

    @Override
    public void onItemClick(NewsInfoBean newsInfo) {
        presenter.openNewsItem(newsInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so items marked read in openNewsItem are fetched again on
        // return. The group and adapter were already set up in onCreate.
        presenter.loadNews();
    }
}
