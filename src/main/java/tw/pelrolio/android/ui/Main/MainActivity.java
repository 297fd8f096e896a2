/*
 * Runs the app's home screen as the view side of a presenter: onCreate binds the layout, creates a
 * HomePresenter and calls refresh, and the MainView methods below are the callbacks the presenter
 * can use to fill the grid, set the title, open other screens and start requests. Requests go
 * through BaseActivity's addRequest with a BaseObserver, and each observer passes its parsed
 * result back to a presenter method (showCommunities, showKeys, showNews, the count methods), so
 * data moves from the activity to the presenter and back into the view. The project-switch dialog
 * is built once, kept in fields and reused, and its list taps, long presses and buttons are also
 * routed to the presenter. onResume reloads the home data and schedules the push job for the
 * build's push service. The back key puts the task in the background instead of finishing this
 * screen.
 */
package tw.pelrolio.android.ui.Main;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.chainstrong.httpmodel.base.BaseObserver;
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
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.ReportHomeBinding;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.service.JPushJobSchedulerService;
import tw.pelrolio.android.service.alyPush.AlyPushJobSchedulerService;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.DailyWorkActivity;
import tw.pelrolio.android.ui.DecisionSupport.DecisionSupportActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentMaintenanceActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.LinePayment.LinePaymentActivity;
import tw.pelrolio.android.ui.Main.contract.MainPresenter;
import tw.pelrolio.android.ui.Main.presenter2.HomePresenter;
import tw.pelrolio.android.ui.Main.contract2.MainView;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.OpenDoor.OpenDoorActivity;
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
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportCountQueryActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Visitor.ThVisitorActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.internalInformation.InternalInformationActivity;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.theme.ResourceThemeActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.UpdateManager;

