/*
 * Runs the home screen: it binds layout_main_new, builds a MainPresenter with itself as navigator,
 * and then mostly carries out what the presenter asks through the MainView.MainNavigator
 * callbacks. Data moves in a loop. The presenter is initialised in onCreate and refreshed on every
 * resume and pull-down. The activity then issues the network requests (organ list, desktop
 * modules, badge counts), parses each reply and hands the result back through presenter setters
 * such as setCommunityList, setAppModules and setBadge. State shared between the two sides
 * includes the community list, the organ switch dialog with its adapter, and the wifi receiver,
 * which the presenter supplies and the activity registers and unregisters. A confirmation dialog
 * sits between the user's tap and each presenter call that clears data: switching organ, logging
 * out, downloading or uploading.
 */
package tw.pelrolio.android.ui.Main;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.adapter.main.GroupAdapter;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.binding.LayoutMainNewBinding;
import tw.pelrolio.android.service.JPushJobSchedulerService;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.Declare.UserCheckActivity;
import tw.pelrolio.android.ui.Declare.UserDeclareActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Main.presenter.MainPresenter;
import tw.pelrolio.android.ui.Main.view.MainView;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityImprovementActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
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
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.UpdateManager;

/**
 * Acts as four listeners at once: plain view clicks (only the switch dialog's cancel and back
 * buttons are routed here), MainAdapter info taps, GroupAdapter group callbacks, and the
 * presenter's navigator. Each navigation method starts its target with FLAG_ACTIVITY_SINGLE_TOP,
 * so a target already on top of the stack is reused rather than stacked again.
 */
