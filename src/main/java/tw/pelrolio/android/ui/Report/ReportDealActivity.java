/*
 * Shows paged lists of reported incidents (work orders) in tabs and passes each user action to a
 * presenter. Tab changes, pull-to-refresh, load-more and every resume call into the presenter.
 * getReportDealList sends the list request and hands the parsed beans or null back through
 * presenter.setReportDealList. The adapter's item callbacks at the end pass each tapped bean to a
 * presenter method. The request methods onReceiving, onJHOralReceiving and onArrive call
 * loadCurrentList again on success. The adapter exists only after initRecyclerView, so that must
 * run before any list or flag reaches the adapter.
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportDealAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.binding.MyTabRefreshBinding;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DealListView;
import tw.pelrolio.android.ui.Report.presenter.ReportDealView;
import tw.pelrolio.android.ui.Report.presenter2.ReportListPresenter2;

/**
 * onReceiving, onJHOralReceiving and onArrive each have two overloads here. The ReportDealBean
 * ones are adapter events that go to the presenter. The String ones are view calls that send a
 * request.
 */
public class ReportDealActivity extends BaseActivity implements ReportDealAdapter.OnDealActionListener, DealListView {
    /**
     * Every view method below reaches its widgets through this, so it is assigned in onCreate
     * before the presenter is built.
     */
    private MyTabRefreshBinding binding;
    /**
     * Declared as ReportDealView but built as ReportListPresenter2; every load, sort and item
     * action goes through it.
     */
    private ReportDealView presenter;
    /**
     * Stays null until initRecyclerView runs; setCanAbandon, addReportList and setReportList all
     * dereference it.
     */
    private ReportDealAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned first, because the presenter is handed this activity on the next
        // line and the view methods rely on binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal);
        presenter = new ReportListPresenter2(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        // The toolbar becomes the action bar, so getSupportActionBar is non-null on the following
        // lines. The title is left blank because tvTitle shows the text instead.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("报事处理");
    }

    @Override
    public void initTab() {
        // Tab order matters because onTabSelected switches on position. Non-shidi builds get three
        // tabs (all orders at position 2); shidi builds get four (area at 2, all at 3).
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("口派工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("我的工单"));
        // VERSION_TYPE is a string resource; only the values shidi and shidi_test add the area
        // tab, and the same test is repeated in onTabSelected.
        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi")
                || App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi_test"))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("片区工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部工单"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: in a shidi build, the last tab gives pos 3, so sortType 1 and
                // loadList(1). In a non-shidi build the last tab gives pos 2 and reaches the else
                // branch, making the same two calls. So the "my" and "all" tabs both load list 1
                // and differ only by sort type.
                int pos = tab.getPosition();
                switch (pos) {
                    case 0: {
                        // The sort type is set before each loadList, so every load sees the sort
                        // type of the tab just chosen.
                        presenter.setSortType(0);
                        presenter.loadList(2);
                        break;
                    }
                    case 1: {
                        presenter.setSortType(0);
                        presenter.loadList(1);
                        break;
                    }
                    case 2: {
                        // the third tab is the area tab only in shidi builds
                        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi") ||
                                App.getApplication().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
                            // Only this branch passes 3 to loadList. getReportDealList likewise
                            // treats state 3 as the area list.
                            presenter.setSortType(1);
                            presenter.loadList(3);
                        } else {
                            presenter.setSortType(1);
                            presenter.loadList(1);
                        }
                        break;
                    }
                    // Reachable only in shidi builds, since other builds add just three tabs.
                    case 3: {
                        presenter.setSortType(1);
                        presenter.loadList(1);
                        break;
                    }
                }
            }

