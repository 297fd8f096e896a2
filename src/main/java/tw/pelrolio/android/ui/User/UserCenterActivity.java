/*
 * Personal-center screen that implements UserView, so a UserPresenterImpl drives it: the presenter
 * decides what to show, and this activity renders it and runs network requests through addRequest,
 * passing results back via presenter callbacks such as onVersionLoaded and onRoleListLoaded. It
 * covers password change, version check and update, resource-size display and cache clearing, the
 * user's role list, and push-service status. Behaviour splits on the R.string.VERSION_TYPE
 * resource: values starting with "jh" use the Alibaba cloud push service and the toolbar sign-in
 * action, while others use JPush. The nested JPushMsgCallBack receives JPush alias and tag results
 * and reads a click flag shared through AppPreferences.
 */
package tw.pelrolio.android.ui.User;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.xutils.common.util.FileUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.userrole.UserRoleAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.User.presenter.UserPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.UserPresenterImpl;
import tw.pelrolio.android.ui.User.view.UserView;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.FileOpener;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.UpdateManager;

@ContentView(R.layout.layout_user_center)
public class UserCenterActivity extends BaseActivity implements UserView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_right)
    private TextView toolbarRight;
    @ViewInject(R.id.et_old_pwd)
    private EditText oldPwdEdit;
    @ViewInject(R.id.et_new_pwd)
    private EditText newPwdEdit;
    @ViewInject(R.id.et_confirm_pwd)
    private EditText confirmPwdEdit;
    @ViewInject(R.id.tv_this_ver)
    private TextView thisVersionText;
    @ViewInject(R.id.tv_new_ver)
    private TextView newVersionText;
    @ViewInject(R.id.btn_update)
    private Button updateButton;
    @ViewInject(R.id.tv_resource)
    private TextView resourceText;

    /**
     * Created in onCreate; every presenter call in this class assumes it is already set.
     */
    private UserPresenter presenter;

    @ViewInject(R.id.tv_name)
    private TextView nameText;
    @ViewInject(R.id.tv_username)
    private TextView usernameText;
    @ViewInject(R.id.tv_mobile)
    private TextView mobileText;
    @ViewInject(R.id.rv_user_role)
    private RecyclerView userRoleRecycler;
    private UserRoleAdapter roleAdapter;
    @ViewInject(R.id.tv_version_title)
    private TextView versionTitleText;
    @ViewInject(R.id.btn_push_check)
    private Button pushCheckButton;
    /**
     * Assigned anew in each onResume, which runs before the user can tap the toolbar, so the
     * sign-in click handler sees a non-null value.
     */
    private UserDao signInHelper;
    @ViewInject(R.id.switch_push_status)
    private Switch pushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection must come before initPresenter, so the @ViewInject fields are filled before
        // the presenter's init can call back into view methods.
        x.view().inject(this);
        initPresenter();

    }

    private void initPresenter() {
        presenter = new UserPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("个人中心");

        // Uses equals on exactly two values, while other checks in this class use
        // startsWith("jh"), which also matches any longer "jh"-prefixed value.
        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("jh") ||
                App.getApplication().getString(R.string.VERSION_TYPE).equals("jhtest")) {
            toolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch is chosen by the label currently shown: only the sign-in label
                    // triggers findUserInfo; any other text just shows the sign-out message.
                    if (toolbarRight.getText().toString().equals("签到")) {
                        signInHelper.findUserInfo();
                        showMsg("签到成功");
                    } else {
                        showMsg("签退成功");
                    }
                    // Re-runs the whole bar setup after each click, which sets the title again and
                    // registers a fresh listener.
                    initActionBar();
                }
            });
        } else {
            toolbarRight.setText("");
        }
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the login screen when it is already on top of the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(UserCenterActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void initVersionInfo() {
        thisVersionText.setText(String.valueOf("当前版本号:V " + AppInfoUtil.getVersionName(this)));
        // onStart and onFinish are empty, so this check runs without a progress indicator.
        addRequest(PropertyApi.getUpdateInfo(), new BaseObserver<BaseResponse<List<UpdateInfo>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<UpdateInfo>> response) {
                handleResult(response);
            }

            protected void handleResult(BaseResponse<List<UpdateInfo>> response) {
                presenter.onVersionLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isBusinessError, String message) {
                // A failed request passes null, so the presenter handles "no version data" through
                // the same callback it uses for success.
                presenter.onVersionLoaded(null);
            }
        });
    }

    @Override
    public void setNewVersion(String versionName) {
        newVersionText.setVisibility(View.VISIBLE);
        // An empty or missing server version name falls back to the installed one, so the line
        // never shows a blank version.
        newVersionText.setText(String.valueOf("最新版本号:V " + (CommonUtils.isStringEmpty(versionName) ? AppInfoUtil.getVersionName(this) : versionName)));
    }

    @Override
    public void initUpdateBtn(int versionCode) {
        updateButton.setVisibility(View.VISIBLE);
        // Compares numeric version codes, not names: with 12 from the server against 11 installed,
        // the button is enabled with the update label; with 11 or lower it is disabled and says
        // the app is current.
        if (versionCode > AppInfoUtil.getVersionCode(this)) {
            updateButton.setEnabled(true);
            updateButton.setText("更新");
        } else {
            updateButton.setEnabled(false);
            updateButton.setText("已是最新版本");
        }
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        addRequest(PropertyApi.modifyPassword(oldPassword, newPassword), new BaseObserver<BaseResponse<String>>() {

            @Override
            protected void onSuccess(BaseResponse<String> response) {
                handleResult(response);
            }

            protected void handleResult(BaseResponse<String> response) {
                showMsg(response.getData());
                presenter.logout();
            }

            @Override
            protected void onFailure(Throwable e, boolean isBusinessError, String message) {
                // Business errors show the server's message as is; transport or other errors show
                // a generic failure text with the exception message in parentheses.
                if (isBusinessError) {
                    showMsg(message);
                } else {
                    showMsg("修改密码失败(" + e.getMessage() + ")");
                }
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public void update(UpdateInfo result) {
        // Hands the update to a new UpdateManager through its handler, tagging the message with
        // what = 2 and carrying the UpdateInfo as obj so that handler can branch on the code.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        new UpdateManager(this).updateHandler.sendMessage(msg);
    }

    @Override
    public void initResourceSize() {
        // Builds three lines from the resource directory: free disk space, the directory's total
        // size, and the part the presenter counts as clearable; each is computed again on every
        // call.
        resourceText.setText(
                "储存空间剩余:" + FileUtils.formatFileSize(FileUtil.getDiskAvailableSize()) +
                        "\n\n当前占用空间:" + FileUtils.formatFileSize(FileUtil.getFileOrDirSize(new File(AppPaths.getResourcePath()))) +
                        "\n\n可清理:" + FileUtils.formatFileSize(presenter.calculateCacheSize(new File(AppPaths.getResourcePath()))));
    }

    @Override
    public void setTvNameText(String name) {
        nameText.setText(name);
    }

    @Override
    public void setTvUsernameText(String username) {
        usernameText.setText(username);
    }

    @Override
    public void setTvMobileText(String mobile) {
        mobileText.setText(mobile);
    }

    @Override
    public void loadUserRoleList() {
        addRequest(PropertyApi.getUserRoleList(), new BaseObserver<BaseResponse<List<UserRoleBean>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<UserRoleBean>> response) {
                handleResult(response);
            }

            protected void handleResult(BaseResponse<List<UserRoleBean>> response) {
                // Only a response flagged as a result reaches the presenter; an unflagged one is
                // dropped without any callback, whereas a failure passes null.
                if (response.isResult()) {
                    presenter.onRoleListLoaded(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isBusinessError, String message) {
                presenter.onRoleListLoaded(null);
            }

        });
    }

    @Override
    public void initRecyclerView() {
        roleAdapter = new UserRoleAdapter(this);
        userRoleRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size and disabled nested scrolling let the list sit inside the page's outer scroll
        // container and scroll with it.
        userRoleRecycler.setHasFixedSize(true);
        userRoleRecycler.setNestedScrollingEnabled(false);
        userRoleRecycler.setItemAnimator(new DefaultItemAnimator());
        userRoleRecycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        userRoleRecycler.setAdapter(roleAdapter);
    }

    @Override
    public void initVersionTitle() {
        // The push status in the title comes from two sources: jh builds count push as started
        // when stored aliases are non-empty, others ask JPush for its connection state.
        if (getString(R.string.VERSION_TYPE).startsWith("jh")) {
            versionTitleText.setText(getString(R.string.user_center_ver) + "(推送服务启动" + (!CommonUtils.isStringEmpty(AppPreferences.getInstance().getAliases()) ? "成功" : "失败") + ")");
        } else {
            versionTitleText.setText(getString(R.string.user_center_ver) + "(推送服务启动" + (JPushInterface.getConnectionState(getApplicationContext()) ? "成功" : "失败") + ")");
        }
        versionTitleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Setting the flag before the presenter call lets JPushMsgCallBack show the alias
                // toast once for this user action and then clear it.
                AppPreferences.getInstance().setClick(true);
                presenter.onPushCheck(JPushInterface.getConnectionState(getApplicationContext()));
                // Returning false leaves the long press unconsumed, so other long-click handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void setUserRoleList(List<UserRoleBean> roles) {
        roleAdapter.setUserRoles(roles);
    }

    @Override
    public void openFile(File saveFile) {
        // The warning is only informational; the code goes on to open the file either way.
        if (!FileOpener.isWpsInstalledOn(getPackageManager())) {
            showMsg("该手机未安装WPS,请自行选择文件打开方式");
        }
        // The WPS intent is used only when WPS is present and the file is an office document;
        // every other case gets a generic open intent that lets the system choose.
        if (FileOpener.isWpsInstalledOn(getPackageManager()) && FileOpener.isOfficeDocument(saveFile)) {
            startActivity(FileOpener.createWpsIntentForPackage(getPackageManager(), x.app().getPackageName(), AppPaths.getFileProviderAuthority(), saveFile));
        } else {
            startActivity(FileOpener.createOpenIntent(saveFile));
        }
    }

    @Override
    public void showJPushAliasAndTags() {
        if (getString(R.string.VERSION_TYPE).startsWith("jh")) {
            CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
            // Reports aliases and the device ID from the Alibaba cloud push service
            // asynchronously, on success or on failure.
            cloudPushService.listAliases(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    showMsg("当前别名:" + s + "\n设备唯一标识：\n" + cloudPushService.getDeviceId(), true);
                }

                @Override
                public void onFailed(String s, String s1) {
                    showMsg("别名注册失败：" + s + s1, true);
                }
            });
        } else {
            // The JPush queries return nothing here; their results arrive later in
            // JPushMsgCallBack's onAliasOperatorResult and onTagOperatorResult, matched by the
            // sequence number 222.
            JPushInterface.getAlias(getApplicationContext(), 222);
            JPushInterface.getAllTags(getApplicationContext(), 222);
        }
    }

    public void initJPush() {
        //如果推送已经停止
        if (JPushInterface.isPushStopped(getApplicationContext()))
            //则重启推送
            JPushInterface.onResume(getApplicationContext());
    }

    @Override
    public void initPushCheck() {
        // Non-jh builds bind the switch to the stored preference for playing a sound on push and
        // write every toggle back to it; jh builds hide the push check button instead.
        if (!getString(R.string.VERSION_TYPE).startsWith("jh")) {
            pushSwitch.setChecked(AppPreferences.getInstance().isPlayPushMusic());
            pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    AppPreferences.getInstance().setPlayPushMusic(b);
                }
            });
        } else {
            pushCheckButton.setVisibility(View.GONE);
        }
    }

    /**
     * xUtils wires this method as the click listener for all six ids after injection; any id not
     * handled below falls through to default and does nothing.
     */
    @Event(value = {R.id.tv_error,
            R.id.btn_modify_password,
            R.id.btn_clear_work,
            R.id.btn_clear_resource,
            R.id.btn_update,
            R.id.btn_push_check}, type = View.OnClickListener.class)
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                presenter.openUploadLog();
                break;
            case R.id.btn_modify_password:
                // The three password fields are trimmed and passed to the presenter, then cleared
                // right away whatever the outcome, so typed passwords do not stay on screen.
                presenter.changePassword(oldPwdEdit.getText().toString().trim(), newPwdEdit.getText().toString().trim(), confirmPwdEdit.getText().toString().trim());
                oldPwdEdit.setText("");
                newPwdEdit.setText("");
                confirmPwdEdit.setText("");
                break;
            case R.id.btn_clear_work:
                presenter.clearAllData();
                break;
            case R.id.btn_clear_resource:
                // Clears the same resource directory that initResourceSize measures.
                presenter.clearCache(new File(AppPaths.getResourcePath()));
                break;
            case R.id.btn_update:
                presenter.update();
                break;
            case R.id.btn_push_check:
                startActivity(new Intent(this, JPushCheckActivity.class));
                break;
            default:
                break;
        }
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the toolbar up arrow and the back key end in exit, so they act the same way.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled; it finishes the activity and returns true so the
        // default back handling does not also run.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        signInHelper = UserDaoImpl.getInstance();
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
     * Static and public with a no-argument constructor, because the system creates this receiver
     * itself, apart from any activity instance.
     */
    public static class JPushMsgCallBack extends JPushMessageReceiver {
        public JPushMsgCallBack() {
            super();
        }

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            Log.e("查看", jPushMessage.toString());
            // Shows the alias only when the long press on the version title set the flag, and
            // clears it right away, so ordinary alias results give no toast.
            if (AppPreferences.getInstance().isClick()) {
                Toast.makeText(context, "当前推送的Alias为:" + jPushMessage.getAlias(), Toast.LENGTH_SHORT).show();
                AppPreferences.getInstance().setClick(false);
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
            Set<String> tags = jPushMessage.getTags();
            String tagStr = "当前推送的Tag为:\r\n";
            // A null tag set gives the text for empty; otherwise each tag is added on its own line
            // after the header.
            if (tags != null) {
                for (String tag : tags) {
                    tagStr += (tag + "\r\n");
                }
            } else {
                tagStr += "空";
            }
            // Builds a dialog with the tag text and a dismissing confirm button; the text is also
            // written to the log.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle("当前的Tag为");
            dialog.setMessage(tagStr);
            dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            Log.e("推送信息003", tagStr);
        }
    }
}