public class MainNewActivity  extends BaseActivity implements View.OnClickListener, MainAdapter.MainInfoClickListener,
        GroupAdapter.GroupClickListener, MainView.MainNavigator {

    /**
     * Generated binding for layout_main_new; every view access in this class goes through it, so
     * it must be assigned before any presenter callback runs.
     */
    private LayoutMainNewBinding binding;
    /**
     * Typed as the presenter interface; created once in onCreate and receives every user action
     * from this screen.
     */
    private MainView.Listener presenter;

    /**
     * Built lazily by the first showProjectList call; the dialog view and all of its listeners are
     * wired only at that moment and then reused.
     */
    private AlertDialog.Builder projectDialogBuilder;
    /**
     * Created once from the builder and shown again on later calls; closed by setTitle and
     * dialogDismiss.
     */
    private AlertDialog projectDialog;
    /**
     * Created on the first showProjectList call; later calls only replace its data, and the list
     * item listeners resolve row positions through it.
     */
    private CommunityAdapter communityAdapter;
    /**
     * Filled by setTvFirm; its first element supplies both the head-office label and the
     * head-office long-press target in the switch dialog.
     */
    private List<Community> communities;


    /**
     * Sets up the screen in a fixed order. The binding is assigned before the presenter is
     * constructed and initialised, so any navigator callback reached from init already finds the
     * views in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main_new);
        presenter=new MainPresenter(this);
        presenter.init();
    }

    /**
     * Installs the included toolbar as the action bar and blanks its built-in title, because the
     * organ name is shown in tvTitle instead (see setTitle). It then configures pull-to-refresh.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        initMaterialRefresh();
    }

    /**
     * Enables pull-down refresh only, with load-more turned off. The spinner is stopped later by
     * finishRefresh in the onFinish of getAppModulePermission and getBadge, not in this listener.
     */
    public void initMaterialRefresh() {
        //设置下拉刷新
        binding.refreshLayout.setSunStyle(true);
        //不使用上拉刷新功能
        binding.refreshLayout.setLoadMore(false);
        //设置刷新监听器
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down does the same as a resume: the presenter decides what to reload.
                presenter.refresh();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    /**
     * Left empty: the recycler view is configured in setMainEntity, once the module groups are
     * available.
     */
    @Override
    public void initRecyclerView() {

    }

    /**
     * Wires the header actions. Tapping the title and tapping tvSwitchOrgan show the same warning
     * that switching organ clears all local task data, and only its positive button reaches
     * presenter.switchOrgan.
     */
    @Override
    public void initListener() {
        //点击标题切换机构
        binding.toolbarLayout.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainNewActivity.this);
                dialog.setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构?");
                dialog.setTitle("请仔细阅读以下内容");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.switchOrgan();
                    }
                });
                // Not cancelable, so the back key or an outside touch cannot close the dialog
                // silently; the user has to pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
        //切换机构
        binding.tvSwitchOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainNewActivity.this);
                dialog.setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构?");
                dialog.setTitle("请仔细阅读以下内容");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.switchOrgan();
                    }
                });
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
        //退出登录
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainNewActivity.this);
                dialog.setMessage("确定要退出重新登录吗?");
                dialog.setTitle("退出");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The push alias is removed before presenter.logout runs, so the device
                        // stops receiving pushes for the departing user. The second argument is
                        // JPush's sequence value, which is passed through unchanged.
                        JPushInterface.deleteAlias(getApplicationContext(), 1);
                        presenter.logout();
                    }
                });
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
        //重新加载模块
        binding.noDataLayout.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes onStart of the module request show the progress indicator,
                // which gives visible feedback for a manual reload.
                getAppModulePermission(true);
            }
        });
    }

    /**
     * Builds a fresh GroupAdapter for the given groups each time it is called. Long-press dragging
     * works only because the same ItemTouchHelper is both attached to the recycler view and handed
     * to enableDragItem; with only one of the two steps, items cannot be dragged.
     */
    @Override
    public void setMainEntity(List<MainBean> list) {
        GroupAdapter mainAdapter = new GroupAdapter(list, this, this);
        ItemDragAndSwipeCallback dragAndSwipeCallback = new ItemDragAndSwipeCallback(mainAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        // Drag flags are limited to UP and DOWN to match the vertical LinearLayoutManager; no
        // swipe flags are set here.
        dragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);

        // Attaching must happen before enableDragItem receives the helper, so the drag started by
        // the adapter goes through a helper already bound to this recycler view.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        mainAdapter.enableDragItem(itemTouchHelper);
        mainAdapter.setOnItemDragListener(dragListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(mainAdapter);
    }

    /**
     * Intentionally a no-op on this screen: the organ code the presenter reports is not shown or
     * stored here.
     */
    @Override
    public void setCurrOrganCode(String organCode) {

    }

    /**
     * The sync item uses a TextView action view, so its taps never reach onOptionsItemSelected,
     * and the listener is attached to the view directly. The dialog can be cancelled. Its positive
     * button starts a download and its negative button an upload, and the message warns that
     * syncing wipes all task data.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        TextView syncTextView = (TextView) menu.findItem(R.id.action_sync).getActionView();
        syncTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog=new AlertDialog.Builder(MainNewActivity.this);
                dialog.setTitle("注意");
                dialog.setMessage("数据同步需要耗费一定的时间和大量的数据流量,并且会清空所有任务数据(包括已完成任务,如有已完成任务请先上传)");
                dialog.setPositiveButton("下载数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.downloadData();
                    }
                });
                dialog.setNegativeButton("上传数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.uploadData();
                    }
                });
                dialog.setCancelable(true);
                dialog.create().show();

            }
        });
        // Returning true is what makes the inflated menu show in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Intercepts the back key only on its down event and sends the whole task to the background
     * instead of finishing. The home screen therefore stays alive, and onDestroy is not reached
     * through back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs on every return to the foreground. It refreshes through the presenter, then schedules
     * the push job unless the VERSION_TYPE string resource starts with "jh", then checks whether
     * notifications are allowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
        //启动job任务, VERSION_TYPE 以 jh 开头的版本不需要启动
        if (!getString(R.string.VERSION_TYPE).startsWith("jh")) {
            JPushJobSchedulerService.scheduleJob(this);
            JPushJobSchedulerService.showDefaultNotification(this);
        }
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from API 24 (N), so older devices skip the check.
        // While notifications stay disabled, every resume shows both the toast and the dialog
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.areNotificationsEnabled()) {
            showMsg("检测到通知服务被禁用,可能无法接收到消息推送");
            new AlertDialogBuilder(this).build().reset()
                    .setTitle("提示")
                    .setMessage("检测到通知服务被禁用,可能无法接收到消息推送")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the application context to open the system notification
                            // settings for this app.
                            CommonUtils.openNotificationSettings(getApplication());
                        }
                    }).show();
        }
    }


    /**
     * Unregisters the receiver taken from presenter.getWifiStatusReceiver(), the same object
     * registWifiStatusReceiver registered, so the two calls stay paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(presenter.getWifiStatusReceiver());

    }

    /************************事件监听************************/
    /*** 
     * alertDialog 切换机构使用
     */

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        //切换机构项
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Maps the tapped row through communityAdapter to its Community and lets the presenter
            // switch to it. The dialog is closed later, when the presenter calls setTitle or
            // dialogDismiss.
            presenter.selectCommunity(communityAdapter.getCommunity(position));
        }
    };
    /**
     * Long-pressing a row marks it as head office only when its organ code has exactly 4 or 2
     * characters. A 4-character code reaches setHeadOffice, while a 3- or 6-character code is
     * ignored. Returning true consumes the long press in every case, so the short-click handler
     * does not also fire.
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community community = communityAdapter.getCommunity(position);
            if (community.getOrganCode().length() == 4 || community.getOrganCode().length() == 2) {
                presenter.setHeadOffice(community);
            }

            return true;
        }
    };

    /**
     * 请求机构列表, 结果交给 presenter
     */
    @Override
    public void getProject() {

        // Fetches the organ list through addRequest, shows progress between onStart and onFinish,
        // and hands the response's data list to presenter.setCommunityList. On failure it only
        // shows the server or network message, and the presenter receives nothing.
        addRequest(PropertyApi.getOrganList(), new BaseObserver<BaseResponse<List<Community>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<Community>> ctBaseResponse) {
                handleProjects(ctBaseResponse);
            }

            protected void handleProjects(BaseResponse<List<Community>> baseResponse) {
                presenter.setCommunityList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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


    /**
     * Only stores the list; showProjectList reads it later for the head-office row.
     */
    @Override
    public void setTvFirm(List<Community> communities) {
        this.communities = communities;
    }
    /**
     * 加载切换机构的dialog
     */
    @Override
    public void showProjectList(List<Community> projects) {
        // The adapter is created once, but its data is replaced on every call, so the same dialog
        // list always shows the latest projects.
        if (communityAdapter == null) {
            communityAdapter = new CommunityAdapter(this, projects);
        }
        communityAdapter.setCommunities(projects);

        // Guards against setTvFirm never having been called, so the field is not null when the
        // head-office code below reads it.
        if (communities == null) {
            communities = new ArrayList<>();
        }
        //加载切换机构的dialog
        if (projectDialogBuilder == null) {
            projectDialogBuilder = new AlertDialog.Builder(this);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            TextView head_office = (TextView) dialogView.findViewById(R.id.head_office);
            TextView tv_back = (TextView) dialogView.findViewById(R.id.tv_back);

            tv_back.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            // The head-office label is set only while the builder is first built. Later changes to
            // communities do not update this text, although the long-press handler reads
            // communities.get(0) afresh each time.
            head_office.setText(communities.get(0).getOrganName());
            projectDialogBuilder.setView(dialogView);
            projectDialogBuilder.setCancelable(false);

            //将从服务器获取的数据配置adapter
            ListView listView = (ListView) dialogView.findViewById(R.id.lv_list);
            listView.setAdapter(communityAdapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setOnItemLongClickListener(itemLongClickListener);

            head_office.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    presenter.setHeadOffice(communities.get(0));
                    return true;
                }
            });
        }
        // The dialog is created only once, so repeated calls show the same instance with its
        // current adapter contents.
        if (projectDialog == null)
            projectDialog = projectDialogBuilder.create();
        projectDialog.show();

    }

    /**
     * 修改title中的机构名称
     *
     * @param titleName
     */
    @Override
    public void setTitle(String titleName) {
        // Updates the organ name in the toolbar and closes the switch dialog if it exists, so
        // choosing an organ ends with the new name shown and the dialog gone.
        binding.toolbarLayout.tvTitle.setText(titleName);
        if (projectDialog != null)
            projectDialog.dismiss();
    }

    /**
     * Calls finish after starting the login screen, so back from login cannot return to this
     * screen.
     */
    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the address under the "Url" extra key, which the web view screen reads by that exact
     * name.
     */
    public void toWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void toDownload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, DownloadActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUpload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, UploadActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the same screen as toEquipmentPatrolActivity; only the taskType extra differs, "2"
     * here versus "1" there.
     */
    @Override
    public void toEquipmentMaintenaceActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "2");
        startActivity(intent);
    }

    @Override
    public void toEquipmentPatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, EquipmentPatrolActivity.class);
        intent.putExtra("taskType", "1");
        startActivity(intent);
    }

    @Override
    public void toReportDealActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportDealActivity.class);
        startActivity(intent);
    }


    /**
     * Empties the subscription holder inherited from BaseActivity, which drops the requests this
     * screen is tracking.
     */
    @Override
    public void clearRequest() {
        subscription.clear();
    }

    @Override
    public void toPointSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, EquipmentSearchActivity.class);
        startActivity(intent);
    }


    /**
     * Forwards the flag unchanged as the boolean extra "isComplaints".
     */
    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportSearchActivity.class);
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }


    /**
     * Converts the boolean into a string extra: true sends "isIndoor" and false sends "isPublic"
     * under the key "IsIndoor".
     */
    @Override
    public void toReportAcceptActivity(boolean isIndoor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportAcceptActivity.class);
        intent.putExtra("IsIndoor", isIndoor?"isIndoor":"isPublic");
        startActivity(intent);
    }

    @Override
    public void toReportOrderPoolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportOrderPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCloseActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportCloseActivity.class);
        startActivity(intent);
    }


    /**
     * Listens for CONNECTIVITY_ACTION broadcasts. The object registered is
     * presenter.getWifiStatusReceiver(), not the argument, and it is the same one onDestroy
     * unregisters.
     */
    @Override
    public void registWifiStatusReceiver(BroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(presenter.getWifiStatusReceiver(), intentFilter);
    }

    /**
     * Expects showProjectList to have created projectDialog already; unlike setTitle, there is no
     * null check here.
     */
    @Override
    public void dialogDismiss() {
        projectDialog.dismiss();
    }

    @Override
    public void toReportWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCountQueryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ReportCountQueryActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionPlanActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionReformActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, InspectionReformActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterReaderRoomActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterAreaActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, MeterAreaActivity.class);
        startActivity(intent);
    }

    /**
     * Loads the desktop modules the current user is allowed to see. The request is queued through
     * post rather than started inline, and isShow only decides whether progress is displayed. Each
     * path ends with presenter.setAppModules receiving either the parsed list or null, except a
     * JSON parse error, which is only printed and leaves the no-data layout and the presenter's
     * modules unchanged.
     */
    @Override
    public void getAppModulePermission(final boolean isShow) {
        this.post(new Runnable() {
            @Override
            public void run() {
                addRequest(PropertyApi.getAppDesktop(), new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        parseModules(s);
                    }
                    protected void parseModules(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // A missing or false "Result" takes the else branch: the "data" text
                            // is shown as the message, and the no-data layout with its reload
                            // button appears.
                            if (o.optBoolean("Result")) {
                                binding.noDataLayout.llNoData.setVisibility(View.GONE);
                                // optString returns JSON text whether "data" holds a nested object
                                // or a string of JSON, so this second parse works for either form.
                                // The same holds for "AppModule", which Gson then parses.
                                JSONObject data = new JSONObject(o.optString("data"));
                                String appModule = data.optString("AppModule");
                                // The anonymous TypeToken subclass keeps the generic
                                // List<AppModuleBean> type that erasure would otherwise lose, so
                                // Gson builds AppModuleBean items rather than maps.
                                List<AppModuleBean> modules = new Gson().fromJson(appModule, new TypeToken<List<AppModuleBean>>() {
                                }.getType());
                                presenter.setAppModules(modules);
                            } else {
                                showMsg(o.optString("data"));
                                binding.noDataLayout.llNoData.setVisibility(View.VISIBLE);
                                presenter.setAppModules(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Network and server failures end the same way as a false Result: the
                        // reload layout is shown and the presenter is told there are no modules.
                        binding.noDataLayout.llNoData.setVisibility(View.VISIBLE);
                        presenter.setAppModules(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(isShow);
                    }

                    @Override
                    protected void onFinish() {
                        // Whatever the outcome, progress is hidden and both refresh animations are
                        // stopped, which is what ends a pull-down started in initMaterialRefresh.
                        setProgressVisible(false);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                });
            }
        });


    }

    /**
     * Requests badge counts for the given module data. Only a true "Result" passes the raw "data"
     * string to presenter.setBadge. getBoolean and getString throw when a key is missing, and that
     * ends in the catch with no presenter call. Failures are silent, but onFinish still stops the
     * refresh spinner.
     */
    @Override
    public void getBadge(String moduleData) {
        addRequest(PropertyApi.getAppDesktopBadge(moduleData), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                handleBadge(s);
            }

            protected void handleBadge(String s) {
                try {
                    JSONObject optionObject = new JSONObject(s);
                    boolean result = optionObject.getBoolean("Result");
                    String data = optionObject.getString("data");
                    if (result) {
                        presenter.setBadge(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toParkSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ParkSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCustomerSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, CustomerSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMaterialSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, MaterialSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toArrearsSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, ArrearsSearchActivity.class);
        startActivity(intent);
    }

    /**
     * If push has been stopped, it is resumed first, because an alias set while push is stopped
     * does not deliver anything. The number is passed as JPush's sequence argument.
     */
    @Override
    public void setAlias(String alias) {
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        JPushInterface.setAlias(this, 222, alias);
    }

    @Override
    public void toUserDeclareActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, UserDeclareActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserCheckActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, UserCheckActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a new UpdateManager bound to this activity on every call and starts its update check.
     */
    @Override
    public void checkUpdate() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();
    }

    @Override
    public void toDailyWorkActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, DailyWorkActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserCenterActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, UserCenterActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityCheckActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, QualityCheckActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityImprovementActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainNewActivity.this, QualityImprovementActivity.class);
        startActivity(intent);
    }

    private boolean pending = false;
    // 首页模块拖拽监听
    OnItemDragListener dragListener = new OnItemDragListener() {
        // Only logs the drag start position; the cast holder is not used further.
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.e("拖拽功能", "drag start" + pos);
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Logs the adapter positions of the dragged item and the item it passes over; the list
            // reorder itself is done by the adapter's drag support.
            Log.e("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        // Only logs the final position; nothing here saves the new group order.
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            Log.e("拖拽功能", "drag end" + pos);
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
        }
    };


    /**
     * Forwards a module tap from the adapter to the presenter unchanged.
     */
    @Override
    public void onClick(MainInfoBean entity) {
        presenter.onMainInfoClick(entity);
    }




    /**
     * Only the switch dialog's tv_cancel and tv_back are registered with this listener. Any other
     * id falls to the default branch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                presenter.cancel();
                break;
            case R.id.tv_back:
                presenter.back();
                break;
            default:
                break;
        }
    }


}
