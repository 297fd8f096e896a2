/*
 * Builds the home screen: it is the view half of a presenter pair, so the presenter decides what
 * to load and calls back the view methods here. Each view method either sends a request through
 * addRequest, whose BaseObserver callbacks parse the reply and pass the result back to the
 * presenter, or starts the activity for a tapped module. onCreate wires the views and creates the
 * presenter, which refreshes at once. onResume asks for module badges, and onPause clears the
 * shared subscription that holds pending requests. The module list arrives through setMainEntity
 * as a draggable grouped list. The organisation picker dialog is built once and reused; the class
 * also checks clock skew against the server, checks for updates, sets the push alias, offers a
 * sync menu and sends the task to the background on Back.
 */
package tw.pelrolio.android.ui.Main;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.adapter.main.GroupAdapter;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.service.JPushJobSchedulerService;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.BlueToochDeviceList.BlueToochDeviceListActivity;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DecisionSupport.DecisionSupportActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.LinePayment.LinePaymentActivity;
import tw.pelrolio.android.ui.Main.contract.MainPresenter;
import tw.pelrolio.android.ui.Main.contract2.MainView;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityImprovementActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportReplyActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportCountQueryActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformActivity;
import tw.pelrolio.android.ui.internalInformation.InternalInformationActivity;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.util.UpdateManager;

