/*
 * Sets up process-wide services once, when the application starts. It first publishes itself as a
 * static application reference, then initializes speech, the TordaVex patch SDK with a repeating
 * patch check, xUtils, the shared HttpClient, the X5 web kernel, crash reporting, AppInitializer
 * and a default StrictMode VM policy. It ends with one of two push services. The VERSION_TYPE
 * string chooses the push path: values starting with "jh" use the cloud push channel with vendor
 * registrations and a custom sound, and all others use JPush.
 */
package tw.pelrolio.android.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.chainstrong.httpmodel.HttpClient;
import com.chainstrong.httpmodel.utils.InterceptorUtil;
import com.iflytek.cloud.SpeechUtility;
import com.startup.init.AppInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.entry.ApplicationLike;
import com.tordavex.sdk.TordaVex;
import com.tordavex.sdk.loader.TordaVexApplicationLike;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.util.AppInfoUtil;

public class App extends Application {

    /**
     * Set at the start of onCreate, so getApplication returns null before that point.
     */
    public static Application mApplication; //全局的ApplicationContext
    /**
     * Holds the ApplicationLike obtained from TordaVexApplicationLike and handed to TordaVex.init.
     */
    private ApplicationLike tinkerApplicationLike;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK is initialized, so getApplication can be used from here on.
        mApplication = this;

        /**
         * 讯飞语音注册
         */
        SpeechUtility.createUtility(App.this, "appid=" + "YOUR_IFLYTEK_APP_ID");

        // TordaVex must be initialised before PatchFetchHandler, which calls
        // TordaVex.with().
        tinkerApplicationLike = TordaVexApplicationLike.getTordaVexApplicationLike();
        //初始化 TordaVex SDK
        TordaVex.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true);
        // The handler is created here on the main thread, so its checks run there. It posts one
        // patch check at once and then repeats every 3 hours plus 10 minutes, that is every 190
        // minutes.
        new PatchFetchHandler().setFetchIntervalHours(3);

        // AppPreferences reads the application context through x.app(), so it depends on this init
        // having run.
        x.Ext.init(this);
        x.Ext.setDebug(false);

        HttpClient.Ext.init(this);
        // These settings go on the shared client returned by HttpClient.http(), so later callers
        // of that method get the interceptors and base URL.
        HttpClient.http().addInterceptor(InterceptorUtil.LogInterceptor());
        HttpClient.http().addInterceptor(InterceptorUtil.HeaderInterceptor());
        HttpClient.http().setBaseUrl(PropertyApi.ApiEndpoints.serviceUrl);

        // A null callback means the X5 kernel initializes without reporting its result here.
        QbSdk.initX5Environment(getApplicationContext(), null);

        //初始化腾讯的bugly平台
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(getApplicationContext());
        // The channel, version name and package name tag each crash report with the build it came
        // from.
        userStrategy.setAppChannel(getString(R.string.VERSION_TYPE));
        userStrategy.setAppVersion(AppInfoUtil.getVersionName(getApplicationContext()));
        userStrategy.setAppPackageName(AppInfoUtil.getPackageName(getApplicationContext()));
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        // The true argument is the crash SDK's debug flag.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, userStrategy);

        AppInitializer.init(this);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        //初始化推送
        if (getString(R.string.VERSION_TYPE).startsWith("jh")) {
            // The push path is chosen once per process start, from a string resource that varies
            // per build.
            initCloudChannel(this);
        } else {
            // A JPush failure is reported to crash reporting instead of stopping startup.
            try {
                // 推送
                JPushInterface.setDebugMode(false);
                JPushInterface.init(getApplicationContext());
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    //攻克方法64k限制
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load
        // during startup on devices without native multidex support.
        MultiDex.install(base);
    }

    public static Application getApplication() {
        return mApplication;
    }

    /**
     * 反射掉弹窗系统方法
     */
    @SuppressLint("PrivateApi")
    private void closeAndroidPDialog() {
        //Android 9.0提示弹窗的问题
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Uses reflection to set the current ActivityThread's mHiddenApiWarningShown flag to
            // true, so the platform treats its hidden-API warning as already shown. Any reflection
            // failure is only printed.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 初始化云推送
     */
    private void initCloudChannel(final Context applicationContext) {
        // The channel is created before the push service registers, so on Android 8.0 and later
        // notifications can use it from the start.
        createNotificationChannel();
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration is asynchronous, and startup does not wait for it. Both the success and the
        // failure result are only logged.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("阿里云推送", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("阿里云推送", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        //meizu 推送
        MeizuRegister.register(applicationContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        //华为推送
        HuaWeiRegister.register(this);

        // Looks up the raw push_alert_property sound by name; getIdentifier returns 0 when no such
        // resource exists. The notification channel builds the same android.resource URI for its
        // sound.
        int resId = getResources().getIdentifier("push_alert_property", "raw", getPackageName());
        pushService.setNotificationSoundFilePath("android.resource://" + getPackageName() + "/" + resId);
    }

    private void createNotificationChannel() {
        // 只有系统版本高于 Android O，即 Android 8.0 才能支持通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取 NotificationManager 实例，否则无法创建通知渠道
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 创建 NotificationChannel 实例
            NotificationChannel channel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);

            // 设置通知渠道的声音，指定通知声音
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + getResources().getIdentifier("push_alert_property", "raw", getPackageName())), null);

            channel.setDescription("notification description");
            // 开启指示灯，提示收到新通知
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // 开启震动，提示收到新通知
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // The sound, lights and vibration of a notification channel are fixed once the channel
            // exists. Changing them here later does not affect a channel with id "1" that an
            // earlier run already created.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
