/*
 * Runs a five-step push notification diagnosis and shows each step's result as a labelled status
 * icon. The activity implements the contract's view. Each startCheckStepN method tests one
 * condition and reports the outcome back through the presenter's matching showStepNOk or
 * showStepNError call. Step 1 checks the stored alias or the live push connection. Step 2 asks the
 * push SDK for the alias and waits for an inner broadcast receiver to deliver the answer. Steps 3
 * to 5 consult the presenter, the system notification setting and the stored push-sound
 * preference. Repair hints appear in a dialog that can open the system settings.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.binding.PushCheckBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

public class JPushCheckActivity extends BaseActivity implements JPushCheckContract.View2 {
    /**
     * Read from the VERSION_TYPE string resource in onCreate; a value starting with "jh" makes
     * step 1 test the stored aliases instead of the live connection.
     */
    private String versionType;

    private PushCheckBinding binding;
    private JPushCheckContract.Presenter presenter;
    /**
     * Non-null only while an alias request is pending: step 2 creates and registers it, and the
     * alias callback or onDestroy unregisters and clears it, so it is not unregistered twice.
     */
    private JPushMsgCallBack msgReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_jpush_check);
        presenter = new JPushCheckPresenter(this);
        // Assigned before startCheck because startCheckStep1 calls startsWith on it and would
        // throw on null if the presenter reached step 1 inside that call.
        versionType = getString(R.string.VERSION_TYPE);
        presenter.startCheck();
    }

    /**
     * 设置actionBar
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("推送检测");
    }

    @Override
    public void initListener() {
        binding.btnPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the diagnosis through the presenter instead of restarting the activity.
                presenter.retryCheck();
            }
        });
    }

    @Override
    public void setBtnPushCheckVisible(int visibility) {
        binding.btnPushCheck.setVisibility(visibility);
    }

    @Override
    public void startCheckStep1() {
        // For "jh" builds step 1 passes when any alias string is stored; for other builds it
        // passes when the push SDK reports a connection.
        if (versionType.startsWith("jh")) {
            if (CommonUtils.isStringEmpty(AppPreferences.getInstance().getAliases())) {
                presenter.showStep1Error();
            } else {
                presenter.showStep1Ok();
            }
        } else {
            if (!JPushInterface.getConnectionState(getApplicationContext())) {
                presenter.showStep1Error();
            } else {
                presenter.showStep1Ok();
            }
        }
    }

    @Override
    public void startCheckStep2() {
        //注册广播监听
        if (msgReceiver == null) {
            msgReceiver = new JPushMsgCallBack();
        }
        // The filter matches the push SDK's message action, limited to this app's package as
        // category, so only this app's push broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.RECEIVE_MESSAGE");
        filter.addCategory(getPackageName());
        registerReceiver(msgReceiver, filter);
        // The result comes back asynchronously in JPushMsgCallBack.onAliasOperatorResult, which
        // must already be registered, hence the registration above happens first.
        JPushInterface.getAlias(getApplicationContext(), 65569);
    }

    @Override
    public void startCheckStep3() {
        // Step 3 has no test of its own here; the presenter decides whether it passed.
        if (!presenter.isStep3Passed()) {
            presenter.showStep3Error();
        } else {
            presenter.showStep3Ok();
        }
    }

    @Override
    public void startCheckStep4() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Reports whether the user has blocked this app's notifications in system settings.
        if (!manager.areNotificationsEnabled()) {
            presenter.showStep4Error();
        } else {
            presenter.showStep4Ok();
        }
    }

    @Override
    public void startCheckStep5() {
        if (!AppPreferences.getInstance().isPlayPushMusic()) {
            presenter.showStep5Error();
        } else {
            // Passes true because this branch is only reached when push sound is enabled.
            presenter.showStep5Ok(true);
        }
    }

    @Override
    public void showRepairMsg(String msg) {
        // The dialog cannot be cancelled by back or an outside tap, so the confirm button is the
        // only way to close it.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only this exact message text triggers the jump to settings; any other
                        // message just closes the dialog.
                        if ("检测到推送通知已被关闭,请到系统设置中打开".equals(msg)) {//重新打开推送
                            // 进入app信息配置界面
                            try {
                                Intent intent = new Intent();
                                // From Android O the documented package extra is used; older
                                // systems get the "app_package" and "app_uid" extras instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //直接跳转到通知设置界面
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                                } else {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(intent);

                            } catch (Exception e) {
                                // If no activity accepts the notification-settings intent, the
                                // general app details page for this package is opened instead.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }

                        dialog.dismiss();

                    }
                })
                .show();
    }

    @Override
    public void setTvLoginUserText(String string) {
        binding.tvLoginUser.setText(string);
    }

    @Override
    public void setStepStatus(int step, int icon) {
        // Steps 1 to 5 each update one label and icon; for example, step 3 with ic_red shows the
        // step 3 text plus "（异常）" and a red icon. Icons other than red or green leave the label
        // plain, and other step numbers change nothing.
        switch (step) {
            case 1:
                String tvSeg1 = getString(R.string.jpush_check_step_1);
                if (icon == R.mipmap.ic_red) {
                    tvSeg1 += "（异常）";
                } else if (icon == R.mipmap.ic_green) {
                    tvSeg1 += "（正常）";
                }
                binding.tvSeg1.setText(tvSeg1);
                binding.ivStep1.setImageResource(icon);
                break;
            case 2:
                String tvSeg2 = getString(R.string.jpush_check_step_2);
                if (icon == R.mipmap.ic_red) {
                    tvSeg2 += "（异常）";
                } else if (icon == R.mipmap.ic_green) {
                    tvSeg2 += "（正常）";
                }
                binding.tvSeg2.setText(tvSeg2);
                binding.ivStep2.setImageResource(icon);
                break;
            case 3:
                String tvSeg3 = getString(R.string.jpush_check_step_3);
                if (icon == R.mipmap.ic_red) {
                    tvSeg3 += "（异常）";
                } else if (icon == R.mipmap.ic_green) {
                    tvSeg3 += "（正常）";
                }
                binding.tvSeg3.setText(tvSeg3);
                binding.ivStep3.setImageResource(icon);
                break;
            case 4:
                String tvSeg4 = getString(R.string.jpush_check_step_4);
                if (icon == R.mipmap.ic_red) {
                    tvSeg4 += "（异常）";
                } else if (icon == R.mipmap.ic_green) {
                    tvSeg4 += "（正常）";
                }
                binding.tvSeg4.setText(tvSeg4);
                binding.ivStep4.setImageResource(icon);
                break;
            case 5:
                String tvSeg5 = getString(R.string.jpush_check_step_5);
                if (icon == R.mipmap.ic_red) {
                    tvSeg5 += "（异常）";
                } else if (icon == R.mipmap.ic_green) {
                    tvSeg5 += "（正常）";
                }
                binding.tvSeg5.setText(tvSeg5);
                binding.ivStep5.setImageResource(icon);
                break;
        }
    }

    @Override
    public void initSystemInfo() {
        // Fills the format placeholders in the two resource strings with the device model and the
        // version text built by getSystemVersion.
        binding.tvSystemMode.setText(String.format(
                getString(R.string.jpush_check_system_mode),
                getSystemModel()));
        binding.tvSystemVersion.setText(String.format(
                getString(R.string.jpush_check_system_version),
                getSystemVersion()));
    }

    /**
     * A non-static inner class, so it can reach the activity's presenter and msgReceiver field
     * directly.
     */
    public class JPushMsgCallBack extends JPushMessageReceiver {

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage
                jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            // The receiver unregisters itself on the first alias reply, so any later broadcast is
            // not delivered to it.
            if (msgReceiver != null) {
                unregisterReceiver(msgReceiver);
                msgReceiver = null;
            }
            // A non-zero error code goes to the presenter for handling; only zero saves the
            // returned alias and marks step 2 as passed.
            if (jPushMessage.getErrorCode() != 0) // alias获取失败
            {
                presenter.handleAliasError(jPushMessage.getErrorCode());
            } else // 获取成功
            {
                presenter.saveAlias(jPushMessage.getAlias());
                presenter.showStep2Ok();
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage
                jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
        }
    }


    @Override
    protected void onDestroy() {
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so every menu selection is treated as handled; only the
        // home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * 获取设备的系统版本
     */
    public static String getSystemVersion() {
        // Combines the release name and API level, e.g. release "9" with SDK 28 gives
        // "安卓9(SDK版本=28)".
        return "安卓" + Build.VERSION.RELEASE + "(SDK版本=" + Build.VERSION.SDK_INT + ")";
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