@ContentView(R.layout.layout_main_hua_yu)
public class MainHuaYuActivity extends BaseActivity implements View.OnClickListener, MainAdapter.MainInfoClickListener, GroupAdapter.GroupClickListener, MainView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    /**
     * Holds the module groups. setMainEntity replaces its adapter and layout manager on every
     * call.
     */
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    /**
     * Reload panel. It is shown when loading the modules fails or the server returns Result false,
     * and hidden on success. Its tv_reload button retries through the click handler.
     */
    @ViewInject(R.id.reload)
    private RelativeLayout reloadLayout;
    /**
     * Pull-to-refresh container. Both the module request and the badge request end its animation
     * in their onFinish, whichever finishes.
     */
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;
    /**
     * Its weight sum and the visibility of openText are set only by the presenter, through
     * setLinearLayoutWeightSum and setTvOpenVisible.
     */
    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.tv_open)
    private TextView openText;

    /**
     * These three are created together in setMainEntity. Each call makes a new set and attaches
     * the new touch helper to the same RecyclerView.
     */
    private GroupAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback dragCallback;

    /**
     * Created on the first showProjectList call and then kept; later calls only replace its data
     * through setCommunities.
     */
    private CommunityAdapter projectAdapter;
    private MainPresenter presenter;
    /**
     * The builder and the dialog are built once and reused. Everything set while building, such as
     * the head-office text from the first list, stays as it was for later shows.
     */
    private AlertDialog.Builder projectDialogBuilder;
    private AlertDialog projectDialog;
    /**
     * Supplied by setTvFirm. Element 0 is shown as the head office and is chosen when that label
     * is long-pressed, so this list needs at least one entry before the dialog is first built.
     */
    private List<Community> communities;

    /**
     * Stops a second clock-skew dialog from stacking on one already open. It is set true when the
     * dialog is built and cleared only when its confirm button is pressed.
     */
    private boolean isTimeWarningShown = false;

    /**
     * Only logs the drag start, each move and the drag end. The rows are actually reordered by the
     * drag support that setMainEntity enables on the adapter.
     */
    OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.e("拖拽功能", "drag start" + pos);
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Logs the holders' current adapter positions, which track the row while it moves.
            Log.e("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            Log.e("拖拽功能", "drag end" + pos);
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Runs before initPresenter, so the annotated views are already bound when
        // presenter.refresh calls back into view methods that use them.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        // The field is typed by the contract interface, but the object is the implementation class
        // of the same simple name. That is why the full package path is written out.
        presenter = new tw.pelrolio.android.ui.Main.presenter.impl.MainPresenter(this);
        presenter.refresh();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The bar's own title is blanked, because the community name goes into toolbarTitle
        // through setTitle.
        getSupportActionBar().setTitle("");
        initMaterialRefresh();
    }

    /**
     *  初始化刷新控件
     */
    public void initMaterialRefresh() {
        // Load-more is switched off, so the only gesture is pull-down refresh, handled by the
        // listener below.
        refreshLayout.setSunStyle(true);
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            //执行刷新
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh gesture asks for the module badges again and reloads the modules,
                // whose request ends the refresh when it finishes.
                presenter.loadModuleBadges();
                // Passing false keeps the progress view hidden, since the pull indicator is
                // already showing. The module request's onFinish stops that indicator.
                getAppModulePermission(false);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void setMainEntity(List<MainBean> mainBeans) {
        // The activity serves as both listeners of the adapter: module taps reach
        // onClick(MainInfoBean), and group events reach the GroupClickListener methods.
        adapter = new GroupAdapter(mainBeans,  this, this);
        dragCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        // Only vertical drags move a row. Swipe flags are not set here.
        dragCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Dragging is enabled with the helper that was attached to the RecyclerView just above.
        // The helper, the callback and the adapter must all belong to the same set.
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(dragListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//动画
        // Nested scrolling is off, so the list does not pass its scroll events on to a scrolling
        // parent. setHasFixedSize lets it skip re-measuring itself when items change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setCurrOrganCode(String currOrganCode) {

    }

    @Override
    public void getProject() {
        // Fetches the organisation list and passes its data to presenter.showCommunities. The
        // progress view is shown from onStart to onFinish, and on failure the error text is shown.
        addRequest(PropertyApi.getOrganList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The reply is cast unchecked to BaseResponse<List<Community>>. A reply of another
                // shape fails only where its data is used.
                handleSuccess((BaseResponse<List<Community>>) response);
            }

            protected void handleSuccess(BaseResponse<List<Community>> response) {
                MainHuaYuActivity.this.presenter.showCommunities(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
                Log.e("err", "err");
            }

            @Override
            protected void onStart() {
                Log.e("start", "start");
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                Log.e("Finish", "Finish");
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvFirm(List<Community> communities) {
        // Kept for the picker dialog: element 0 becomes the head-office label and the long-press
        // choice.
        this.communities = communities;
    }

    @Override
    public void showProjectList(List<Community> communities) {
        if (projectAdapter == null) {
            // The adapter starts with this list. The setCommunities call that follows still
            // matters, because on later calls it is the only way the reused adapter gets the new
            // list.
            projectAdapter = new CommunityAdapter(this, communities);
        }
        projectAdapter.setCommunities(communities);
        // A null list is swapped for an empty one. The head-office label below still reads element
        // 0, which an empty list does not have.
        if (this.communities == null) {
            this.communities = new ArrayList<>();
        }
        if (projectDialogBuilder == null) {
            projectDialogBuilder = new AlertDialog.Builder(this);
            // The dialog view is inflated once. Its cancel and back buttons go to onClick(View). A
            // tap on a list row goes to switchCommunity, and a long press goes to the code-length
            // check in projectLongClickListener.
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            TextView tvFirm = (TextView) v.findViewById(R.id.head_office);
            TextView tvBack = (TextView) v.findViewById(R.id.tv_back);
            tvBack.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvFirm.setText(this.communities.get(0).getOrganName());
            projectDialogBuilder.setView(v);
            // The dialog cannot be closed with Back or an outside touch. It closes through
            // setTitle, dialogDismiss, or whatever presenter.closeProjectDialog does.
            projectDialogBuilder.setCancelable(false);
            ListView listView = (ListView) v.findViewById(R.id.lv_list);
            listView.setAdapter(projectAdapter);
            listView.setOnItemClickListener(projectClickListener);
            listView.setOnItemLongClickListener(projectLongClickListener);
            tvFirm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-pressing the head-office label selects element 0 directly, without the
                    // organ-code length check that list rows get.
                    MainHuaYuActivity.this.presenter.selectCommunity(MainHuaYuActivity.this.communities.get(0));
                    return true;
                }
            });
        }
        if (projectDialog == null) {
            projectDialog = projectDialogBuilder.create();
        }
        // The same dialog instance is shown again on each call, with the adapter now holding the
        // new list.
        projectDialog.show();
    }

    @Override
    public void setTitle(String communityName) {
        // A String argument picks this overload over Activity's setTitle(CharSequence). Setting
        // the name also closes the picker if it was ever built.
        toolbarTitle.setText(communityName);
        if (projectDialog != null) {
            projectDialog.dismiss();
        }
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // The activity finishes after starting login, so Back from the login screen does not
        // return to it.
        finish();
    }

    @Override
    public void toWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The address goes under the key "Url". toMyWebViewActivity sends the same target
        // different keys, "dynamic" and "URL_Title".
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void toDownload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUpload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadActivity.class);
        startActivity(intent);
    }

    /**
     * 长按机构代码为2位或4位的项目时选中该项目
     */
    AdapterView.OnItemLongClickListener projectLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community community = projectAdapter.getCommunity(position);
            if (community.getOrganCode().length() == 4 || community.getOrganCode().length() == 2) {
                presenter.selectCommunity(community);
            }
            return true;
        }
    };

    AdapterView.OnItemClickListener projectClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A normal tap sends any row to presenter.switchCommunity, with no check on the code
            // length.
            presenter.switchCommunity(projectAdapter.getCommunity(position));
        }
    };

    @Override
    public void toEquipmentMaintenaceActivity() {
        Intent intent = new Intent();
        // Every navigation method here uses FLAG_ACTIVITY_SINGLE_TOP, so a target already on top
        // of the stack is reused and gets the intent through onNewIntent instead of opening twice.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentPatrolActivity.class);
        // Both equipment methods open EquipmentPatrolActivity. Only the taskType extra tells them
        // apart: "2" here and "1" in toEquipmentPatrolActivity.
        intent.putExtra("taskType", "2");
        startActivity(intent);
    }

    @Override
    public void toEquipmentPatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "1");
        startActivity(intent);
    }

    @Override
    public void toReportRobSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportRobSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportDispatchSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportDealActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportReplyActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportReplyActivity.class);
        startActivity(intent);
    }

    @Override
    public void clearRequest() {
        // Clears the same subscription container that addRequest fills and that onPause also
        // clears.
        subscription.clear();
    }

    @Override
    public void toOnLineSMSActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OnLineSMSActivity.class);
        startActivity(intent);
    }

    @Override
    public void toBlueToothDeviceListActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, BlueToochDeviceListActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSearchActivity.class);
        // The boolean goes in unchanged under "isComplaints".
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }

    @Override
    public void toReportAcceptActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportAcceptActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportAcceptActivity(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportAcceptActivity.class);
        // The flag travels as the string "isIndoor" or "isPublic" under the key "IsIndoor". The
        // overload above without arguments sends no extra.
        intent.putExtra("IsIndoor", (isIndoor)? "isIndoor" : "isPublic");
        startActivity(intent);
    }

    @Override
    public void toReportOrderPoolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportOrderPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCloseActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCloseActivity.class);
        startActivity(intent);
    }

    @Override
    public void registWifiStatusReceiver(BroadcastReceiver wifiBroadcastReceiver) {
        //监听网络连接状态的变化
        IntentFilter filter = new IntentFilter();
        // Listens for connectivity changes. onDestroy unregisters presenter.createWifiReceiver()
        // as well, so that method must return the same instance on both calls for the unregister
        // to match this register.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(presenter.createWifiReceiver(), filter);
    }

    @Override
    public void dialogDismiss() {
        // Works only after showProjectList has created the dialog, since the field starts as null.
        projectDialog.dismiss();
    }

    @Override
    public void toReportWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSelfExaminationActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelfExaminationActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCountQueryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCountQueryActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionPlanActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionReformActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionReformActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInternalInformationActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InternalInformationActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyWebViewActivity(String dynamic) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The page is chosen by "dynamic", and the fixed title text goes under "URL_Title".
        intent.putExtra("dynamic", dynamic);
        intent.putExtra("URL_Title", "决策支撑");
        startActivity(intent);
    }

    @Override
    public void toLinePaymentActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LinePaymentActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterReaderRoomActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterAreaActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterAreaActivity.class);
        startActivity(intent);
    }

    @Override
    public void getAppModulePermission(final boolean isVisible) {
        // The request is handed to post as a Runnable and so runs after the current call returns.
        // Starting a request from inside another callback such as onRefresh therefore does not
        // nest in it.
        post(new Runnable() {
            @Override
            public void run() {
                addRequest(PropertyApi.getAppDesktop(), new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        handleSuccess((String) response);
                    }

                    protected void handleSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // optBoolean gives false when "Result" is missing or not a boolean, so
                            // that case goes to the error branch, which shows "data" as the
                            // message.
                            boolean result = json.optBoolean("Result");
                            if (result) {
                                reloadLayout.setVisibility(View.GONE);
                                // optString turns either a nested object or a string holding JSON
                                // into text, so "data" and "AppModule" parse whether the server
                                // nests them or sends them as encoded strings. Example:
                                // {"Result":true,"data":"{\"AppModule\":\"[...]\"}"}.
                                JSONObject dataJson = new JSONObject(json.optString("data"));
                                String appModuleJson = dataJson.optString("AppModule");
                                // If "AppModule" is missing, optString gives an empty string, Gson
                                // returns null, and showAppModules receives null just as on
                                // failure.
                                List<AppModuleBean> appModules = new Gson().fromJson(appModuleJson, new TypeToken<List<AppModuleBean>>() {
                                }.getType());
                                presenter.showAppModules(appModules);
                            } else {
                                String msg = json.optString("data");
                                showMsg(msg);
                                reloadLayout.setVisibility(View.VISIBLE);
                                // A failed or refused load passes null, so the presenter can clear
                                // the modules while the reload panel is shown.
                                presenter.showAppModules(null);
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed: the reload panel
                            // keeps its state and showAppModules is not called. The refresh is
                            // still ended in onFinish.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                        reloadLayout.setVisibility(View.VISIBLE);
                        presenter.showAppModules(null);
                    }

                    @Override
                    protected void onStart() {
                        // The progress view appears only for an explicit reload (true), not for a
                        // pull refresh (false).
                        setProgressVisible(isVisible);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Ends both the refresh and load-more states, so the pull indicator never
                        // stays spinning once the request is over.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishRefreshLoadMore();
                    }
                });
            }
        });
    }

    @Override
    public void getBadge(String moduleCodes) {
        // moduleCodes is passed to the server as it is. The reply's "data" string goes
        // uninterpreted to presenter.showModuleBadges.
        addRequest(PropertyApi.getAppDesktopBadge(moduleCodes), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((String) response);
            }

            protected void handleSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean and getString throw when a key is missing. That JSONException is
                    // caught below, so the badges are simply left as they were.
                    boolean result = json.getBoolean("Result");
                    String data = json.getString("data");
                    if (result) {
                        presenter.showModuleBadges(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure and start are silent, because badges are extra detail and the screen works
            // without them.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Also ends the pull refresh, because onRefresh starts this request alongside the
                // module request.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toParkSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ParkSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCustomerSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CustomerSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMaterialSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toArrearsSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toResourceThemeActivity(String organCode) {
    }

    @Override
    public void setLinearLayoutWeightSum(int weightSum) {
        linearLayout.setWeightSum(weightSum);
    }

    @Override
    public void setTvOpenVisible(int visible) {
        openText.setVisibility(visible);
    }

    @Override
    public void toThVisitorActivity() {

    }

    @Override
    public void getMdList(String url) {

    }

    @Override
    public void toArActivity(String userName, String userCode) {

    }

    @Override
    public void getUserOnlineState() {

    }

    /**
     * 设置用户别名
     */
    @Override
    public void setAlias(String accountName) {
        //重新启动极光推送
        if (JPushInterface.isPushStopped(this)) {
            // A stopped push service is resumed first; otherwise the alias would be set on a
            // service that is not running.
            JPushInterface.resumePush(this);
        }
        // 222 is the sequence argument of JPushInterface.setAlias, which comes back in the
        // library's alias callback to match the reply to this call.
        JPushInterface.setAlias(this, 222, accountName);
    }

    @Override
    public void loadNews() {
        addRequest(PropertyApi.getNewsList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<List<NewsInfoBean>>) response);
            }

            protected void handleSuccess(BaseResponse<List<NewsInfoBean>> response) {
                // A missing reply and a failed request both reach showNews(null), so the presenter
                // has one empty case to handle.
                if (response == null) {
                    presenter.showNews(null);
                } else {
                    presenter.showNews(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showNews(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    public void checkTimeDiffenerces() {
        x.task().run(new Runnable() {
            public void run() {
                try {
                    // The request goes to the base service address, and only the reply's Date
                    // header is used. URLConnection.getDate returns 0 when the header is absent,
                    // which makes the difference below equal to the device time and so shows the
                    // warning.
                    URL url = new URL(MainHuaYuActivity.this.getString(R.string.SERVICE_URL) + "Service.ashx");
                    URLConnection uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    final long serverTime = uc.getDate();
                    // Only HTTP connections have disconnect. The body is never read, because the
                    // header is already in hand.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                    x.task().post(new Runnable() {
                        public void run() {
                            Log.e("time", "" + serverTime);
                            Log.e("dis", "" + Math.abs(System.currentTimeMillis() - serverTime));
                            // 600000 ms is ten minutes. Example: device 1,000,700,000 and server
                            // 1,000,000,000 differ by 700,000, which shows the dialog; a
                            // difference of 590,000 does not.
                            if (!MainHuaYuActivity.this.isTimeWarningShown && Math.abs(System.currentTimeMillis() - serverTime) > 600000) {
                                MainHuaYuActivity.this.isTimeWarningShown = true;
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainHuaYuActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("本地时间和服务器时间差异过大,由于安全策略限制,不允许继续执行任务,请转到系统设置->日期和时间->打开自动设置日期和时间功能");
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag is cleared before opening the system date
                                        // settings, so a later check can warn again if the clock
                                        // is still wrong.
                                        MainHuaYuActivity.this.isTimeWarningShown = false;
                                        Intent intent = new Intent("android.settings.DATE_SETTINGS");
                                        MainHuaYuActivity.this.startActivity(intent);
                                    }
                                });
                                builder.setCancelable(false);
                                // The dialog is shown only while the activity is not finishing,
                                // because a finishing activity cannot host a new window.
                                if (!MainHuaYuActivity.this.isFinishing()) {
                                    builder.create().show();
                                }
                            }
                        }
                    });
                } catch (IOException e) {
                    // A network error is reported to the crash service and printed. No dialog
                    // appears, and the flag is left as it was.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkUpdate() {
        // The whole update check is delegated to UpdateManager, with this activity as its context.
        UpdateManager um = new UpdateManager(this);
        um.checkUpdate();
    }

    /**
     * 得到静态数据
     */
    @Override
    public void loadStatic() {
        // The locally counted badges are set before the count requests are queued. Each request
        // below fills one count and does not depend on the others.
        presenter.loadQualityCheckCount();
        presenter.loadImprovementCount();
        presenter.loadMaintenanceCount();
        presenter.loadPatrolCount();

        presenter.loadStoredNewsCount();
        // Work-pool count goes to showNewsCount. As with every count here, a failure shows 0, and
        // the success path uses the reply's data as it comes.
        addRequest(PropertyApi.getWorkPoolCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<Integer>) response);
            }

            protected void handleSuccess(BaseResponse<Integer> response) {
                presenter.showNewsCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showNewsCount(0);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

        // Assigned-incident count goes to showUnreadCount, with 0 on failure.
        addRequest(PropertyApi.getIncidentAssignedCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<Integer>) response);
            }

            protected void handleSuccess(BaseResponse<Integer> response) {
                presenter.showUnreadCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showUnreadCount(0);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

        // Close-count goes to showTaskCount, with 0 on failure.
        addRequest(PropertyApi.getIncidentCloseCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<Integer>) response);
            }

            protected void handleSuccess(BaseResponse<Integer> response) {
                presenter.showTaskCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showTaskCount(0);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

        addRequest(PropertyApi.getIncidentWarningCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<WarningCountBean>) response);
            }

            protected void handleSuccess(BaseResponse<WarningCountBean> response) {
                // A null warning object from a successful reply is ignored, so the previous value
                // stays. Only a failure passes null on to the presenter.
                WarningCountBean warning = response.getData();
                if (warning != null) {
                    presenter.showWarningCount(warning);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showWarningCount(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

        presenter.loadPendingPlanCount();
        // Rectification count goes to showBadge, with 0 on failure.
        addRequest(PropertyApi.getRectificationCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleSuccess((BaseResponse<Integer>) response);
            }

            protected void handleSuccess(BaseResponse<Integer> response) {
                presenter.showBadge(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                presenter.showBadge(0);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

        // The reply count is requested only when VERSION_TYPE equals "hailiang". Other builds
        // never call showNewsBadge from this method.
        if (getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
            addRequest(PropertyApi.getIncidentReplyCount(), new BaseObserver() {
                @Override
                protected void onSuccess(Object response) {
                    handleSuccess((BaseResponse<Integer>) response);
                }

                protected void handleSuccess(BaseResponse<Integer> response) {
                    presenter.showNewsBadge(response.getData());
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                    presenter.showNewsBadge(0);
                }

                @Override
                protected void onStart() {
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }

    @Override
    public void toNewsAtivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, NewsActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDailyWorkActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DailyWorkActivity.class);
        startActivity(intent);
    }

    @Override
    public void toManpowerSystemActivity() {

    }

    @Override
    public void toDecisionSupportActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DecisionSupportActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserCenterActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UserCenterActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityCheckActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityImprovementActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityImprovementActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The sync item uses a TextView as its action view, so its clicks go to this listener
        // instead of onOptionsItemSelected.
        TextView menuSync = (TextView) menu.findItem(R.id.action_sync).getActionView();
        menuSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainHuaYuActivity.this);
                dialog.setTitle("注意");
                dialog.setMessage("数据同步需要耗费一定的时间和大量的数据流量,并且会清空所有任务数据(包括已完成任务,如有已完成任务请先上传)");
                // Positive starts the download and negative starts the upload. The dialog text
                // warns that syncing clears all task data, so finished tasks should be uploaded
                // first.
                dialog.setPositiveButton("下载数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.startDownload();
                    }
                });
                dialog.setNegativeButton("上传数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.startUpload();
                    }
                });
                dialog.setCancelable(true);
                dialog.create().show();
            }
        });
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Event(value = {R.id.tv_switch, R.id.tv_open, R.id.tv_exit, R.id.toolbar_title, R.id.tv_reload})
    private void click(View v) {
        // Fired for the five ids in @Event. toolbar_title falls through to tv_switch, so tapping
        // the title also asks for confirmation to switch organisation.
        switch (v.getId()) {
            case R.id.tv_reload:
                // true shows the progress view while the modules load again, unlike a pull
                // refresh.
                getAppModulePermission(true);
                break;
            case R.id.toolbar_title:
            case R.id.tv_switch:
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainHuaYuActivity.this);
                dialog.setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构?");
                dialog.setTitle("请仔细阅读以下内容");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming goes on to presenter.startOrganSwitch(); the message warns
                        // that switching clears all local data.
                        presenter.startOrganSwitch();
                    }
                });
                dialog.setCancelable(false);
                dialog.create().show();
                break;
            case R.id.tv_exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(MainHuaYuActivity.this);
                builder.setMessage("确定要退出重新登录吗?");
                builder.setTitle("退出");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //清空绑定的别名
                        JPushInterface.deleteAlias(getApplicationContext(), 1);
                        presenter.logout();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                break;
        }
    }

    /**
     * 系统按键回调方法（按下返回键时将应用退到后台）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回 true 表示方法已经处理完事件，不必再向上传递
        boolean result = true;
        // Back moves the whole task to the background without finishing this activity, and returns
        // true to consume the key. All other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Badges are reloaded every time the screen comes back to the foreground, not only on
        // first load.
        presenter.loadModuleBadges();
        // Push job scheduling and the default notification are skipped for builds whose
        // VERSION_TYPE starts with "jh".
        if (!getString(R.string.VERSION_TYPE).startsWith("jh")) {
            JPushJobSchedulerService.scheduleJob(this);
            JPushJobSchedulerService.showDefaultNotification(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
        // Clears requests on the way out of the foreground. onResume then starts a new badge
        // request.
        subscription.clear();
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
        // Unregisters whatever presenter.createWifiReceiver() returns now. It must be the instance
        // that registWifiStatusReceiver registered.
        unregisterReceiver(presenter.createWifiReceiver());
    }

    @Override
    public void onClick(MainInfoBean resourceEntity) {
        // Module taps from the adapter go straight to presenter.showMainInfo, which decides which
        // navigation method to call.
        presenter.showMainInfo(resourceEntity);
    }

    /**
     * 项目列表对话框中按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        // tv_cancel lets the presenter close the picker, and tv_back asks it for the previous
        // level of projects. Both buttons are wired only in showProjectList.
        switch (v.getId()) {
            case R.id.tv_cancel:
                presenter.closeProjectDialog();
                break;
            case R.id.tv_back:
                presenter.showPreviousProjects();
                break;
        }
    }
}
