/*
 * Screen listing incidents for closing, split into two tabs that pick close type 1 or 2 through
 * the presenter. onCreate binds the layout and calls presenter.init. Each resume and
 * pull-to-refresh calls presenter.loadList, and load-more calls presenter.loadMore.
 * getReportCloseList, the view callback that runs the network call, parses the raw JSON itself.
 * When the Result flag is true it turns data into ReportCloseBean objects for
 * presenter.showCloses; otherwise it shows data as a message and closes the screen a second later.
 * Row clicks and phone taps from the adapter are forwarded to the presenter.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportCloseAdapter;
import tw.pelrolio.android.binding.TabRefreshBinding2;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportCloseListView;
import tw.pelrolio.android.ui.Report.presenter.ReportCloseView;
import tw.pelrolio.android.ui.Report.presenter2.ReportClosePresenterImpl;

/**
 * Implements the adapter's OnCloseActionListener so rows report taps through click and callPhone,
 * and ReportCloseListView for the presenter's callbacks.
 */
public class ReportCloseActivity extends BaseActivity implements ReportCloseAdapter.OnCloseActionListener, ReportCloseListView {

    private TabRefreshBinding2 binding;

    private ReportCloseAdapter adapter;
    /**
     * Typed as ReportCloseView but built as ReportClosePresenterImpl; tab changes, loads, paging
     * and row actions all go through it.
     */
    private ReportCloseView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_close);
        presenter = new ReportClosePresenterImpl(this);
        // init runs only after binding is set, since callbacks such as initTabLayout and
        // initRecyclerView read binding.
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("报事关闭");
    }

    @Override
    public void initTabLayout() {
        // Tab order matters: in the switch below, position 0 maps to close type 1 and position 1
        // to close type 2, so reordering the tabs without changing the switch would swap the
        // lists.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("我的工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部工单"));
        // The listener is added after the tabs, so the first tab, selected automatically when it
        // is added, does not trigger showCloseType here; reselecting the current tab does nothing
        // either.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        presenter.showCloseType(1);
                        break;
                    case 1:
                        presenter.showCloseType(2);
                        break;
                }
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
        adapter = new ReportCloseAdapter(this, ReportCloseActivity.this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // DefaultItemAnimator animates rows as they are added or removed, for example when a page
        // is appended.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadList();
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
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // When false, the layout stops offering load-more, so no further pages are requested.
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setList(List<ReportCloseBean> closes) {
        // setList replaces all rows, while addList below appends to the rows already shown.
        adapter.setCloseList(closes);
    }

    @Override
    public void addList(List<ReportCloseBean> closes) {
        adapter.appendCloseList(closes);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        // visibility is a View visibility constant passed straight to the placeholder's
        // setVisibility.
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void click(ReportCloseBean bean) {
        // The adapter passes the tapped row's bean, and the presenter decides the detail values to
        // pass on.
        presenter.toDetail(bean);
    }

    @Override
    public void callPhone(String phone) {
        // Phone taps go to the presenter first rather than straight to showCallDialog.
        presenter.callPhone(phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume fetches the list on first show and again after returning from a
        // detail screen, so closed items drop out.
        presenter.loadList();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getReportCloseList(String commId, int pageIndex, int pageSize, int closeType) {
        // onStart shows the progress indicator and onFinish hides it and stops both list
        // animations, whichever gesture started the request.
        addRequest(PropertyApi.getCloseList(commId, pageIndex, pageSize, closeType), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The response arrives as a raw JSON string and is parsed by hand below.
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {
                // These defaults decide the outcome when parsing fails: if the body is malformed
                // or Result is missing, the exception comes before data is read, so result stays
                // false and data stays empty, and the error branch shows an empty message and
                // exits.
                boolean result = false;
                String data = "";
                try {
                    JSONObject object = new JSONObject(json);
                    result = object.getBoolean("Result");
                    // getString also accepts a non-string value such as a JSON array and returns
                    // its JSON text, which Gson parses below; e.g. {"Result":true,"data":[...]}
                    // yields the array text.
                    data = object.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result) {
                    // The TypeToken keeps the ReportCloseBean element type that erasure would
                    // otherwise lose; the parsed list goes to the presenter as a raw List.
                    List list = new Gson().fromJson(data, new TypeToken<List<ReportCloseBean>>() {
                    }.getType());
                    presenter.showCloses(list);
                } else {
                    // When the flag is false, data is treated as a message, for example
                    // {"Result":false,"data":"msg"} shows "msg". The screen then closes 1000 ms
                    // later via exit, so the text can be read first.
                    ReportCloseActivity.this.showMsg(data);
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReportCloseActivity.this.exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                ReportCloseActivity.this.showMsg(message);
            }

            @Override
            protected void onStart() {
                ReportCloseActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ReportCloseActivity.this.setProgressVisible(false);
                // Both the pull-to-refresh and the load-more animations are stopped once the
                // request ends.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toReportCloseDetailActivity(String commId, String incidentId, int canClose, boolean isAll, int canFollow) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses ReportCloseDetailActivity if it is already on top
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportCloseActivity.this, ReportCloseDetailActivity.class);
        // The extra keys mix case ("commid", "IncidentId", "IsAll"), so the detail screen must
        // read these exact spellings.
        intent.putExtra("commid", commId);
        intent.putExtra("IncidentId", incidentId);
        // canClose and canFollow are put as ints and IsAll as a boolean; each must be read back
        // with the matching getter and type.
        intent.putExtra("canClose", canClose);
        intent.putExtra("canFollow", canFollow);
        intent.putExtra("IsAll", isAll);
        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReportCloseActivity.this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The call Intent is built up front but only started when CALL_PHONE is granted;
                // ACTION_CALL dials at once without showing the dialer.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Without the permission, the number is copied to the clipboard and a message asks
                // the user to dial it themselves, so the tap still has a usable result.
                if (ActivityCompat.checkSelfPermission(ReportCloseActivity.this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialogInterface.dismiss();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through exit, which simply finishes the screen; other items fall
            // through to the base class.
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
