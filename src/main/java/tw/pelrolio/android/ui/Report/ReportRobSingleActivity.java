/*
 * Lists incidents open for grabbing, under a "my" and an "all" tab, and lets the user call a
 * reporter or open an incident's detail. The activity is the view half of a presenter pair: it
 * implements ReportRobListView and ReportListAdapter.ReportClickListener, and keeps a
 * ReportListPresenter created in onCreate. Nothing in this class calls initActionBar,
 * initRecyclerView or initMaterialRefresh, so the toolbar, adapter and refresh listener exist only
 * once those interface methods have been invoked from outside. Both list requests send their
 * result, or null on failure, to presenter.showReports. The adapter and layouts change only
 * through the other interface methods. onResume triggers presenter.reload on every resume.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportListAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportRobListView;
import tw.pelrolio.android.ui.Report.presenter.ReportListView;
import tw.pelrolio.android.ui.Report.presenter2.ReportListPresenter;

/**
 * 报事抢单
 */
@ContentView(R.layout.layout_report_rob_single)
public class ReportRobSingleActivity extends BaseActivity
        implements ReportListAdapter.ReportClickListener,
        ReportRobListView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView titleView;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;
    // 页签
    @ViewInject(R.id.tv_my)
    private TextView myTab;
    @ViewInject(R.id.tv_all)
    private TextView allTab;

    /**
     * Hosts both pull-to-refresh and load-more. The request observers end both animations in
     * onFinish.
     */
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    // 适配器
    private ReportListAdapter adapter;
    // presenter
    private ReportListView presenter;

    // 刷新回调
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        // Pull-down restarts the list through the presenter, the same call onResume makes.
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.reload();
        }

        // Pulling past the end asks the presenter for the next page. The spinner keeps running
        // until a request's onFinish calls finishRefreshLoadMore.
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        // Only delegates to the base listener.
        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection has to come before initPresenter, so the view fields are set before the
        // presenter is created and initialised.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter(){
        // The presenter is stored under the ReportListView interface, so the activity reaches it
        // only through reload, loadMore, switchType, showReports, callPhone and toDetail.
        presenter = new ReportListPresenter(this);
        presenter.init();
    }

    /**
     * Same toolbar pattern as the other report screens: a blank system title, a custom title text
     * and a white back arrow.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        titleView.setText("报事抢单");
    }

    /**
     * The adapter is created only here. setReportList, addReportList and click all dereference it,
     * so they must not run before this method. The activity serves as both constructor arguments,
     * being a Context and a ReportClickListener.
     */
    @Override
    public void initRecyclerView() {
        adapter = new ReportListAdapter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that adapter changes do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    // 我的和所有切换
    @Event({R.id.tv_all,R.id.tv_my})
    private void myClick(View view){
        // The tabs only forward "my" or "all" to presenter.switchType. Which list is loaded and
        // how the tab backgrounds change is left to the presenter through getRobSingleMyList,
        // getRobSingleAllList, setMyBg and setAllBg.
        switch (view.getId()){
            case R.id.tv_my:
                presenter.switchType("my");
                break;
            case R.id.tv_all:
                presenter.switchType("all");
                break;
            default:
                break;
        }
    }

    @Override
    public void setReportList(List<ReportBean> reports) {
        adapter.setData(reports);
    }

    /**
     * The argument is a colour value passed to setBackgroundColor, not a resource id; the same
     * holds for setAllBg.
     */
    @Override
    public void setMyBg(int color) {
        myTab.setBackgroundColor(color);
    }

    @Override
    public void setAllBg(int color) {
        allTab.setBackgroundColor(color);
    }

    /**
     * Confirming builds an ACTION_CALL intent for "tel:" plus the number. Without the CALL_PHONE
     * permission it does not ask for it; it copies the number to the clipboard and tells the user
     * to dial by hand.
     */
    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                if(ActivityCompat.checkSelfPermission(ReportRobSingleActivity.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                    ClipboardManager clipboardManager = (ClipboardManager)ReportRobSingleActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("报事联系电话",phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }else{
                    startActivity(callIntent);
                    dialog.dismiss();
                }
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
    public void toRobSingleDetailActivity(ReportBean report) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,ReportRobSingleDetailActivity.class);
        // IncidentID and the row's rob flag, which shows the detail's rob panel; no CommID from here.
        intent.putExtra("IncidentID",report.getIncidentID());
        intent.putExtra("rob", report.getIsRob());
        startActivity(intent);
    }

    /**
     * The sun style sets the spinner look. The listener routes pull-down and load-more gestures to
     * the presenter.
     */
    @Override
    public void initMaterialRefresh() {
        // 设置刷新样式风格
        refreshLayout.setSunStyle(true);
        // 注册Material刷新的监听器
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * The paged "my" list is typed as a list directly in the response. onFinish ends both the
     * refresh and the load-more animations, whichever gesture started the request, and also runs
     * for requests started by a tab switch or a resume.
     */
    @Override
    public void getRobSingleMyList(int page) {
        addRequest(PropertyApi.getUntreatedRobWorkOrders(page), new BaseObserver<BaseResponse<List<ReportBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportBean>> stringBaseResponse) {
                presenter.showReports(stringBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorInfo) {
                // A failed request hands the presenter null instead of a list. As with the all-list
                // request, the error message is shown.
                presenter.showReports(null);
                showMsg(errorInfo);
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

    /**
     * The "all" list uses the generic untreated-incidents endpoint with the "robsingle" type and 0
     * as its second argument. The payload arrives as a raw JsonElement and is converted here
     * instead of by the response type.
     */
    @Override
    public void getRobSingleAllList(int page) {
        addRequest(PropertyApi.getUntreatedIncidents("robsingle",0,page), new BaseObserver<BaseResponse<JsonElement>>() {
            @Override
            protected void onSuccess(BaseResponse<JsonElement> dispatchingBaseResponse) {
                Log.e("string",dispatchingBaseResponse.getData().toString());
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ReportBean objects rather than plain maps.
                List<ReportBean> list = gson.fromJson(dispatchingBaseResponse.getData(),
                        new TypeToken<List<ReportBean>>() {
                        }.getType());
                presenter.showReports(list);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorInfo) {
                presenter.showReports(null);
                showMsg(errorInfo);
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.e("e",String.valueOf(e.getLocalizedMessage()));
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
    public void addReportList(List<ReportBean> reports) {
        adapter.addData(reports);
    }

    /**
     * Enables or disables the load-more gesture on the refresh layout.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        refreshLayout.setLoadMore(canLoadMore);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the empty-list
     * placeholder.
     */
    @Override
    public void setNoContentVisible(int visibility) {
        noContentLayout.setVisibility(visibility);
    }

    /**
     * Each clickable row view carries its position as a tag, so a tag of 3 selects adapter item 3.
     * A tag that is not a numeric string makes parseInt throw. The contact icon goes to callPhone
     * and the row body goes to toDetail; any other view id is ignored.
     */
    @Override
    public void click(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        ReportBean data = adapter.getItemAt(index);
        switch (v.getId()) {
            case R.id.iv_contact:
                presenter.callPhone(data);
                break;
            case R.id.main_content:
                presenter.toDetail(data);
                break;
        }
    }

    /**
     * Closes the screen; the toolbar's home arrow uses it too.
     */
    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            exit();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * This and the lifecycle overrides below only call through and log the callback name under a
     * tag of the same name.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // This runs on every resume, including the first one right after onCreate and each return
        // from the detail screen. It makes the same presenter.reload call as the refresh
        // listener's onRefresh callback.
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
