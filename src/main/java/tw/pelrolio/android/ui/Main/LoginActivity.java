/*
 * Login screen that binds the layout, creates the presenter, and fills the account fields from a
 * local broadcast. The login button passes both text fields, loginType and the two checkbox states
 * to the presenter's submitLogin. The presenter then calls back through the LoginPresenter methods
 * implemented here, such as login, setAlias and toHome. login sends the credentials to the server
 * and hands the returned user list to presenter.showUsers. The broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, so it only listens while the activity exists. Back asks
 * for confirmation before ending the process.
 */
package tw.pelrolio.android.ui.Main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.LoginBinding2;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.OpenDoorPresenter;
import tw.pelrolio.android.ui.Main.contract2.LoginPresenter;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class LoginActivity extends BaseActivity implements LoginPresenter {

    @SuppressLint("StaticFieldLeak")
    private LoginBinding2 binding;
    private OpenDoorPresenter presenter;
    private MyBroadReceiver myBroadReceiver;
    /**
     * Starts at 1 and is never reassigned in this class, so every submit sends 1.
     */
    private int loginType = 1;

    /**
     * Extra keys shared with SplashActivity, which puts the account and password under these names
     * both in broadcasts and in the Intent that opens this screen.
     */
    public static String mAccount = "mAccount";
    public static String mPassword = "mPassword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new tw.pelrolio.android.ui.Main.presenter2.LoginPresenter(this);
        myBroadReceiver = new MyBroadReceiver();
        // Listens for local "JhSkip" broadcasts, whose account and password extras are written
        // into the text fields by MyBroadReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadReceiver, new IntentFilter("JhSkip"));
        presenter.start(getIntent());

        // Only builds whose VERSION_TYPE starts with "jh" make the agreement section visible; in
        // all other builds it keeps the visibility set in the layout.
        if (getResources().getString(R.string.VERSION_TYPE).startsWith("jh")){
            binding.agreementLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadReceiver);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        binding.agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAgreement();
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are read at the moment of the tap, so text filled in by setUsername,
                // setPassword or the broadcast receiver is included.
                presenter.submitLogin(binding.usernameEditText.getText().toString(), binding.passwordEditText.getText().toString(), loginType, binding.rememberCheckBox.isChecked(), binding.agreementCheckBox.isChecked());
            }

        });
    }


    /**
     * Fetches the URL and expects a JSON object with a boolean "status" and a string "data"
     * holding a JSON array of MDKeyBean. The parsed keys go to presenter.showKeys only when status
     * is true. A missing field raises JSONException, which is printed and otherwise ignored.
     */
    public void getMdList(String url) {
        addRequest(InspectionPlanApi.fetchUrl(url), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }


            protected void parseResponse(String response) {
                try {
                    JSONObject bean = new JSONObject(response);
                    boolean status = bean.getBoolean("status");
                    String data = bean.getString("data");
                    // The data is parsed before status is checked, so it is read even when status
                    // is false.
                    List<MDKeyBean> mdList = new Gson().fromJson(data, new TypeToken<List<MDKeyBean>>() {
                    }.getType());
                    if (status) {
                        presenter.showKeys(mdList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure, start and finish are all left empty, so this request shows no message and
            // no progress indicator.
            @Override
            protected void onFailure(Throwable e, boolean isServerError, String message) {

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
    public void toMyWebViewActivity(String url) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, an existing MyWebViewActivity at the top of the task is
        // reused instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The URL travels under the "dynamic" extra key.
        intent.putExtra("dynamic", url);
        startActivity(intent);
    }


    /**
     * An inner (non-static) class so that it can reach binding. Each received extra overwrites its
     * field.
     */
    public class MyBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.usernameEditText.setText(intent.getStringExtra(mAccount));
            binding.passwordEditText.setText(intent.getStringExtra(mPassword));

        }
    }

    @Override
    public void setUsername(String username) {
        binding.usernameEditText.setText(username);
    }

    @Override
    public void setPassword(String password) {
        binding.passwordEditText.setText(password);
    }

    @Override
    public void login(String username, String password, String type) {
        // The observer shows the progress indicator from onStart until onFinish.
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
                // Server-side errors show the server's own message. Any other failure shows a
                // fixed hint asking the user to check the account, the password and the chosen
                // login line.
                if (isServerError)
                    showMsg(message);
                else
                    showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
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

    /**
     * "jh" builds register the alias with Alibaba Cloud push and store it in AppPreferences. All other
     * builds use JPush.
     */
    @Override
    public void setAlias(String alias) {
        if (getString(R.string.VERSION_TYPE).startsWith("jh")) {
            //阿里云推送
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // Turns on the push channel, then adds the alias. Both calls report only through log
            // lines.
            pushService.turnOnPushChannel(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("AliPush", "推送打开成功" + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("AliPush", "推送打开成功" + errorMessage);
                }
            });


            pushService.addAlias(alias, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("阿里云add alias", alias + ":::" + response + "success");
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    Log.e("阿里云add alias", errorCode + errorMsg + "errorMsg");
                }
            });
            // The alias is saved to AppPreferences straight after addAlias is called, without
            // waiting for its callback.
            AppPreferences.getInstance().setAliases(alias);
        } else {
            // If JPush is stopped, it is resumed before setAlias is called.
            if (JPushInterface.isPushStopped(getApplicationContext())) {
                JPushInterface.resumePush(getApplicationContext());
            }

            Log.e("mobile", alias);
            JPushInterface.setAlias(getApplicationContext(), 222, alias);
        }


    }

    @Override
    public void toHome() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Builds whose VERSION_TYPE is exactly "huayu" or "huayu_test" open MainNewActivity; every
        // other build opens MainActivity.
        if (getResources().getString(R.string.VERSION_TYPE).equals("huayu") || getResources().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
            intent.setClass(this, MainNewActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        // The login screen finishes, so back from the home screen does not return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirm dialog instead of leaving. Confirming finishes this activity and
        // calls System.exit(0), which ends the whole process.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要退出程序吗?");
            builder.setTitle("退出");
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            LoginActivity.this.finish();
                            System.exit(0);
                        }
                    });
            // Not cancelable, so one of the two buttons must be chosen.
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