            // Nothing happens when a tab loses selection; the next selected tab triggers its own
            // load.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does not reload; pull-to-refresh or resuming the
            // screen does.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        // Built here rather than in onCreate, so the adapter only exists once this method has run.
        adapter = new ReportDealAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // relayout of its own bounds.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        // Sun style only changes how the refresh indicator is drawn.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Calls loadCurrentList, the same presenter call made on resume and after a successful
                // action.
                presenter.loadCurrentList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Calls loadMore after the listener's own onRefreshLoadMore has run.
                presenter.loadMore();
            }

            // Only delegates to the default; finishing the indicators is done in the request
            // observers' onFinish.
            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is a View visibility constant such as VISIBLE or GONE, passed straight to the
        // empty-state layout.
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void setCanAbandon(boolean canAbandon) {
        // The presenter's abandon flag reaches the adapter as its operable switch.
        adapter.setOperable(canAbandon);
    }

    @Override
    public void getReportDealList(String commId, int state, int pageIndex, int pageSize, int canDeal) {
        // State 3 means the area list and uses a separate request that takes neither state nor
        // canDeal. Every other state goes to getReportDealList with all arguments.
        if (state != 3) {
            // addRequest comes from BaseActivity; the observer's onStart and onFinish bracket the
            // request with the progress indicator.
            addRequest(PropertyApi.getReportDealList(commId, state, pageIndex, pageSize, canDeal),new BaseObserver() {
                @Override
                protected void onSuccess(Object value) {
                    handleResult((String) value);
                }

                protected void handleResult(String value) {
                    // Any JSONException here, such as a missing Result or data, skips showMsg
                    // and hands the presenter a null list, as onFailure does.
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        // The response must have a boolean Result and a data value. data holds the
                        // list JSON on success and the error text otherwise.
                        boolean isSuccess = jsonObject.getBoolean("Result");
                        String msg = jsonObject.getString("data");
                        // CanAbandon is only read for jh builds
                        int CanAbandon = 0;
                        // Only jh and jhtest builds require CanAbandon in the response. There, a
                        // missing key makes getInt throw JSONException. The catch then hands the
                        // presenter a null list.
                        if ("jh".equals(x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(x.app().getString(R.string.VERSION_TYPE))) {
                            CanAbandon = jsonObject.getInt("CanAbandon");
                        }
                        if (isSuccess) {
                            // The TypeToken subclass keeps the List<ReportDealBean> element type
                            // for Gson.
                            List<ReportDealBean> dealBeans = new Gson().fromJson(msg, new TypeToken<List<ReportDealBean>>() {
                            }.getType());
                            // CanAbandon is always 0 outside jh and jhtest builds, so the adapter
                            // gets a non-operable flag there.
                            presenter.setReportDealList(dealBeans, CanAbandon);
                        } else {
                            // On a false Result the presenter is not called, so the list already
                            // shown stays unchanged. onFinish still stops the refresh indicators.
                            showMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        presenter.setReportDealList(null, 0);
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    // A failed request hands the presenter a null list with CanAbandon 0, as
                    // the parse-error path does.
                    presenter.setReportDealList(null, 0);
                }

                @Override
                protected void onStart() {
                    // The progress indicator is shown for every list load, whether a tab, refresh,
                    // load-more or resume started it.
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                    // Both refresh and load-more are finished because one observer serves every
                    // trigger, and the code does not know which gesture began it.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                }
            });
        } else {
            // area work orders come from a separate request
            addRequest(PropertyApi.getAreaReportDealList(commId, pageIndex, pageSize), new BaseObserver() {
                @Override
                protected void onSuccess(Object value) {
                    handleResult((String) value);
                }

                protected void handleResult(String value) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        boolean isSuccess = jsonObject.getBoolean("Result");
                        String msg = jsonObject.getString("data");
                        int CanAbandon = 0;
                        if ("jh".equals(x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(x.app().getString(R.string.VERSION_TYPE))) {
                            CanAbandon = jsonObject.getInt("CanAbandon");
                        }
                        if (isSuccess) {
                            List<ReportDealBean> dealBeans = new Gson().fromJson(msg, new TypeToken<List<ReportDealBean>>() {
                            }.getType());
                            presenter.setReportDealList(dealBeans, CanAbandon);
                        } else {
                            showMsg(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        presenter.setReportDealList(null, 0);
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    presenter.setReportDealList(null, 0);
                }

                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishRefreshLoadMore();
                }
            });
        }
    }

    @Override
    public void toReportWrittenActivity(ReportDealBean dealBean, int type) {
        Intent intent = new Intent();
        intent.setClass(this, ReportWrittenActivity.class);
        // SINGLE_TOP stops a second copy of the target screen stacking if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("rePortDealBean", dealBean);
        intent.putExtra("type", type);
        // The community id comes from the stored user info, not from the bean. The key is "Commid"
        // here and for the detail screen, but "CommID" for the follow, delete and complete
        // screens, so receivers must read the matching case.
        intent.putExtra("Commid", String.valueOf(tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance().findUserInfo().getCommID()));
        startActivity(intent);
    }

    @Override
    public void showDelDialog(ReportDealBean dealBean) {
        // No dialog is built here; the call goes straight to presenter.toDel with the bean.
        presenter.toDel(dealBean);
    }

    @Override
    public void onReceiving(String commId, final String id) {
        addRequest(PropertyApi.receiveIncident(commId, id),new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                // The response is cast unchecked to BaseResponse<String>; getData carries the
                // server's message when isResult is false.
                handleResponse((BaseResponse<String>) value);
            }

            protected void handleResponse(BaseResponse<String> response) {
                // On success, loadCurrentList is called as in onResume. A false result shows the
                // server's data text as the message.
                if (response.isResult()) {
                    showMsg("接单成功");
                    presenter.loadCurrentList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed request shows the observer's message and leaves the list as it is,
                // without reloading.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress indicator is cleared; this request never starts the refresh
                // layout, so there is nothing to finish there.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onJHOralReceiving(String id) {
        // Unlike onReceiving, this request sends only the incident id, with no community id.
        addRequest(PropertyApi.receiveJHOralIncident(id),new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                handleResponse((BaseResponse<String>) value);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    presenter.loadCurrentList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onArrive(String commId, final String id) {
        addRequest(PropertyApi.arriveIncident(commId, id),new BaseObserver() {
            @Override
            protected void onSuccess(Object value) {
                handleResponse((BaseResponse<String>) value);
            }

            protected void handleResponse(BaseResponse<String> response) {
                if (response.isResult()) {
                    // Same flow as onReceiving: success shows the arrival message and reloads, and
                    // a false result shows the server's data text.
                    showMsg("到场成功");
                    presenter.loadCurrentList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toReportFollowActivity(String commId, String incidentId, boolean isOverDue) {
        Intent intent = new Intent();
        // Follow, delete and complete screens all get "CommID" and "IncidentID"; only follow adds
        // the fixed dispose label and the overdue flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportFollowActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("dispose", "处理中跟进");
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", isOverDue);
        startActivity(intent);
    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivity(intent);
    }

    @Override
    public void toReportCompleteActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCompleteActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter decides whether another page exists; this only turns the load-more gesture
        // on or off.
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void addReportList(@NonNull List<ReportDealBean> dealBeanList, int dealMode) {
        // Appending is used for later pages. setReportList below replaces the whole list and also
        // passes subStatus.
        adapter.appendDealList(dealBeanList, dealMode);
    }

    @Override
    public void setReportList(@NonNull List<ReportDealBean> dealBeanList, int dealMode, int subStatus) {
        adapter.setDealList(dealBeanList, dealMode, subStatus);
    }

    @Override
    public void toReportDealDetailActivity(String commId, ReportDealBean dealBean, boolean isAll) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        intent.putExtra("IncidentID", dealBean.getIncidentID());
        intent.putExtra("IsAll", isAll);
        intent.putExtra("Commid", commId);
        startActivity(intent);
    }

    @Override
    public void toAreaIncidentDetailActivity(String commId, ReportDealBean dealBean, boolean isAll) {
        // Opens the same ReportDealDetailActivity with the same extras as
        // toReportDealDetailActivity.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        intent.putExtra("IncidentID", dealBean.getIncidentID());
        intent.putExtra("IsAll", isAll);
        intent.putExtra("Commid", commId);
        startActivity(intent);
    }

    @Override
    public void showCallDialog(String phone) {
        // The user confirms before any call is placed; the number is shown in the message.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("拨打:" + phone + "?");
        dialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission, so the permission
                // is checked before startActivity.
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The permission is only checked, never requested. When it is missing, the number
                // goes to the clipboard and the method returns without starting the call.
                if (ActivityCompat.checkSelfPermission(ReportDealActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // without the call permission, copy the number for the user instead
                    ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                    assert systemService != null;
                    systemService.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) closes the screen through exit, which calls
        // finish. Other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This and the other lifecycle overrides below only add a log line after the superclass call;
     * onResume alone also reloads the list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the detail, follow, complete, delete or
        // written screens calls loadCurrentList again. On first launch it runs right after the
        // init in onCreate.
        presenter.loadCurrentList();
        Log.e("onResume", "onResume");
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

    /**
     * This and the adapter callbacks below each pass the tapped bean unchanged to one presenter
     * method; the presenter then calls back the request or navigation methods above.
     */
    @Override
    public void onComplete(ReportDealBean dealBean) {
        presenter.complete(dealBean);
    }

    /**
     * The adapter-side overload: the presenter gets the bean and may later call
     * onReceiving(commId, id), which sends the request.
     */
    @Override
    public void onReceiving(ReportDealBean dealBean) {
        presenter.receive(dealBean);
    }

    @Override
    public void onJHOralReceiving(ReportDealBean dealBean) {
        presenter.jhOralReceive(dealBean);
    }

    @Override
    public void onArrive(ReportDealBean dealBean) {
        presenter.arrive(dealBean);
    }

    @Override
    public void onFollowUp(ReportDealBean dealBean) {
        presenter.follow(dealBean);
    }

    @Override
    public void toReportDealDetail(ReportDealBean dealBean) {
        presenter.toDetail(dealBean);
    }

    @Override
    public void onCallContact(ReportDealBean dealBean) {
        presenter.callPhone(dealBean);
    }

    @Override
    public void toWritten(ReportDealBean dealBean) {
        presenter.showWritten(dealBean);
    }

    /**
     * The delete flow has two steps: this goes to presenter.showDel, while showDelDialog above
     * goes to presenter.toDel.
     */
    @Override
    public void onDel(ReportDealBean dealBean) {
        presenter.showDel(dealBean);
    }
}
