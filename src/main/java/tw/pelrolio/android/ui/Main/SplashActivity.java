/*
 * Launch screen that shows the app version, asks for runtime permissions, then tries an automatic
 * login before moving on to the login or home screen. The presenter drives the sequence through
 * the SplashPresenter methods implemented here. Once every permission request has a result,
 * presenter.refresh runs. checkUser sends the given credentials to the server. On success the
 * users go to presenter.showUsers; on failure LoginActivity opens with the username. The back key
 * is consumed, so this screen cannot be left with it.
 */
package tw.pelrolio.android.ui.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.functions.Consumer;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LinearRootBinding;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.UserListPresenter;
import tw.pelrolio.android.ui.Main.presenter2.LoginPresenterImpl;
import tw.pelrolio.android.ui.Main.contract2.SplashPresenter;
import tw.pelrolio.android.util.AppInfoUtil;

public class SplashActivity extends BaseActivity implements SplashPresenter {


    private LinearRootBinding binding;
    private UserListPresenter presenter;
    private String[] permissions; //权限参数
    /**
     * Counts results of both outcomes, not only grants. It is compared with permissions.length to
     * know when every request has answered.
     */
    private int grantedCount = 0;//已返回结果的权限数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before DataBindingUtil.setContentView installs the content
        // view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_splash);
        presenter = new LoginPresenterImpl(this);
        // Shows the current version name as a message on every launch.
        showMsg("当前版本:" + AppInfoUtil.getVersionName(this));
        presenter.start(getIntent());
    }

    /**
     * Auto-login check. A failure shows the message and opens the login screen.
     */
    @Override
    public void checkUser(String username, String password, String type) {
        // Both start and finish only write log lines, so this check shows no progress indicator.
        addRequest(PropertyApi.login(username, password, type), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<UserInfo>>) o);
            }


            protected void handleResponse(BaseResponse<List<UserInfo>> response) {
                presenter.showUsers(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {
                showMsg(message);
                // Only the username reaches the login screen; toLoginActivity does not put the
                // password into the Intent.
                toLoginActivity(username, password);
            }

            @Override
            protected void onStart() {
                Log.e("Start", "Start==");
            }

            @Override
            protected void onFinish() {
                Log.e("Finish", "Finish==");
            }
        });
    }


    /**
     * Sends the account and password in a local "JhSkip" broadcast, which LoginActivity's receiver
     * writes into its fields. It only reaches a LoginActivity whose receiver is registered at the
     * moment of sending.
     */
    public void setTvAccountText(String account, String password) {
        Intent intent = new Intent("JhSkip");
        // 只发给本应用, 避免帐号密码被其他应用接收
        intent.setPackage(getPackageName());
        intent.putExtra(LoginActivity.mAccount, account);
        intent.putExtra(LoginActivity.mPassword, password);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    public void checkPermission() {
        permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // requestEach emits one result for each permission, so accept runs once for each of the
        // eight entries.
        new RxPermissions(this)
                .requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission result) throws Exception {
                        if (!result.granted) {

                            showMsg("拒绝授权可能会导致APP异常退出");
                        }
                        grantedCount++;
                        // Example: with 8 permissions, refresh runs when the 8th result arrives,
                        // whatever the mix of grants and denials.
                        if (grantedCount == permissions.length) {
                            presenter.refresh();
                        }
                    }
                });
    }

    @Override
    public void toLoginActivity(String username, String password) {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an existing LoginActivity at the top of the task is
        // reused. finish then removes the splash from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(LoginActivity.mAccount, username);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        // The same VERSION_TYPE rule as in LoginActivity: "huayu" and "huayu_test" builds open
        // MainNewActivity, and all others open MainActivity.
        if (getResources().getString(R.string.VERSION_TYPE).equals("huayu") || getResources().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
            intent.setClass(this, MainNewActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for a back key press, consuming it so that back does not close the splash;
        // every other key goes to the default handler.
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK|| super.onKeyDown(keyCode, event);
    }

}
