/*
 * Lists incident reports for dispatching under three tabs ("my", "all", "my_dispatch"), with
 * pull-to-refresh, load-more paging, a call-the-contact action and a jump to a detail screen.
 * xUtils sets the layout and fills the view fields in onCreate, then ReportListPresenter3 is
 * created and initialised. The presenter chooses which of the three getDispatchSingle* fetches to
 * run and with which page index. Each fetch passes its list, or null on failure, to
 * presenter.showReports, and the presenter in turn updates the list and tab state through this
 * activity's view methods. Every onResume reloads the list.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DispatchListView;
import tw.pelrolio.android.ui.Report.presenter.ReportBeanView;
import tw.pelrolio.android.ui.Report.presenter2.ReportListPresenter3;

/**
 * The layout comes from this annotation and is applied by x.view().inject(this) in onCreate, so
 * there is no setContentView call.
 */
@ContentView(R.layout.layout_report_dispatch_single)
public class ReportDispatchSingleActivity extends BaseActivity implements ReportAdapter.ReportClickListener, DispatchListView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;
    @ViewInject(R.id.tv_my)
    private TextView myTab;
    @ViewInject(R.id.tv_all)
    private TextView allTab;
    @ViewInject(R.id.tv_my_dispatch)
    private TextView myDispatchTab;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    private ReportAdapter adapter;

    /**
     * Holds all tab, paging and click decisions; this activity only renders and performs requests.
     */
    private ReportBeanView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle method logs its own name at error level, so the call order can be seen in
        // logcat; none of them change state apart from the reload in onResume.
        Log.e("onCreate", "onCreate");
        // Injection sets the content view and fills the @ViewInject fields, so it has to run
        // before the presenter is created and starts calling back into views like toolbar and
        // recyclerView.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ReportListPresenter3(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // 去掉默认Title显示
        getSupportActionBar().setTitle("");
        // 添加默认的返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("报事分派");
    }

    @Override
    public void initMaterialRefresh() {
        // 是否显示太阳
        refreshLayout.setSunStyle(true);

        // refreshListener is a field initializer, which runs when the activity is constructed and
        // therefore before onCreate, so it is already non-null here.
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public void initRecyclerView() {
        // bind RecyclerView
        adapter = new ReportAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // 添加item改变动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied as
        // given.
        noContentLayout.setVisibility(visible);

    }

    @Event({R.id.tv_my, R.id.tv_all, R.id.tv_my_dispatch})
    private void myClick(View view) {
        // Maps each tab view id to the type string the presenter switches on; ids other than these
        // three are ignored.
        switch (view.getId()) {
            case R.id.tv_my:
                presenter.switchType("my");
                break;
            case R.id.tv_all:
                presenter.switchType("all");
                break;
            case R.id.tv_my_dispatch:
                presenter.switchType("my_dispatch");
                break;
        }
    }

    @Override
    public void getDispatchSingleMyList(int pageIndex) {
        // The "my" tab fetch, which receives a typed List<ReportBean>. On failure it passes null
        // to showReports instead of showing a message, leaving the empty case to the presenter.
        // onFinish stops both the refresh and the load-more indicators, whichever one started the
        // request.
        addRequest(PropertyApi.getUntreatedDispatching(pageIndex), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<ReportBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<ReportBean>> baseListResponse) {
                presenter.showReports(baseListResponse.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                presenter.showReports(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDispatchSingleAllList(int pageIndex) {
        // The "all" tab fetch. Its data arrives as a raw JsonElement and is converted below, and
        // like the other fetches it reports failure as a null list.
        addRequest(PropertyApi.getUntreatedIncidents("dispatch", 0, pageIndex), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<JsonElement>) o);
            }

            protected void handleResponse(BaseResponse<JsonElement> baseListResponse) {
                Gson gson = new Gson();
                // The TypeToken carries the full List<ReportBean> type that erasure would
                // otherwise drop. If the JSON data is null, Gson returns null, so showReports can
                // receive null on success as well.
                List<ReportBean> incidentList = gson.fromJson(baseListResponse.getData(), new TypeToken<List<ReportBean>>() {
                }.getType());
                presenter.showReports(incidentList);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                presenter.showReports(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDispatchSingleMyDispatchList(int pageIndex) {
        // The "my_dispatch" tab fetch, following the same JsonElement-to-list conversion and
        // null-on-failure pattern as the "all" fetch.
        addRequest(PropertyApi.getMineDispatching(pageIndex), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<JsonElement>) o);
            }

            protected void handleResponse(BaseResponse<JsonElement> baseListResponse) {
                Gson gson = new Gson();
                List<ReportBean> incidentList = gson.fromJson(baseListResponse.getData(), new TypeToken<List<ReportBean>>() {
                }.getType());
                presenter.showReports(incidentList);

            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                presenter.showReports(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why the permission check follows.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));

                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setReportList(List<ReportBean> incidentList) {
        adapter.setItems(incidentList);
    }

    @Override
    public void addReportList(List<ReportBean> incidentList) {
        adapter.addItems(incidentList);
    }

    @Override
    public void setCanLoadMore(boolean isCanLoadMore) {
        refreshLayout.setLoadMore(isCanLoadMore);

    }

    @Override
    public void setMyDispatchBg(@ColorInt int color) {
        myDispatchTab.setBackgroundColor(color);
    }

    @Override
    public void toDispatchSingleDetailActivity(ReportBean reportBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a detail activity that is already on top of the task instead of
        // stacking a second copy. Only the IncidentID is passed to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("IncidentID", reportBean.getIncidentID());
        startActivity(intent);
    }


    //下拉刷新
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.reload();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public void click(View view) {
        // The row's view tag must hold its adapter position as text. parseInt turns it back into
        // an index for itemAt, so a missing or non-numeric tag fails here.
        int position = Integer.parseInt(view.getTag().toString());
        final ReportBean bean = adapter.itemAt(position);
        // The contact icon leads to a call and the main row body leads to the detail screen;
        // clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.iv_contact:
                presenter.callPhone(bean);
                break;
            case R.id.main_content:
                presenter.toDetail(bean);
                break;
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setMyBg(int color) {
        myTab.setBackgroundColor(color);
    }

    @Override
    public void setAllBg(int color) {
        allTab.setBackgroundColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes through exit(), the same method the presenter uses to close the screen.
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Runs on every resume, including the return from the detail screen. Whatever reload
        // triggers therefore repeats each time the list comes back into view.
        presenter.reload();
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
