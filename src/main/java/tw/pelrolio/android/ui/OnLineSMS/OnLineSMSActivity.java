/*
 * Shows a list of online SMS messages with three tabs, pull-to-refresh and load-more, and passes
 * every user action to an OnLineSMSPresenter. onCreate binds the layout, creates the presenter and
 * calls its init(). Tab changes, pull-down, pull-up, item clicks and onResume all go to the
 * presenter. getOnLineSMSList sends a request and returns the reply data through
 * presenter.onListLoaded, passing null on failure. The init, set, add and toOnLineSMSDetail
 * methods are view callbacks that nothing in this class calls itself.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.onlinesms.OnLineSmsAdapter;
import tw.pelrolio.android.binding.TabRefreshBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSPresenter;
import tw.pelrolio.android.ui.OnLineSMS.presenter.impl.OnLineSMSPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

public class OnLineSMSActivity extends BaseActivity implements OnLineSmsAdapter.OnLineSmsClickListener,OnLineSMSView {
    /**
     * Assigned in onCreate; the toolbar, tabs, list, refresh layout and no-content view are all
     * reached through it.
     */
    private TabRefreshBinding binding;
    /**
     * Created in initRecyclerView; setOnLineSMSList and addOnLineSMSList use it, so that setup
     * must run before either is called.
     */
    private OnLineSmsAdapter adapter;
    private OnLineSMSPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before presenter.init(), because the view callbacks all read
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms);

        presenter = new OnLineSMSPresenterImpl(this);

        // This class starts no load in onCreate; onResume, which Android runs after onCreate,
        // calls loadData.
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);

        // The toolbar's own title is cleared so that only the layout's tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        binding.titleBar.tvTitle.setText("在线短信");
    }

    @Override
    public void initTabLayout() {
        // Tab positions 0, 1 and 2 follow this order of adds and are the values onTabChanged
        // receives, so reordering these lines changes which list each position means.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("7天内未读短信"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已读短信"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已发送短信"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reaches the presenter; tapping the tab that is already
                // selected does nothing, because onTabReselected is empty.
                presenter.onTabChanged(tab.getPosition());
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
    public void initRecyclerView() {
        adapter = new OnLineSmsAdapter(this, this);

        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void initRefreshView() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down goes through the same loadData path as onResume.
                presenter.loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The listener's own load-more handling runs before the presenter asks for the
                // next page.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    /**
     * 获取短信列表数据
     * */
    @Override
    public void getOnLineSMSList(int type, int page, int pageSize) {
        // type, page and pageSize go to getMessageList unchanged.
        addRequest(PropertyApi.getMessageList(type, page, pageSize), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The reply object is cast to a BaseResponse holding an OnLineSMSBean list, and
                // only its data part goes to the presenter.
                handleList((BaseResponse<List<OnLineSMSBean>>) o);
            }
            protected void handleList(BaseResponse<List<OnLineSMSBean>> response) {
                presenter.onListLoaded(response.getData());
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);

                // After the message, the presenter still gets a call with null, so onListLoaded
                // hears about both success and failure.
                presenter.onListLoaded(null);
            }
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                // Both the pull-down and the load-more indicators are ended, whichever of them
                // started this request.
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setOnLineSMSList(@Nullable List<OnLineSMSBean> list) {
        // The list is passed to the adapter as given, and the parameter allows null.
        adapter.setItems(list);
    }

    @Override
    public void addOnLineSMSList(@Nullable List<OnLineSMSBean> list) {
        adapter.addItems(list);
    }

    @Override
    public void setLoadMore(boolean isMore) {
        // Switches the refresh layout's pull-up load-more on or off.
        binding.refresh.setLoadMore(isMore);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is a View visibility constant, applied to the root of the no-content layout.
        binding.includeNoContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void toOnLineSMSDetail(@NonNull OnLineSMSBean bean) {
        Intent intent = new Intent();
        // With SINGLE_TOP, a new copy of the web view activity is not started if one is already at
        // the top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The whole bean goes in as an extra under the key OnLineSMSBean, and the receiving
        // activity must read it with that key.
        intent.putExtra("OnLineSMSBean", bean);
        startActivity(intent);
    }

    @Override
    public void onItemClick(@Nullable OnLineSMSBean bean) {
        // Taps are passed on unchanged, null included; opening the detail is left to
        // toOnLineSMSDetail.
        presenter.onItemClick(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes the screen and reports the item as handled.
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        // Back is handled only on ACTION_DOWN; other actions and other keys get the default
        // handling.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back closes the activity here, and returning true keeps the default back
                        // handling from also running.
                        finish();
                        break;
                    default:
                        result = super.onKeyDown(keyCode, event);
                        break;
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen as well as on the first show, so coming back from the
        // detail screen fetches the list again.
        presenter.loadData();
    }
}