/**
 * Plays three listener roles: View.OnClickListener for the tv_cancel and tv_back buttons of the
 * project dialog, MainAdapter.MainInfoClickListener for taps on grid items, and MainView for the
 * presenter's calls. Each role ends in onClick or a MainView method that hands the event to the
 * presenter.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MainAdapter.MainInfoClickListener,
        MainView {

    /**
     * Assigned in onCreate before the presenter exists, so any view callback reached from refresh
     * finds the layout bound.
     */
    private ReportHomeBinding binding;
    private MainPresenter presenter;
    /**
     * Holds the receiver registered in registWifiStatusReceiver so that onDestroy can unregister
     * the same instance. It stays null if registration never happened.
     */
    private BroadcastReceiver wifiReceiver;
    private MainAdapter adapter;
    /**
     * Created on the first showProjectList call and reused afterwards. Only its data is replaced
     * later, and both list listeners map a tapped position to a Community through it.
     */
    private CommunityAdapter communityAdapter;
    /**
     * Built on the first showProjectList call, together with the dialog's content view and click
     * wiring, so those listeners are attached only once.
     */
    private AlertDialog.Builder projectDialogBuilder;
    /**
     * Created from projectDialogBuilder once and shown again on each showProjectList call.
     * setTitle and dialogDismiss close it.
     */
    private AlertDialog projectDialog;

    /**
     * Filled by setTvFirm. showProjectList sets it to an empty list if it is still null. Its first
     * element supplies the dialog header text and the community chosen by a long press on that
     * header.
     */
    private List<Community> communities;
    /**
     * Keeps the time-difference dialog from stacking: it is set before the dialog is shown and
     * cleared only when the user confirms it.
     */
    private boolean timeErrorShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main);
        // Created after setContentView so that view callbacks reached from refresh can already use
        // binding.
        presenter = new HomePresenter(this);
        presenter.refresh();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked because setTitle writes the visible title into
        // titleBar.tvTitle instead.
        getSupportActionBar().setTitle("");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice: once as the Context and once as the MainInfoClickListener
        // whose onClick(MainInfoBean) receives grid taps.
        adapter = new MainAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // Per-item span widths within the 4-column grid come from GridSpanSizeLookup, which is
        // given both the adapter and the layout manager.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // updates to the items do not force a full layout pass of the parent.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Tapping the title and tapping the switch button show the same confirmation. Neither
        // dialog can be cancelled, so the user must answer, and only 确定 goes on to
        // presenter.startOrganSwitch().
        binding.titleBar.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                dialog.setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构?");
                dialog.setTitle("请仔细阅读以下内容");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // AlertDialog button clicks close the dialog on their own, so this handler
                        // and the negative one that calls dismiss explicitly both leave the dialog
                        // closed.
                        presenter.startOrganSwitch();

                    }
                });
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
        binding.tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                dialog.setMessage("切换机构将会清空所有数据，请确保任务数据已经上传，确定切换机构?");
                dialog.setTitle("请仔细阅读以下内容");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        presenter.startOrganSwitch();
                    }
                });
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
        // Confirms a logout. Unlike the switch dialogs, its positive action first clears the push
        // registration and then calls presenter.logout.
        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v7.app.AlertDialog.Builder menuDialog = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                menuDialog.setMessage("确定要退出重新登录吗?");
                menuDialog.setTitle("退出");
                menuDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });

                menuDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Always clears the JPush alias, whatever the build type. Sequence 1 marks
                        // this operation in JPush's result callback, while setAlias uses 222.
                        JPushInterface.deleteAlias(getApplicationContext(), 1);
                        // Builds whose VERSION_TYPE starts with "jh" also use the cloud push
                        // service. listAliases is asynchronous, so the per-alias removals below
                        // run after the stored aliases are cleared and after logout has been
                        // requested.
                        if (getString(R.string.VERSION_TYPE).startsWith("jh")) {
                            final CloudPushService pushService = PushServiceFactory.getCloudPushService();
                            // 你也可以在这里调listAlias接口看看当前设备有哪些别名
                            pushService.listAliases(new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    // The alias list comes back as one comma-separated string. For
                                    // example, "a,b" leads to removeAlias("a") and
                                    // removeAlias("b"). An empty string splits into a single empty
                                    // entry.
                                    String[] split = s.split(",");
                                    for (String alias:split) {
                                        pushService.removeAlias(alias, new CommonCallback() {
                                            @Override
                                            public void onSuccess(String s) {
                                                Log.e("AliPush", "推送别名删除成功"+s);
                                            }
                                            @Override
                                            public void onFailed(String s, String s1) {
                                                Log.e("AliPush", "推送别名删除失败"+s1);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailed(String s, String s1) {

                                }
                            });
                            // The stored alias preference is cleared at once, without waiting for
                            // the removal callbacks to report success.
                            AppPreferences.getInstance().setAliases("");
                            pushService.turnOffPushChannel(new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("AliPush", "推送关闭成功"+s);
                                }
                                @Override
                                public void onFailed(String s, String s1) {
                                    Log.e("AliPush", "推送关闭失败"+s1);
                                }
                            });
                        }
                        // Runs right away on every build, without waiting for any of the
                        // asynchronous push callbacks above.
                        presenter.logout();
                    }
                });
                menuDialog.setCancelable(false);
                menuDialog.create().show();
            }
        });
        // Opens the door screen only if Bluetooth hardware exists, is enabled and fine-location
        // permission is granted. If any of these checks fails, the user gets a message or a
        // permission request instead of navigation.
        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // On Android, Bluetooth device scans need the location permission, so the
                // permission is checked only when the adapter is usable. If permission is missing,
                // this tap requests it with request code 200 and does not navigate.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                200);
                    } else
                        toBlueToothDeviceListActivity();
                } else if (bluetoothAdapter == null) {
                    showMsg("此设备不支持蓝牙");
                } else {
                    showMsg("请开启蓝牙相关权限后操作");
                }
            }
        });
    }

    @Override
    public void setMainEntity(List<MainBean> groups) {
        // Replaces the grid's group list.
        adapter.setGroups(groups);
    }

    @Override
    public void setCurrOrganCode(String currOrganCode) {
        // Hands the current organ code to the adapter as its search key.
        adapter.setSearchKey(currOrganCode);
    }

    /**
     * Fetches the project list and passes it to presenter.showCommunities. A progress indicator
     * stays visible from onStart to onFinish, and failures show the server message.
     */
    @Override
    public void getProject() {
        addRequest(PropertyApi.getProjectList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer delivers an untyped Object, which is cast to the response type this
                // request is expected to produce.
                handleResponse((BaseResponse<List<Community>>) o);
            }

            protected void handleResponse(BaseResponse<List<Community>> response) {
                presenter.showCommunities(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
        this.communities = communities;
    }

    /**
     * The first call builds the adapter, the dialog view with its listeners, and the dialog. Later
     * calls only swap in the new list and show the same dialog again.
     */
    @Override
    public void showProjectList(List<Community> projectList) {
        if (communityAdapter == null) {
            communityAdapter = new CommunityAdapter(this, projectList);
        }
        // Runs on every call, including the first one right after construction, so the dialog
        // always shows the latest list.
        communityAdapter.setCommunities(projectList);
        // Guards the field in case setTvFirm was never called before the dialog is first built.
        if (communities == null) {
            communities = new ArrayList<>();
        }
        if (projectDialogBuilder == null) {
            projectDialogBuilder = new AlertDialog.Builder(this);
            View content = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView tv_cancel = (TextView) content.findViewById(R.id.tv_cancel);
            TextView tv_firm = (TextView) content.findViewById(R.id.head_office);
            TextView tv_back = (TextView) content.findViewById(R.id.tv_back);
            tv_back.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            // The header is filled only when the builder is first created. A later setTvFirm call
            // replaces the list but does not update the text shown here.
            tv_firm.setText(communities.get(0).getOrganName());
            projectDialogBuilder.setView(content);
            projectDialogBuilder.setCancelable(false);
            ListView lv_project = (ListView) content.findViewById(R.id.lv_list);
            lv_project.setAdapter(communityAdapter);
            lv_project.setOnItemClickListener(onItemClickListener);
            lv_project.setOnItemLongClickListener(onItemLongClickListener);
            // A long press on the header selects the first community in the field's list, the same
            // one whose name the header shows.
            tv_firm.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    presenter.selectCommunity(communities.get(0));
                    return true;
                }
            });
        }
        if (projectDialog == null) {
            projectDialog = projectDialogBuilder.create();
        }
        projectDialog.show();
    }

    /**
     * Only communities whose organ code is 2 or 4 characters long can be selected with a long
     * press. For example, "01" and "0101" pass, while "010101" is ignored. Returning true consumes
     * the event, so the plain click listener does not also fire.
     */
    AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community community = communityAdapter.getCommunity(position);
            if (community.getOrganCode().length() == 4 || community.getOrganCode().length() == 2) {
                presenter.selectCommunity(community);
            }
            return true;
        }
    };

    /**
     * A plain tap hands the tapped community to presenter.switchCommunity. The length check that
     * limits long presses does not apply here.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            presenter.switchCommunity(communityAdapter.getCommunity(position));
        }
    };

    /**
     * Writes the title into the custom toolbar text view instead of the window title. It also
     * closes the project dialog if that dialog has ever been created, so any title update ends a
     * selection in progress.
     */
    @Override
    public void setTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
        if (projectDialog != null) {
            projectDialog.dismiss();
        }
    }

    /**
     * Finishes this screen after starting the login screen, so going back from login does not
     * return here.
     */
    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the address under the "Url" extra. toMyWebViewActivity uses a different extra key for
     * the same target activity.
     */
    @Override
    public void toWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("Url", url);
        startActivity(intent);
    }


    @Override
    public void toDownload() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(MainActivity.this, DownloadActivity.class);
        startActivity(it);
    }

    @Override
    public void toUpload() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(MainActivity.this, UploadActivity.class);
        startActivity(it);
    }

    /**
     * Like the other to... methods, starts the target with FLAG_ACTIVITY_SINGLE_TOP, which reuses
     * an instance of the target only if it is already at the top of the stack. This activity stays
     * open underneath.
     */
    @Override
    public void toEquipmentMaintenaceActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(MainActivity.this, EquipmentMaintenanceActivity.class);
        startActivity(it);
    }

    @Override
    public void toEquipmentPatrolActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(MainActivity.this, EquipmentPatrolActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportRobSingleActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportRobSingleActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportDispatchSingleActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportDispatchSingleActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportDealActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportDealActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportReplyActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportReplyActivity.class);
        startActivity(it);
    }

    @Override
    public void clearRequest() {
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
        intent.setClass(this, OpenDoorActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearchActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, PointSearchActivity.class);
        startActivity(it);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, EquipmentSearchActivity.class);
        startActivity(it);
    }

    @Override
    public void toParkSearchActivity() {

    }

    @Override
    public void toCustomerSearchActivity() {

    }

    /**
     * The isComplaints flag goes to the search screen as an extra of the same name.
     */
    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportSearchActivity.class);
        it.putExtra("isComplaints", isComplaints);
        startActivity(it);
    }

    @Override
    public void toMaterialSearchActivity() {

    }

    @Override
    public void toReportAcceptActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportAcceptActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportAcceptActivity(boolean isIndoor) {

    }

    @Override
    public void toReportOrderPoolActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportOrderPoolActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportCloseActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportCloseActivity.class);
        startActivity(it);
    }

    /**
     * Listens for connectivity-change broadcasts with the receiver that the presenter creates.
     * Receivers registered at run time still get this broadcast on newer Android versions. The
     * field keeps a reference so onDestroy can unregister it.
     */
    @Override
    public void registWifiStatusReceiver(BroadcastReceiver wifiReceiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.wifiReceiver = presenter.createWifiReceiver();
        registerReceiver(this.wifiReceiver, filter);
    }

    /**
     * Requires showProjectList to have run, since projectDialog is only assigned there.
     */
    @Override
    public void dialogDismiss() {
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
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, SelfExaminationActivity.class);
        startActivity(it);
    }

    @Override
    public void toReportCountQueryActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ReportCountQueryActivity.class);
        startActivity(it);
    }

    @Override
    public void toInspectionPlanActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, InspectionPlanActivity.class);
        startActivity(it);
    }

    @Override
    public void toInspectionReformActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, InspectionReformActivity.class);
        startActivity(it);
    }

    @Override
    public void toInternalInformationActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, InternalInformationActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the address under the "dynamic" extra along with a fixed page title, unlike toWebView,
     * which uses "Url".
     */
    @Override
    public void toMyWebViewActivity(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, MyWebViewActivity.class);
        intent.putExtra("dynamic", url);
        intent.putExtra("URL_Title", "决策支撑");
        startActivity(intent);
    }

    @Override
    public void toLinePaymentActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, LinePaymentActivity.class);
        startActivity(it);
    }

    @Override
    public void toMeterReaderRoomActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, MeterReaderRoomActivity.class);
        startActivity(it);
    }

    @Override
    public void toMeterAreaActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, MeterAreaActivity.class);
        startActivity(it);
    }

    @Override
    public void getAppModulePermission(boolean hasPermission) {

    }

    @Override
    public void getBadge(String moduleCodes) {

    }

    @Override
    public void toArrearsSearchActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ArrearsSearchActivity.class);
        startActivity(it);
    }

    /**
     * The organ code chosen by the presenter goes to the theme screen as the "organCode" extra.
     */
    @Override
    public void toResourceThemeActivity(String organCode) {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ResourceThemeActivity.class);
        it.putExtra("organCode", organCode);
        startActivity(it);
    }

    /**
     * weightSum fixes the total that child weights are divided by, so when a weighted child is
     * hidden, the others widen only if the sum is lowered too. For example, three buttons of
     * weight 1 under a sum of 4 fill only three quarters of the row.
     */
    @Override
    public void setLinearLayoutWeightSum(int weightSum) {
        binding.contentLayout.setWeightSum(weightSum);
    }

    @Override
    public void setTvOpenVisible(int value) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) chosen by the presenter.
        binding.tvOpen.setVisibility(value);
    }

    @Override
    public void toThVisitorActivity() {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(this, ThVisitorActivity.class);
        startActivity(it);
    }

    /**
     * Requests the key list from the given address and reads a JSON object whose boolean "status"
     * decides whether "data" is parsed as a list of MDKeyBean or shown as a message. A malformed
     * body or a missing key only prints the JSONException, so the user sees nothing. No progress
     * indicator is shown for this request.
     */
    @Override
    public void getMdList(String url) {
        addRequest(InspectionPlanApi.getMdKeyList(url), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success under "status", while getUserOnlineState reads
                    // "Result" and toManpowerSystemActivity compares a "code" string, so each
                    // handler matches its own response shape.
                    boolean result = jsonObject.getBoolean("status");
                    String data = jsonObject.getString("data");
                    if (result) {
                        // on failure "data" carries the message, so only parse it on success
                        List<MDKeyBean> mdKeyBeans = new Gson().fromJson(data, new TypeToken<List<MDKeyBean>>() {
                        }.getType());
                        presenter.showKeys(mdKeyBeans);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void toArActivity(String userName, String userCode) {

    }

    /**
     * Reads the pending count from the "data" field when "Result" is true. For example,
     * {"Result":true,"data":"3"} leads to showPendingCount(3). getString also turns a numeric
     * value into its text, so "data":3 works the same way. Network failures and a false Result
     * leave the count untouched.
     */
    @Override
    public void getUserOnlineState() {
        addRequest(PropertyApi.getUserOnlineState(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        presenter.showPendingCount(Integer.parseInt(data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Push is resumed first if it was stopped, then the alias is set with sequence 222, which
     * tells this operation apart in JPush's result callback from the deletion done at logout.
     */
    @Override
    public void setAlias(String alias) {
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        JPushInterface.setAlias(this, 222, alias);
    }

    @Override
    public void loadNews() {
        // The news request has no progress indicator, and on any failure the presenter receives a
        // null list.
        addRequest(PropertyApi.getNewsList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<NewsInfoBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<NewsInfoBean>> response) {
                // A null response is treated like a failure: both pass a null list to showNews.
                if (response == null) {
                    presenter.showNews(null);
                } else {
                    presenter.showNews(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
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

    /**
     * Compares the device clock with the server's and warns the user when they differ by more than
     * ten minutes. The connection runs on an xUtils background task, because network access on the
     * main thread is not allowed. The dialog is then posted back to the UI thread.
     */
    public void checkTimeDiffenerces() {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(getString(R.string.SERVICE_URL) + "Service.ashx");//取得资源对象
                    URLConnection uc = null;
                    uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    // The server time is taken from the response's Date header, in epoch
                    // milliseconds. If that header is absent, getDate returns 0, the difference
                    // becomes the whole current epoch time, and the warning appears.
                    long serverTime = uc.getDate();
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("time", serverTime + "");
                            Log.e("dis", Math.abs(System.currentTimeMillis() - serverTime) + "");
                            // The limit is 10 * 60 * 1000 = 600000 ms. A clock 11 minutes fast
                            // gives 660000, which exceeds the limit and shows the dialog. A clock
                            // 9 minutes slow gives 540000, which does not. The flag check keeps a
                            // second result from opening another dialog while one is up.
                            if (!timeErrorShowing && Math.abs(System.currentTimeMillis() - serverTime) > 10 * 60 * 1000) {
                                timeErrorShowing = true;
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("本地时间和服务器时间差异过大,由于安全策略限制,不允许继续执行任务,请转到系统设置->日期和时间->打开自动设置日期和时间功能");
                                // The dialog cannot be cancelled, so confirming is the only way
                                // out. Confirming clears the flag and opens the system date
                                // settings.
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        timeErrorShowing = false;
                                        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                                        startActivity(intent);
                                    }
                                });
                                builder.setCancelable(false);
                                // Skips showing the dialog when the activity is already finishing,
                                // since a dialog cannot attach to a window that is going away.
                                if (!isFinishing()) {
                                    builder.create().show();
                                }
                            }
                        }
                    });

                } catch (IOException e) {
                    // Connection failures are reported to the crash-reporting service and printed.
                    // No dialog appears, so an unreachable server never blocks the user.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkUpdate() {
        // A new UpdateManager is created on every call, tied to this activity as its context.
        UpdateManager updateManager = new UpdateManager(MainActivity.this);
        updateManager.checkUpdate();
    }

    /**
     * The locally counted badges are set first, then the count requests. Each count falls back to 0
     * when its request fails.
     */
    @Override
    public void loadStatic() {
        presenter.loadQualityCheckCount();
        presenter.loadImprovementCount();
        presenter.loadMaintenanceCount();
        presenter.loadPatrolCount();
        presenter.loadStoredNewsCount();
        // This request and the ones below run independently. Their results can arrive in any
        // order, and each one updates only its own count in the presenter.
        addRequest(PropertyApi.getNewsCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Integer>) o);
            }

            protected void handleResponse(BaseResponse<Integer> response) {
                presenter.showNewsCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                presenter.showNewsCount(0);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

        addRequest(PropertyApi.getUnreadCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Integer>) o);
            }

            protected void handleResponse(BaseResponse<Integer> response) {
                presenter.showUnreadCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                presenter.showUnreadCount(0);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

        addRequest(PropertyApi.getIncidentCloseCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Integer>) o);
            }

            protected void handleResponse(BaseResponse<Integer> response) {
                presenter.showTaskCount(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                presenter.showTaskCount(0);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

        // On success a null payload is dropped, so showWarningCount receives null only from the
        // failure path below.
        addRequest(PropertyApi.getWarningCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<WarningCountBean>) o);
            }

            protected void handleResponse(BaseResponse<WarningCountBean> response) {
                WarningCountBean data = response.getData();
                if (data != null)
                    presenter.showWarningCount(data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                presenter.showWarningCount(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

        // Placed between the network requests, so this locally driven count starts before the
        // badge requests are issued.
        presenter.loadPendingPlanCount();

        addRequest(PropertyApi.getBadgeCount(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Integer>) o);
            }

            protected void handleResponse(BaseResponse<Integer> response) {
                presenter.showBadge(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                presenter.showBadge(0);

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
        // The extra news badge is requested only when VERSION_TYPE equals "hailiang" exactly,
        // while the push checks elsewhere use a "jh" prefix match.
        if (getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
            addRequest(PropertyApi.getNewsBadgeCount(), new BaseObserver() {
                @Override
                protected void onSuccess(Object o) {
                    handleResponse((BaseResponse<Integer>) o);
                }

                protected void handleResponse(BaseResponse<Integer> response) {
                    presenter.showNewsBadge(response.getData());
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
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

    /**
     * Asks the server for a login address and opens it in the web view on success. A progress
     * indicator is shown for the length of the request.
     */
    @Override
    public void toManpowerSystemActivity() {
        addRequest(PropertyApi.getManpowerSystemUrl(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    String data = jsonObject.getString("data");
                    // The code is compared as text, and getString also turns a numeric 200 into
                    // "200". The "data" value is read as a string and parsed again, which works
                    // whether the server sends a nested object or a JSON string. For example,
                    // {"code":"200","msg":"","data":{"userId":"u1","url":"..."}} opens the page
                    // with userId "u1".
                    if (code.equals("200")) {
                        JSONObject dataJson = new JSONObject(data);
                        String userId = dataJson.getString("userId");
                        String url = dataJson.getString("url");
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(MainActivity.this, MyWebViewActivity.class);
                        intent.putExtra("Url", url);
                        intent.putExtra("mUserId", userId);
                        startActivity(intent);
                    } else {
                        // Any other code shows the server's "msg" text. A parse error only prints
                        // the exception.
                        showMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The sync item's action view is expected to be a TextView, and the tap listener is
        // attached to it directly rather than to the menu item.
        MenuItem item = menu.findItem(R.id.action_sync);
        TextView textView = (TextView) item.getActionView();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One dialog offers both directions: the positive button starts a download and the
                // negative button starts an upload. It can be cancelled, unlike the switch and
                // exit dialogs, so dismissing it runs neither.
                AlertDialog.Builder dialog = new AlertDialog.Builder(
                        MainActivity.this);
                dialog.setTitle("注意");
                dialog.setMessage("数据同步需要耗费一定的时间和大量的数据流量,并且会清空所有任务数据(包括已完成任务,如有已完成任务请先上传)");
                dialog.setPositiveButton("下载数据", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        presenter.startDownload();
                    }
                });
                dialog.setNegativeButton("上传数据", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        presenter.startUpload();
                    }
                });
                dialog.setCancelable(true);
                dialog.create().show();
            }
        });
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back moves the whole task to the background instead of finishing this screen. Passing
        // true makes this work even when this activity is not the task's root. All other keys keep
        // their default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if registWifiStatusReceiver ran, so the null check avoids
        // unregistering a receiver that was never registered.
        if (wifiReceiver != null)
            unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the home data each time the screen comes to the front, including when returning
        // from the screens opened by the to... methods.
        presenter.reloadHome();
        // The push service follows the build type: names starting with "jh" use the cloud push job
        // service, and all others use the JPush one.
        if (!getString(R.string.VERSION_TYPE).startsWith("jh")) {
            JPushJobSchedulerService.scheduleJob(this);
            JPushJobSchedulerService.showDefaultNotification(this);
        } else {
            AlyPushJobSchedulerService.scheduleJob(this);
            AlyPushJobSchedulerService.showDefaultNotification(this);
        }
        // 判断是否开启了通知权限
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from Android 7.0 (API 24), so older versions skip
        // the check. On newer versions the prompt appears again on every resume while
        // notifications stay disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.areNotificationsEnabled()) {
            new AlertDialogBuilder(this).build().reset()
                    .setTitle("提示")
                    .setMessage("检测到通知服务被禁用,可能无法接收到消息推送")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.openNotificationSettings(getApplication());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(MainInfoBean bean) {
        // Grid item taps from MainAdapter end here and are passed on unchanged to the presenter.
        presenter.showMainInfo(bean);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons wired in showProjectList use this listener. Clicks from any other
        // view id are ignored.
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
