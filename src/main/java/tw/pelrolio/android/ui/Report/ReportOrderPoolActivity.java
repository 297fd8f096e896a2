/*
 * Shows the work-order pool as a pull-to-refresh list where the user can grab or dispatch an order
 * or call its contact. The activity is the view for a ReportListPresenterImpl built with it. Taps
 * on an order or a phone number, refresh and load-more gestures, and each resume are passed to
 * that presenter, and the ReportOrderPoolView methods let it drive the toolbar, list, dialogs and
 * navigation. getOrderPoolList fetches a page through PropertyApi, parses the JSON reply with Gson
 * and hands the list back through the presenter's showReports.
 */
package tw.pelrolio.android.ui.Report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportOrderPoolAdapter;
import tw.pelrolio.android.binding.RefreshListBinding;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportOrderPoolView;
import tw.pelrolio.android.ui.Report.presenter.ReportActionView;
import tw.pelrolio.android.ui.Report.presenter2.ReportListPresenterImpl;

/**
 * 工单池界面
 */
public class ReportOrderPoolActivity extends BaseActivity implements ReportOrderPoolAdapter.ReportOrderListener, ReportOrderPoolView {

    /**
     * Created in onCreate from the inflated layout; every view method reaches the toolbar, list
     * and refresh layout through it, so none may run before setContentView.
     */
    private RefreshListBinding binding;
    /**
     * Built in onCreate with this activity as its view; all user actions and network results are
     * passed to it rather than handled here.
     */
    private ReportActionView orderPoolPresenter;
    /**
     * Created in initRecyclerView, so addOrderPoolList and setOrderPoolList need that method to
     * have run first.
     */
    private ReportOrderPoolAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_order_pool);

        // The binding is assigned first because the presenter gets this activity, whose view
        // methods all use the binding.
        orderPoolPresenter = new ReportListPresenterImpl(this);

        orderPoolPresenter.init();
    }

    @Override
    public void initActionBar() {

        setSupportActionBar(binding.titleBar.toolbar);

        // Blanks the toolbar's built-in title so only the centred tvTitle text set below is shown.
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        binding.titleBar.tvTitle.setText("工单池");
    }

    @Override
    public void initRecyclerView() {

        // Starts with a null list; reports only arrive later through setReports or appendReports.
        adapter = new ReportOrderPoolAdapter(this, null, this);

        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));

        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need no full relayout.
        binding.rvMain.setHasFixedSize(true);

        binding.rvMain.setItemAnimator(new DefaultItemAnimator());

        binding.rvMain.addItemDecoration(new DividerItemDecoration(
                this, R.drawable.main_recyclerview_divider));

        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void onOrderSelect(@Nullable ReportBean report) {

        orderPoolPresenter.openReport(report);
    }

    @Override
    public void callContact(@Nullable String contactPhone) {

        orderPoolPresenter.callPhone(contactPhone);
    }

    @Override
    public void setNoContentVisible(int visibility) {

        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void initMaterialRefresh() {

        binding.refreshLayout.setSunStyle(true);

        // Pull-down asks the presenter for a fresh list and pull-up for the next page, so both
        // gestures can lead to a request whose onFinish stops the indicators.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                orderPoolPresenter.loadList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

                super.onRefreshLoadMore(materialRefreshLayout);

                orderPoolPresenter.loadMore();
            }
        });
    }

    @Override
    public void exit() {

        finish();
    }

    @Override
    public void getOrderPoolList(String userId, int pageIndex, int pageSize) {

        // The request goes through the base activity's addRequest; the observer below reports
        // start, result and finish on this screen.
        addRequest(PropertyApi.getMyWorkPool(userId, pageIndex, pageSize),
                new BaseObserver() {

                    @Override
                    protected void onSuccess(Object object) {

                        parseReports((String) object);
                    }

                    // Expects a JSON object with a boolean "Result" and a "data" field holding a
                    // JSON array of reports, which Gson maps to ReportBean through the TypeToken.
                    protected void parseReports(String dataStr) {

                        try {

                            JSONObject jsonObject = new JSONObject(dataStr);

                            // A missing "Result" or "data" key throws JSONException, which is shown
                            // to the user as a message, and the adapter keeps the list it already shows.
                            boolean result = jsonObject.getBoolean("Result");

                            String data = jsonObject.getString("data");

                            // When Result is false, the presenter is not called and no message is
                            // shown, so the list stays as it was.
                            if (result) {

                                Gson gson = new Gson();

                                List<ReportBean> reports = gson.fromJson(data, new TypeToken<List<ReportBean>>() {
                                }.getType());

                                orderPoolPresenter.showReports(reports);
                            }

                        } catch (JSONException e) {

                            e.printStackTrace();

                            showMsg("数据解析失败");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {

                        // On failure the presenter gets null instead of a list, and the error text
                        // from the observer is shown to the user.
                        orderPoolPresenter.showReports(null);

                        showMsg(errorMsg);
                    }

                    @Override
                    protected void onStart() {

                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {

                        // Runs after success or failure, and both refresh indicators are stopped
                        // because the request may have come from a pull-down or a pull-up.
                        setProgressVisible(false);

                        binding.refreshLayout.finishRefresh();

                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {

        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void addOrderPoolList(@NonNull List<ReportBean> reports) {

        adapter.appendReports(reports);
    }

    @Override
    public void setOrderPoolList(@NonNull List<ReportBean> reports) {

        adapter.setReports(reports);
    }

    @Override
    public void showAskWindow(@NonNull ReportBean bean) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("请选择");

        // 抢单 goes to toRobSingle and 分派 goes to toDispatchSingle; 取消 only closes the dialog.
        dialog.setPositiveButton("抢单", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                orderPoolPresenter.toRobSingle(bean);

                dialogInterface.dismiss();
            }
        });

        dialog.setNegativeButton("分派", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                orderPoolPresenter.toDispatchSingle(bean);

                dialogInterface.dismiss();
            }
        });

        dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });

        dialog.create().show();
    }

    @Override
    public void toReportRobSingleActivity(String commId, String incidentId, int type) {

        Intent intent = new Intent();

        // If the detail screen is already on top of the task, it is reused instead of being
        // stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.setClass(this, ReportRobSingleDetailActivity.class);

        // The receiving activity has to read these exact key names; the order type goes under
        // "rob" here and under "dispatch" in the dispatch variant.
        intent.putExtra("IncidentID", incidentId);

        intent.putExtra("Commid", commId);

        intent.putExtra("rob", type);

        startActivity(intent);
    }

    @Override
    public void toReportDispatchSingleActivity(String commId, String incidentId, int type) {

        Intent intent = new Intent();

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.setClass(this, ReportDispatchSingleDetailActivity.class);

        intent.putExtra("IncidentID", incidentId);

        intent.putExtra("Commid", commId);

        intent.putExtra("dispatch", type);

        startActivity(intent);
    }

    @Override
    public void showCallDialog(String phoneNum) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("提示");

        dialog.setMessage("拨打:" + phoneNum + "?");

        dialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));

                // ACTION_CALL dials directly and needs the CALL_PHONE runtime permission; starting
                // it without that permission would throw a SecurityException, so the check comes
                // first.
                int permission = ActivityCompat.checkSelfPermission(ReportOrderPoolActivity.this, android.Manifest.permission.CALL_PHONE);

                // Without the permission, the number is copied to the clipboard and a message asks
                // the user to dial it by hand.
                if (permission != PackageManager.PERMISSION_GRANTED) {

                    //复制到剪贴板
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                    ClipData clipData = ClipData.newPlainText("报事联系电话", phoneNum);

                    clipboardManager.setPrimaryClip(clipData);

                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");

                } else {

                    startActivity(intent);

                    dialog.dismiss();
                }
            }
        });

        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });

        dialog.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow, enabled in initActionBar, closes this screen.
            case android.R.id.home:

                finish();

                return true;

            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Reloads on every resume, including the first one after onCreate, so the pool is
        // refreshed after returning from a grab or dispatch screen.
        orderPoolPresenter.loadList();
    }
}
