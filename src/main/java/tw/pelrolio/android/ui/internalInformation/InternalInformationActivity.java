/*
 * Lists internal news items for the current tab and marks each tab with its unread count. onCreate
 * binds the layout and hands control to a presenter, which receives tab positions, pull gestures
 * and row clicks, and is given fetched rows through onDataLoaded. The network calls live in the
 * activity itself: getInformationList and getUnreadNewsCount issue PropertyApi requests through
 * addRequest. The list result goes back to the presenter, while the unread counts go straight into
 * the tab badges.
 */
package tw.pelrolio.android.ui.internalInformation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.onlinesms2.OnlineSmsAdapter;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.bean.internalInformation.UnreadNewsCountBean;
import tw.pelrolio.android.binding.TabRefreshBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.internalInformation.presenter.InternalInformationPresenter;
import tw.pelrolio.android.ui.internalInformation.presenter.impl.InternalInformationPresenterImpl;
import tw.pelrolio.android.ui.internalInformation.view.InternalInformationView;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * 内部资讯: three tabs (group, company, community) whose position is the presenter's type, each
 * with an unread-count badge; a paged, pull-to-refresh list; a row opens the web screen.
 */
public class InternalInformationActivity extends BaseActivity implements InternalInformationView, OnlineSmsAdapter.ItemClickListener {

    /**
     * Assigned in onCreate and read by every view method below, so none of them may run before
     * onCreate.
     */
    private TabRefreshBinding binding;
    private OnlineSmsAdapter adapter;
    private InternalInformationPresenter presenter;
    /**
     * One badge per tab in tab order, so index 0, 1 and 2 match tab positions. It is filled only
     * in initTabLayout, so calling that method twice would add a second set of tabs and badges.
     */
    private final List<QBadgeView> tabBadges = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the online SMS screen: title bar, tabs, refresh layout, list, no-content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms);
        // binding is set before the presenter is created, because the view methods the presenter
        // can reach all read binding.
        presenter = new InternalInformationPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // Clears the toolbar's own title so that only the centered tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("内部资讯");
    }

    @Override
    public void initTabLayout() {
        // Tab position = type: 0 集团, 1 公司, 2 项目 (the presenter starts at type 0).
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("集团"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("公司"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("项目"));
        // Runs once per tab (three here), binding a fresh badge to each tab's view.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            tabBadges.add(getQBadgeView().bindTarget(binding.tabLayout.getTabAt(i).view));
        }
        // The listener is attached after the tabs are added. The first addTab selects tab 0 while
        // no listener exists, so the presenter is not told type 0 and relies on its own starting
        // type.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires only when the selection changes. Tapping the current tab hits the empty
                // reselect callback and does not reload.
                presenter.setType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRefreshView() {
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down reloads through the presenter, and a pull-up asks it for the next
                // page.
                presenter.loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new OnlineSmsAdapter(this, this);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void getInformationList(int type, String commCode, int page, int pageSize) {
        addRequest(PropertyApi.getInternalInformationList(type, commCode, page, pageSize), new BaseObserver<BaseResponse<List<InternalInformationListBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<InternalInformationListBean>> response) {
                // The data may be null, and the presenter receives it as it is.
                presenter.onDataLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                // On failure the presenter is still called back, with null as the data, after the
                // message is shown.
                presenter.onDataLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getUnreadNewsCount(String commCode) {
        addRequest(PropertyApi.getUnreadNewsCount(commCode), new BaseObserver<BaseResponse<UnreadNewsCountBean>>() {
            @Override
            protected void onSuccess(BaseResponse<UnreadNewsCountBean> response) {
                UnreadNewsCountBean count = response.getData();
                // A null payload leaves the badges unchanged. The indexes 0, 1 and 2 follow the
                // group, company and community tab order, so initTabLayout must have filled
                // tabBadges first or get throws.
                if (count != null) {
                    tabBadges.get(0).setBadgeNumber(count.getGroup());
                    tabBadges.get(1).setBadgeNumber(count.getCompany());
                    tabBadges.get(2).setBadgeNumber(count.getCommunity());
                }
            }

            // Failures are ignored on purpose: no message is shown and the badges keep their
            // previous numbers.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.includeNoContent.rootLayout.setVisibility(visible);
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        // Switches the pull-up gesture on or off, so the presenter can stop further paging when no
        // more data is expected.
        binding.refresh.setLoadMore(isLoadMore);
    }

    @Override
    public void setInformationList(@Nullable List<InternalInformationListBean> list) {
        // Passes the nullable list straight to the adapter, which handles null itself;
        // addInformationList does the same when appending.
        adapter.setMessages(list);
    }

    @Override
    public void addInformationList(@Nullable List<InternalInformationListBean> list) {
        adapter.appendMessages(list);
    }

    @Override
    public void toInformationDetail(@NonNull InternalInformationListBean bean, int type) {
        Intent intent = new Intent();
        // setFlags replaces any flags already on the intent, leaving only SINGLE_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The web screen reads the row under the key InternalInformationBean and the tab type
        // under the key level, so these keys must match on both sides.
        intent.putExtra("InternalInformationBean", bean);
        intent.putExtra("level", type);
        startActivity(intent);
    }

    @Override
    public void onItemClick(@Nullable InternalInformationListBean message) {
        // Row clicks go through the presenter, which holds the current type, and a null message is
        // forwarded unchanged.
        presenter.onItemClick(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
