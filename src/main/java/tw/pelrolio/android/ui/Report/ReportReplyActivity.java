/*
 * Shows the paged list of reported incidents waiting for a return visit or confirmation, with
 * pull-to-refresh and load-more. The activity is the view side of a presenter contract. It builds
 * the presenter in onCreate and forwards refresh, load-more and row taps to it. getReportDealList
 * fetches one page and hands the parsed list to presenter.onReportListLoaded, and the presenter
 * answers through setReportList, addReportList, setCanLoadMore and setNoContentVisible. onResume
 * asks for a refresh every time the screen comes back, so the list reloads after the back screen
 * returns here.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportReplyAdapter;
import tw.pelrolio.android.binding.RefreshRecyclerBinding2;
import tw.pelrolio.android.bean.Report.ReportReplyBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportReplyContract;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealListPresenterImpl;

/**
 * 报事回访列表
 */

public class ReportReplyActivity extends BaseActivity implements ReportReplyAdapter.ReportReplyListener, ReportReplyContract.ReportReplyView {

    private RefreshRecyclerBinding2 binding;
    private ReportReplyAdapter adapter;
    /**
     * Created in onCreate before init() runs, and used by the refresh listener, the row callbacks
     * and the network callbacks.
     */
    private ReportReplyContract.ReplyListOperations presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_reply);
        // The presenter gets this activity as its view before init() is called. initActionBar,
        // initRecyclerView and initMaterialRefresh implement that view contract and are not called
        // from this class.
        presenter = new ReportDealListPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        binding.titleBar.tvTitle.setText("回访/确认");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

    }

    /**
     * Sets up a vertical list whose items change only through adapter.setData and adapter.addData.
     */
    @Override
    public void initRecyclerView() {
        adapter = new ReportReplyAdapter(this,this);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setAdapter(adapter);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Only delegates to the presenter. The spinner keeps turning until onFinish of the
                // page request calls finishRefresh.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more also goes to the presenter, and its footer spinner is stopped by the
                // same onFinish as a refresh.
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Turns the footer load-more gesture on or off as the presenter decides.
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void addReportList(@NonNull List<ReportReplyBean> replies) {
        // Appends a page, which load-more uses, while setReportList replaces the whole list.
        adapter.addData(replies);
    }

    @Override
    public void setReportList(@NonNull List<ReportReplyBean> replies) {
        adapter.setData(replies);
    }

    /**
     * The extras use the same keys, IncidentID and CommID, that the back and commit screens read.
     * SINGLE_TOP keeps a second copy from stacking if the detail screen is already on top.
     */
    @Override
    public void toReportDealDetailActivity(String commId, ReportReplyBean incidentBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportReplyDetailActivity.class);
        intent.putExtra("IncidentID", incidentBean.getIncidentID());
        intent.putExtra("CommID", commId);
        startActivity(intent);
    }

    /**
     * Confirms the number before dialling. The call intent and the permission check both happen
     * only when the positive button is pressed, and the permission is checked, not requested.
     */
    public void showCallDialog(String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReportReplyActivity.this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phoneNumber + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                if (ActivityCompat.checkSelfPermission(ReportReplyActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without call permission the number is copied to the clipboard instead
                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("报事联系电话", phoneNumber));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    // Only with CALL_PHONE granted is ACTION_CALL started, which dials at once
                    // with no further screen.
                    startActivity(intent);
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
    public void setNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // empty-state layout.
        binding.noContent.rootLayout.setVisibility(visible);
    }

    /**
     * Loads one page. skip and take go to PropertyApi.getIncidentReplyList unchanged, and every
     * outcome except a server Result of false reports back through presenter.onReportListLoaded.
     */
    @Override
    public void getReportDealList(String jobId, int skip, int take) {
        addRequest(PropertyApi.getIncidentReplyList(jobId, skip, take),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResult((String) result);
                    }

                    protected void handleResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "Result" or "data" key throws JSONException. That is
                            // logged, and the presenter gets a null list, as on a failure.
                            boolean isSuccess = jsonObject.getBoolean("Result");
                            String data = jsonObject.getString("data");
                            // When Result is false, data is shown as a message and the presenter
                            // is not called, so the list on screen stays as it was.
                            if (isSuccess) {
                                Gson gson = new Gson();
                                // data holds the list as JSON text. The TypeToken gives Gson the
                                // element type, because List<ReportReplyBean>.class cannot be
                                // written in Java.
                                List<ReportReplyBean> responseBean = gson.fromJson(data,
                                        new TypeToken<List<ReportReplyBean>>() {
                                        }.getType());
                                presenter.onReportListLoaded(responseBean);
                            } else {
                                showMsg(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            presenter.onReportListLoaded(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,String message) {
                        // A network or server failure reaches the presenter as a null list, the
                        // same signal as a parse error.
                        presenter.onReportListLoaded(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    // Runs after success or failure. It stops both the refresh and the load-more
                    // indicators because one request method serves both gestures.
                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start right after onCreate, and again every time the user comes back
        // here, including the return from ReportReplyBackActivity.
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow is reported as android.R.id.home, and it closes the screen
        // through exit().
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCallContact(ReportReplyBean incidentBean) {
    }

    @Override
    public void toReportDealDetail(ReportReplyBean incidentBean) {
        // Row taps go through the presenter instead of opening the detail screen directly.
        presenter.onReportClick(incidentBean);
    }

}
