/*
 * Drives Bluetooth door opening from one static agent: init checks permissions, loads the app key,
 * starts the upload of offline open records, and registers a shake listener. registerBluetooth
 * then attaches bluetoothListener to MDBluetoothManager. openDoor validates a key, arms a watchdog
 * and posts openDoorRunnable, which connects by key type. The manager then calls back connected,
 * write_desdone and read_message, and those feed sendData, onDataReceived and parseResponse, which
 * end in onOpenComplete or onError. Every step shares the static flags opening, scanning and
 * preScanning plus the current key mKey. A second path, the callback overload of openDoor, hands
 * the work to BleManager2 but shares the busy flag, the timing fields and the record cache.
 */
package com.dalretec.miaodou.sdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.ByteUtil;
import com.dalretec.miaodou.sdk.common.util.JsonUtils;
import com.dalretec.miaodou.sdk.common.util.JsonUtils2;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.common.util.NativeCryptUtil;
import com.dalretec.miaodou.sdk.common.util.ProguardChecker;
import com.dalretec.miaodou.sdk.common.util.ToastConfig;
import com.dalretec.miaodou.sdk.core.ble.BleManager2;
import com.dalretec.miaodou.sdk.core.bluetooth.BluetoothConfig;
import com.dalretec.miaodou.sdk.core.bluetooth.BluetoothListener;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.bluetooth.MDBluetoothManager;
import com.dalretec.miaodou.sdk.core.cache.FileCache;
import com.dalretec.miaodou.sdk.core.cache.RecordCache;
import com.dalretec.miaodou.sdk.core.packet.FrameEncoder;
import com.dalretec.miaodou.sdk.core.model.FirstUse;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.dalretec.miaodou.sdk.core.model.OpenDoorInfo;
import com.dalretec.miaodou.sdk.core.model.OpenDoorModel;
import com.dalretec.miaodou.sdk.core.opendoor.OpenDoorCallback;
import com.dalretec.miaodou.sdk.core.protocol.MDKeyProtocol;
import com.dalretec.miaodou.sdk.core.protocol.MDNativeKeyUtil;
import com.dalretec.miaodou.sdk.core.task.FirstUseTask;
import com.dalretec.miaodou.sdk.core.task.OpenLogTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every member except playTips is static, so one process holds a single agent session. Callers
 * must run init before any open call and registerBluetooth before scanning or opening with the
 * listener-based overloads.
 */
public class MiaodouKeyAgent {
    public static final String JAR_VERSION = "3.2.1";

    private static Context appContext;
    private static boolean sdkInitialized = false;
    /**
     * Read only by connectNrfDevice and connectCsrDevice, which report -2002 instead of connecting
     * while it is false. Nothing in this class ever assigns it.
     */
    public static boolean mBLE_Supported = false;
    private static boolean needSensor = false;
    private static boolean shakeMode;
    public static final int SENSOR_SHAKE = 10;
    /**
     * checkPermissions walks this array in order and stops at the first permission not granted.
     * That failure keeps init from completing and makes the callback form of openDoor fail with
     * -5000.
     */
    public static final String[] NECESSARY_PERMISSION = {
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE",
            "android.permission.BLUETOOTH",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE",
    };

    private static SensorManager sensorManager;
    private static Vibrator vibrator;
    /**
     * Busy flag shared by both open paths. startOpenFlow and the callback openDoor set it. onError
     * clears it for every code except 10, and so do onOpenComplete, the retry branch of
     * not_connected and the BleManager2 callbacks.
     */
    private static boolean opening = false;
    /**
     * Collects response bytes across read_message calls. parseResponse and disconnected reset it
     * to null, so a non-null buffer at disconnect while opening means a reply was cut off.
     */
    private static byte[] receiveBuffer = null;
    private static MDActionListener actionListener;
    private static boolean scanning;
    private static boolean findingKey;
    /**
     * While true, onError returns at once and discovery only caches the found key in mPreScanKey;
     * scanDevices and openDoor clear it.
     */
    private static boolean preScanning = false;
    public static List<MDVirtualKey> keyList;
    /**
     * Allows exactly one automatic reconnect in not_connected for codes -2004 and -2015. Each new
     * attempt from openDoor or discovery resets it.
     */
    private static boolean retried = false;
    /**
     * For key types 4 and 6, picks sendNrfData (queued writes) when true and sendNoResponseData
     * (paced writes without acknowledgement) when false.
     */
    public static boolean bBleResponseNeeded = true;
    private static long openStartTime = 0L;
    /**
     * openStartTime marks when a connect begins and lastResponseTime the last reply or error.
     * Their difference is the recorded open duration, and startOpenFlow also uses lastResponseTime
     * to keep attempts 5 seconds apart.
     */
    private static long lastResponseTime = 0L;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that first loads this class.
     */
    private static Handler openHandler = new Handler();
    /**
     * Compared against the absolute value of each accelerometer axis in m/s², so a phone lying
     * still, reading about 9.8 on one axis, stays below it.
     */
    private static int sensorThreshold = 16;
    private static boolean needSurprise = false;
    private static boolean bluetoothRegistered = false;
    private static MDBluetoothManager bluetoothManager;

    /**
     * Taken from the init argument or, when that is null or empty, from the manifest meta-data
     * MIAODOU_APP_KEY. While it is empty, openDoor and the shake listener fail with -1000.
     */
    private static volatile String appKey;

    private static volatile boolean ready = false;

    //timer
    private static boolean timeFetched;
    private static String blzxTag = "BLZX";
    /**
     * fillKeyType matches these against the trimmed, upper-cased pid.
     */
    private static String mdTag = "MD";
    /**
     * Watchdog delay in milliseconds used by startTimeout: 8 seconds from arming until
     * timeoutRunnable reports -2020.
     */
    private static int connectTimeout = 8*1000;
    /**
     * Time the pre-scan cached mPreScanKey. isScanTimeout treats the cache as stale 10 seconds
     * after it.
     */
    private static long scanStartTime = 0L;
    private static Handler timeoutHandler = new Handler();

    /**
     * Run on a fresh thread by init so uploading cached records never blocks the caller.
     */
    private static Runnable syncRecordsRunnable = new Runnable() {
        @Override
        public void run() {
            syncOpenRecords();
        }
    };

    /**
     * Same as the two-argument init with a null app key, which makes init read the key from the
     * manifest.
     */
    public static synchronized void init(Context context) {
        init(context, null);
    }

    /**
     * Synchronized, so concurrent init calls run one after another. Any early return below leaves
     * sdkInitialized false, and the open methods then refuse to run.
     */
    public static synchronized void init(Context context, String appKey) {
        Log.w("MiaodouKeyAgent", "Miaodou SDK version " + JAR_VERSION + " init begin, Package name: " + context.getPackageName());
        LogUtil.debug("MiaodouKeyAgent", "Miaodou Sdk init time: " + Calendar.getInstance().get(Calendar.YEAR) +
                (Calendar.getInstance().get(Calendar.MONTH) + 1) + Calendar.getInstance().get(Calendar.DATE) + Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

        //Proguard process check
        ProguardChecker proguardChecker = new ProguardChecker();
        // When ProguardChecker reports true, init reports 1010/-4001 and stops. The logged line is
        // the keep rule to add. No listener can be set this early, so that onError normally only
        // logs.
        if (proguardChecker.iAmProguarded()) {
            onError(1010, -4001, null);
            Log.e("MiaodouKeyAgent", "-keep public com.dalretec.miaodou.sdk.** { *;}");
            return;
        }
        Log.i("MiaodouKeyAgent", "Class name : " + proguardChecker.getClass().getSimpleName());

        // Checked with the application context. If any permission is missing, init stops here and
        // only logs the full required list.
        if (!checkPermissions(context.getApplicationContext())) {
            Log.e("MiaodouKeyAgent", "蓝牙开门需要以下权限: \n" + Arrays.toString(NECESSARY_PERMISSION));
            return;
        } else {
            ToastConfig.setPackageName(context.getPackageName());
        }

        // A second init after success only re-registers the accelerometer listener, for example
        // after unregisterMiaodouAgent removed it. App key and managers stay as they were.
        if (sdkInitialized) {
            if (sensorManager == null || vibrator == null) {
                return;
            }
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            return;
        }
        // The application context is kept rather than the caller's context, so an Activity passed
        // in is not held by these static fields.
        MiaodouKeyAgent.appContext = context.getApplicationContext();

        if (appContext != null) {
            bluetoothManager = MDBluetoothManager.getInstance(appContext);
        }

        MiaodouKeyAgent.appKey = appKey;
        // Null or empty both fall back to the manifest value, which may itself be null.
        if (MiaodouKeyAgent.appKey == null || "".equals(MiaodouKeyAgent.appKey)) {
            MiaodouKeyAgent.appKey = readAppKey(context);
        }

        //Background thread to sync offline open records
        new Thread(syncRecordsRunnable).start();
        // Must follow the appContext assignment above because recordFirstUse reads shared
        // preferences through it.
        recordFirstUse();

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Reports arrive at sensorListener at the UI delay rate. A device without an accelerometer
        // passes a null sensor here.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        openStartTime = 0;
        lastResponseTime = 0;
        // Set last, so open calls are accepted only once every step above has run.
        sdkInitialized = true;
    }

    /**
     * 是否控制h设备
     *
     * @param isCorH
     */
    @Deprecated
    public static void myDeviceIsCorH(boolean isCorH) {
        Log.e("MiaodouKeyAgent", "Deprecated!");
    }

    /**
     * Sets whether a disconnected GATT connection is only disconnected instead of closed and recreated.
     *
     * @param notReCreateGatt
     */
    public static void setNotReCreateGatt(boolean notReCreateGatt) {
        // The value set here also decides, in disconnected and onError, whether the manager's
        // disconnect or close is used.
        BluetoothConfig.setNotReCreateGatt(notReCreateGatt);
    }

    /**
     * disable sdk toasts
     */
    public static void disableToast() {
        // ToastConfig.enabled is a shared static switch; enableToast sets it back.
        ToastConfig.enabled = false;
    }

    public static void enableToast() {
        ToastConfig.enabled = true;
    }

    /**
     * register the bluetooth listener, asking the user to enable bluetooth if it is off
     *
     * @param activity
     */

    public static void registerBluetooth(Activity activity) {
        // Does nothing until init has created bluetoothManager, and does nothing again once
        // registered. The enable request uses request code 1028, and its answer goes to the
        // activity's onActivityResult. Registration goes on without waiting for that answer.
        LogUtil.debug("MiaodouKeyAgent", "Reg bt begin");
        if (bluetoothManager == null || bluetoothRegistered) return;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, 1028);
        }
        bluetoothManager.init();
        bluetoothManager.registerReceiver();
        bluetoothManager.setBluetoothListener(bluetoothListener);
        // Stops any scan left running so a fresh registration starts idle.
        bluetoothManager.stopScan();
        bluetoothRegistered = true;
    }

    private static boolean isScanTimeout(){
        // Cached keys count as fresh for 10 seconds: a key stored at time t is returned directly
        // at t+9 s, and a new scan starts at t+11 s.
        return System.currentTimeMillis() - scanStartTime > 10*1000;
    }

    private static void showBusyTip(){
        LogUtil.error("MiaodouKeyAgent", "当前正在开门,请稍候...");
    }

    protected static MDVirtualKey mPreScanKey;
    /**
     *  scan devices
     */
    public static void scanDevices() {
        // Checks run in a fixed order: a pending pre-scan, a busy open, a fresh cached key, a scan
        // already running. Results come back through bluetoothListener.discovery or not_discovery.
        LogUtil.debug("MiaodouKeyAgent", "Scan Device");
        // A pending pre-scan is turned into the visible scan. The listener is told a scan is
        // running, and no new scan is started.
        if (preScanning) {
            preScanning = false;
            if (actionListener != null){
                actionListener.scaningDevices();
            }
            return;
        }

        if(opening){
            showBusyTip();
            return;
        }
        // A key found by the pre-scan in the last 10 seconds is handed out at once, with no new
        // radio scan.
        if(mPreScanKey != null && !isScanTimeout()) {
            LogUtil.debug("MiaodouKeyAgent", "Already got a key!");
            if (actionListener != null) {
                actionListener.findAvaliableKey(mPreScanKey);
            }
            return;
        }

        if (scanning) return;

        scanning = true;
        // findingKey makes discovery pass the found key to findAvaliableKey instead of opening
        // with it.
        findingKey = true;
        mPreScanKey = null;

        LogUtil.debug("MiaodouKeyAgent", "Scan device begin");
        bluetoothManager.startScan();

        if (actionListener != null) {
            actionListener.scaningDevices();
        }
    }

    /**
     * A null manager or a failing unregister throws inside the try and is ignored, so
     * unregisterMiaodouAgent always goes on to the sensor and release steps.
     */
    private static void resetBluetooth() {
        try {
            bluetoothManager.stopScan();
            bluetoothManager.unregisterReceiver();
            bluetoothRegistered = false;
        } catch (Exception e) {
        }
    }

    public static void setMDActionListener(MDActionListener listener) {
        actionListener = listener;
    }

    public static void setNeedSensor(Boolean needSensor) {
        MiaodouKeyAgent.needSensor = needSensor;
    }


    /**
     * 解注册
     */
    public static synchronized void unregisterMiaodouAgent() {
        // sdkInitialized stays true, so a later init only re-registers the sensor. Because
        // resetBluetooth clears bluetoothRegistered, registerBluetooth can attach again.
        actionListener = null;
        needSensor = false;
        resetBluetooth();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        }
        if (bluetoothManager != null) {
            bluetoothManager.release();
        }
    }

    /**
     * 构造钥匙
     */
    public static synchronized MDVirtualKey makeVirtualKey(Context context, String userId,
                                                           String name, String community, String keyString) {
        // Splits keyString on "&#". Field 0 is id, 1 is time, 2 is server_ssid, 3 and 4 are
        // server_id and dataPassword, 5 is address and 6 is pid. An empty string, or fewer than 7
        // fields, returns a key holding only userId, name and community, or nothing at all.
        MDVirtualKey key = new MDVirtualKey();
        if (!JsonUtils.isNotEmpty(keyString)) {
            return key;
        }
        String[] array = keyString.split("&#");
        key.userId = userId;
        key.name = name;
        key.community = community;
        if(array.length >= 7) {
            try {
                key.id = array[0];
                key.address = array[5];
                key.server_ssid = array[2];
                // Both fields go through NativeCryptUtil.c with MDVirtualKey.getDBKey(key.id), so
                // key.id must already be set above.
                key.server_id = NativeCryptUtil.c(MDVirtualKey.getDBKey(key.id), array[3]);
                key.dataPassword = NativeCryptUtil.c(MDVirtualKey.getDBKey(key.id), array[4]);
                key.time = array[1];
                // The key needs the agent's appKey and the host package name here, so
                // makeVirtualKey gives a complete key only after init has loaded the app key.
                key.id2 = key.getID2();
                key.appKey = MiaodouKeyAgent.appKey;
                key.appPackage = context.getPackageName();
                key.pid = array[6];

                fillKeyType(key);

                LogUtil.log("MiaodouKeyAgent", "key id: " + key.pid + " type: " + key.type);

                // Today is built as year*10000 + month*100 + day and compared numerically with
                // key.time. An eight-digit time in the same form therefore marks the key invalid
                // from the following day. A non-numeric time throws, the catch below swallows it,
                // and invalid stays unchanged.
                int date = Calendar.getInstance().get(Calendar.YEAR) * 10000 + (Calendar.getInstance().get(Calendar.MONTH) + 1) * 100 + Calendar.getInstance().get(Calendar.DATE);
                if (key.time != null && date > Integer.valueOf(key.time)) {
                    key.invalid = true;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return key;
    }

    /**
     * Every branch assigns type, so any type the key already carried is overwritten and only 3 or
     * 4 can result. Examples: "blzxc01" gives 4, "BLZX01" gives 3, "MDA1" gives 3, "MDB1" gives 4,
     * "XYZ" or empty gives 3. BLZX is tested before MD, so "MDBLZX9" takes the BLZX branch and
     * gets 3.
     */
    private static void fillKeyType(MDVirtualKey key) {
        if (key.pid == null || key.pid.length() == 0) {
            key.type = 3;
        } else {
            if (key.pid.trim().toUpperCase().contains(blzxTag) || key.pid.trim().toUpperCase().contains(mdTag)) {
                if (key.pid.trim().toUpperCase().contains(blzxTag)) {
                    if (key.pid.trim().toUpperCase().contains("BLZXC") || key.pid.trim().toUpperCase().contains("BLZXH")) {
                        key.type = 4;
                    } else {
                        key.type = 3;
                    }
                } else if (key.pid.trim().toUpperCase().contains(mdTag)) {
                    if (key.pid.trim().toUpperCase().contains("MDA")) {
                        key.type = 3;
                    } else {
                        key.type = 4;
                    }
                }
            } else {
                key.type = 3;
            }

        }
    }

    /**
     * 同步开门
     */
    public static synchronized void openDoor(Context context, String userId, String name, String community, String keyString) {
        // Builds the key from the packed string, then either starts the single-key openDoor or
        // reports 1008/-2018 when makeVirtualKey marked the key invalid.
        if (!sdkInitialized) {
            Log.e("MiaodouKeyAgent", "ERROR:Is sdk initialized?");
            return;
        }
        if(opening) {
            showBusyTip();
            return;
        }

        MDVirtualKey key = makeVirtualKey(context, userId, name, community, keyString);
        LogUtil.debug("MiaodouKeyAgent", " synchronized open door begin");
        if (!key.invalid) {
            openDoor(key);
        } else {
            onError(1008, -2018, key);
        }
    }

    /**
     * 开门
     * @param key
     * @param needSurprise
     */
    public static void openDoor(final MDVirtualKey key, boolean needSurprise) {
        if (!sdkInitialized) {
            Log.e("MiaodouKeyAgent", "ERROR:Is sdk initialized?");
            return;
        }
        if(opening) {
            showBusyTip();
            return;
        }
        openDoor(key);
        MiaodouKeyAgent.needSurprise = needSurprise;
    }

    public static void setNeedSurprise(boolean needSurprise) {
        MiaodouKeyAgent.needSurprise = needSurprise;
    }

    /**
     * 开门
     */
    protected static  MDVirtualKey mKey;
    /**
     * Checks happen in this order: null key (-3005), not initialized, busy, missing app key
     * (-1000), MDNativeKeyUtil.a (-2018), no adapter (-2019), adapter off (-2002), empty address
     * (-2001). Only when all pass are the watchdog and open flow started.
     */
    public static void openDoor(final MDVirtualKey mKey) {
        if(mKey == null){
            onError(1008, -3005, null);
            return;
        }
        if (!sdkInitialized) {
            Log.e("MiaodouKeyAgent", "ERROR:Is sdk initialized?");
            return;
        }
        if(opening) {
            showBusyTip();
            return;
        }

        LogUtil.debug("MiaodouKeyAgent", "Open door");
        preScanning = false;
        fillKeyType(mKey);
        // Stored before the app-key check, so error listeners below receive this key.
        MiaodouKeyAgent.mKey = mKey;

        LogUtil.log("MiaodouKeyAgent", "Opendoor begin,key id: " + MiaodouKeyAgent.mKey.pid + " type: " + MiaodouKeyAgent.mKey.type);

        if (TextUtils.isEmpty(MiaodouKeyAgent.appKey)) {
            LogUtil.error("MiaodouKeyAgent", "APP_KEY can not be empty");
            onError(1008, -1000, mKey);
            return;
        }

        // A true result ends the attempt with -2018 before any Bluetooth check.
        boolean isTimeout = MDNativeKeyUtil.a(mKey);
        if (!isTimeout) {
            if (!checkBluetoothExist()) {
                onError(1008, -2019, null);
                return;
            }

            if (checkBluetoothEnable()) {
                if (!TextUtils.isEmpty(mKey.address)) {
                    // A fresh attempt gets its own single retry, and the 8-second watchdog is
                    // armed before the open flow is posted.
                    retried = false;
                    startTimeout();
                    startOpenFlow(mKey, true);
                } else {
                    LogUtil.error("MiaodouKeyAgent", "target device's mac address is empty");
                    onError(1008, -2001, mKey);
                }
            } else {
                LogUtil.error("MiaodouKeyAgent", "device's bluetooth not open");
                onError(1008, -2002, mKey);
            }

        } else {
            onError(1008, -2018, mKey);
        }
    }

    /**
     * Removing first keeps at most one watchdog pending, so a new attempt restarts the full 8
     * seconds.
     */
    private static void startTimeout(){
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.postDelayed(timeoutRunnable, connectTimeout);
    }

    /**
     * Marks the agent busy and posts openDoorRunnable once. With waitForLastResponse, attempts
     * stay 5 seconds apart from the last reply or error. A reply 1.2 s ago gives a delay of 3800
     * ms, and one 6 s ago gives an immediate post. Without it, the post waits 100 ms.
     */
    private static void startOpenFlow(final MDVirtualKey mKey, boolean waitForLastResponse) {
        LogUtil.debug("MiaodouKeyAgent", "OpenDoorFlowBegin begin");
        opening = true;
        fillKeyType(mKey);
        MiaodouKeyAgent.mKey = mKey;

        // Drops any still-queued run, so two quick calls produce one connect.
        if (openDoorRunnable != null) {
            openHandler.removeCallbacks(openDoorRunnable);
        }

        if (waitForLastResponse){//等待上一次操作完成
            long interval = System.currentTimeMillis() - lastResponseTime;
            if (interval < 5000) {
                openHandler.postDelayed(openDoorRunnable, 5000 - interval);
            } else {
                openHandler.post(openDoorRunnable);
            }

        }else {
            openHandler.postDelayed(openDoorRunnable, 100);
        }
    }

    /**
     * Runs on openHandler's looper and picks a connection type from mKey.type. If isBluetoothReady
     * is false nothing starts, and only the watchdog, if armed, ends the attempt with -2020. An
     * empty address falls back to scanForKey, and discovery later re-enters startOpenFlow with the
     * found key.
     */
    private static Runnable openDoorRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.debug("MiaodouKeyAgent", "openDoorRunnable");
            switch (mKey.type) {
                case 0:
                case 3:
                    if (bluetoothManager.isBluetoothReady()) {
                        if (JsonUtils.isNotEmpty(mKey.address)) {
                            LogUtil.debug("MiaodouKeyAgent", "Connect cj begin");
                            MDKeyProtocol.getInstance().buildRequest(mKey, overTimeFlag, currentTime);
                            openStartTime = System.currentTimeMillis();
                            connectCjDevice();
                        } else {
                            bluetoothManager.scanForKey(mKey);
                        }
                    }
                    break;
                case 4:
                case 6:
                    if (bluetoothManager.isBluetoothReady()) {
                        if (JsonUtils.isNotEmpty(mKey.address)) {
                            // The time lookup starts alongside the connect. By the time
                            // write_desdone sends data, overTimeFlag holds "001000" after an HTTP
                            // 200 reply, or "000000" after a failure or the 500 ms timer.
                            reScheduleTimer();
                            getCurrentTime();
                            LogUtil.debug("MiaodouKeyAgent", "Connect nrf begin");
                            openStartTime = System.currentTimeMillis();
                            connectNrfDevice();
                        } else {
                            bluetoothManager.scanForKey(mKey);
                        }
                    }
                    break;
                case 5:
                    if (bluetoothManager.isBluetoothReady()) {
                        if (JsonUtils.isNotEmpty(mKey.address)) {
                            LogUtil.debug("MiaodouKeyAgent", "Connect csr begin");
                            openStartTime = System.currentTimeMillis();
                            connectCsrDevice();
                        } else {
                            bluetoothManager.scanForKey(mKey);
                        }
                    }
                    break;
                default:
                    // Unknown types only clear openStartTime. No connect starts, and opening stays
                    // set until an error or the watchdog clears it.
                    openStartTime = 0;
                    break;
            }
        }
    };

    /**
     * Fires connectTimeout ms after startTimeout unless read_message or onError removed it first.
     * It cancels and closes the link, then reports -2020, which clears opening through onError.
     */
    private static Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.debug("MiaodouKeyAgent", "sdk open door time out");
            bluetoothManager.cancelConnect();
            bluetoothManager.closeConnection();
            scanning = false;
            onError(1008, -2020, mKey);
        }
    };

    /**
     * An IOException goes straight to onError with -2004, not through not_connected, so this path
     * gets no automatic retry.
     */
    private static void connectCjDevice() {
        String mac = formatMac(mKey.address);
        try {
            LogUtil.debug("MiaodouKeyAgent", "connect cj + " + mac);
            bluetoothManager.connectClassic(mac, mKey);
        } catch (IOException e) {
            LogUtil.log("MiaodouKeyAgent", e.toString());
            onError(1008, -2004, mKey);
        }
    }

    /**
     * Three outcomes: with a formatted MAC and BLE support it connects; with BLE support but no
     * MAC it reports -2001; without BLE support it reports -2002.
     */
    private static void connectNrfDevice() {
        String mac = formatMac(mKey.address);
        if (JsonUtils.isNotEmpty(mac) && mBLE_Supported) {
            bluetoothManager.connectNrf(mac);
        } else if (mBLE_Supported) {
            onError(1008, -2001, mKey);
        } else {
            onError(1008, -2002, mKey);
        }
    }

    private static void connectCsrDevice() {
        String mac = formatMac(mKey.address);
        if (JsonUtils.isNotEmpty(mac) && mBLE_Supported) {
            bluetoothManager.connectCsr(mac);
        } else if (mBLE_Supported) {
            // This path passes a null key to onError, so listeners get no key for CSR failures.
            onError(1008, -2001, null);
        } else {
            onError(1008, -2002, null);
        }
    }

    /**
     * Turns 12 hex digits into colon form, for example "A1B2C3D4E5F6" into "A1:B2:C3:D4:E5:F6".
     * Characters past the twelfth are dropped. Returns null for text shorter than 12 or for an
     * address that already contains a colon.
     */
    private static String formatMac(String address) {
        StringBuilder sb = new StringBuilder();
        if (JsonUtils.isNotEmpty(address) && address.length() >= 12 && address.indexOf(":") == -1) {
            return sb.append(address.substring(0, 2)).append(":").append(address.substring(2, 4))
                    .append(":").append(address.substring(4, 6)).append(":")
                    .append(address.substring(6, 8)).append(":").append(address.substring(8, 10))
                    .append(":").append(address.substring(10, 12)).toString();
        } else {
            return null;
        }
    }

    protected void playTips() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(appContext.getApplicationContext(), notification);
        ringtone.play();
    }

    /**
     * Receives every scan, connect, write and read event from bluetoothManager once
     * registerBluetooth has attached it. All open-state changes after the connect request happen
     * in these callbacks.
     */
    private static BluetoothListener bluetoothListener = new BluetoothListener() {
        @Override
        public void discovery(Object obj) {
            // Anything other than an MDVirtualKey ends the scan with -2009, reported only when a
            // listener is set.
            if (!(obj instanceof MDVirtualKey)) {
                LogUtil.error("MiaodouKeyAgent", "Discovery is not a instance of MDVirtualKey");
                if (actionListener != null) {
                    onError(1008, -2009, null);
                }
                scanning = false;
                findingKey = false;
                return;
            }

            final MDVirtualKey key = (MDVirtualKey) obj;
            // Branches take priority in this order: a pre-scan caches the key and stamps
            // scanStartTime, a scanDevices search reports the key, shake mode opens only keys
            // allowed to open without a password, and otherwise the key opens directly. The direct
            // branch arms no new watchdog.
            if (preScanning) {
                mPreScanKey = key;
                scanning = false;
                preScanning = false;
                scanStartTime = System.currentTimeMillis();
            } else if (findingKey) {
                if (actionListener != null) {
                    actionListener.findAvaliableKey(key);
                }
                findingKey = false;
            } else if (shakeMode) {
                // A key that ByteUtil.isAuthorizeInvalid rejects, or one without openNoPassword,
                // ends shake mode with -3002.
                if(ByteUtil.isAuthorizeInvalid(key)){
                    scanning = false;
                    onError(1008, -3002, key);
                } else if (key.openNoPassword) {
                    LogUtil.debug("MiaodouKeyAgent", "Shake shake discoveryed");
                    retried = false;
                    startTimeout();
                    startOpenFlow(key, true);
                } else {
                    scanning = false;
                    onError(1008, -3002, key);
                }
            } else {
                LogUtil.debug("MiaodouKeyAgent", "on discovery and connect item");
                retried = false;
                startOpenFlow(key, true);
            }
        }

        @Override
        public void not_discovery() {
            if (findingKey) {
                onError(1009, -2009, null);
                findingKey = false;
            } else if (actionListener != null && !preScanning) {
                if(scanning) {
                    onError(1009, -2009, null);
                } else {
                    onError(1008, -2003, null);
                }
            } else if (!preScanning) {
                Log.e("MiaodouKeyAgent", "Error: Is listener inited?");
            }

            bluetoothManager.stopScan();
            scanning = false;
            preScanning = false;
        }

        @Override
        public void connected() {
            preScanning = false;
            if (mKey == null || (mKey.type != 4 && mKey.type != 6)) {
                JsonUtils.sleep(BluetoothConfig.getWriteDelay());
                LogUtil.debug("MiaodouKeyAgent", "Device connected and write begin");
                sendData();
            } else {
                bluetoothManager.enableNotification();
                LogUtil.debug("MiaodouKeyAgent", "Device connected and write begin");
            }
        }

        @Override
        public void write_message(byte[] bytes) {

        }

        @Override
        public void write_desdone() {
            Log.i("MiaodouKeyAgent", "BLE write des done");
            sendData();
        }

        // Any reply, even a null one, cancels the watchdog first. Non-null data updates
        // lastResponseTime and goes to onDataReceived; the log shows at most 160 hex characters.
        @Override
        public void read_message(byte[] bytes, int len) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            if (bytes == null) {
                LogUtil.error("MiaodouKeyAgent", "Data read error");
            } else {
                String resbytes = JsonUtils.toHexString(bytes);
                LogUtil.debug("MiaodouKeyAgent", "Read message back" + (resbytes.length() > 160 ? resbytes.substring(0, 160) : resbytes));
                lastResponseTime = System.currentTimeMillis();
                onDataReceived(bytes, len);
            }
        }

        // Retries once for -2004 or -2015. Any other code, or a second failure, reports the error
        // and stops scanning. In the retry, opening is cleared so startOpenFlow can set it again.
        // -2004 reconnects after 100 ms, while -2015 waits the full 5 seconds because
        // lastResponseTime was just set to now. The retry runs under the watchdog armed for the
        // first attempt.
        @Override
        public void not_connected(int code) {
            LogUtil.error("MiaodouKeyAgent", "Connect or write error,code:" + code + " had retry " + retried);
            if (retried || ((code != -2004) && (code != -2015))) {
                if (!preScanning) {
                    onError(1008, code, mKey);
                }
                bluetoothManager.stopScan();
                scanning = false;
                preScanning = false;
            } else {
                retried = true;
                scanning = false;
                preScanning = false;
                opening = false;
                lastResponseTime = System.currentTimeMillis();
                LogUtil.debug("MiaodouKeyAgent", "Retry connect!");
                if (code == -2004) {
                    startOpenFlow(mKey, false);
                } else {
                    startOpenFlow(mKey, true);
                }
            }
        }

        // A partial buffer while opening reports -2007. The buffer is then discarded, and the link
        // is disconnected or closed according to BluetoothConfig.isNotReCreateGatt.
        @Override
        public void disconnected() {
            if (opening && receiveBuffer != null) {
                onError(1008, -2007, mKey);
            }
            receiveBuffer = null;
            if (BluetoothConfig.isNotReCreateGatt()) {
                bluetoothManager.disconnect();
            } else {
                bluetoothManager.close();
            }
            scanning = false;
            if (actionListener != null) {
                actionListener.onDisconnect();
            }
        }
    };

    private static SensorEventListener sensorListener = new SensorEventListener() {

        // Fires when any axis passes sensorThreshold; readings of (3.0, 17.2, 9.1) trigger on the
        // second axis. A busy agent or a missing app key stops it before sensorHandler is
        // signalled.
        @Override
        public void onSensorChanged(SensorEvent event) {
            int type = event.sensor.getType();
            float[] values = event.values;

            if (type == Sensor.TYPE_ACCELEROMETER && (Math.abs(values[0]) > sensorThreshold || Math
                    .abs(values[1]) > sensorThreshold || Math.abs(values[2]) > sensorThreshold)) {
                if (opening) {
                    showBusyTip();
                    return;
                }
                if (TextUtils.isEmpty(appKey)) {
                    LogUtil.error("MiaodouKeyAgent", "APP_KEY can not be empty");
                    onError(1008, -1000, mKey);
                    return;
                }
                MiaodouKeyAgent.sensorHandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private static Handler sensorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Returns the time stamp put into requests: the local clock set by getCurrentTime, or the HTTP
     * Date header once fetchNetworkTime succeeds.
     */
    public static long get_CurrentTime() {
        return currentTime;
    }

    public static String get_isOverTime() {
        return overTimeFlag;
    }

    /**
     * "000000" is the value used whenever no network time was obtained; fetchNetworkTime sets
     * "001000" on an HTTP 200 reply.
     */
    private static String overTimeFlag = "000000";
    private static long currentTime = 0L;

    /**
     * A pre-scan silences every error, and -2006 is only logged. Code 10 leaves opening and the
     * watchdog untouched. Other codes clear both so a new attempt can start. The failure record,
     * result 0, is saved only when a listener is set.
     */
    private static void onError(int errorType, int code, MDVirtualKey key) {//10是正在开门
        Log.e("MiaodouKeyAgent", "onErrorAdapter " + code);
        if (preScanning) {
            return;
        } else if (code == -2006) {
            LogUtil.debug("MiaodouKeyAgent", "DEVICE_DISCONNECT");
            return;
        }

        lastResponseTime = System.currentTimeMillis();
        if (code != 10) {
            opening = false;
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }

        if (actionListener != null) {
            actionListener.onError(errorType, code);
            // Both listener overloads are called for every reported error, the second one with the
            // key, which may be null.
            actionListener.onError(errorType, code, key);
            saveOpenDetail(0, 0L, code);
        }
        // When GATT is recreated, which is the default here, an error also disconnects so the next
        // attempt starts from a fresh link.
        if (!BluetoothConfig.isNotReCreateGatt() && bluetoothManager != null) {
            bluetoothManager.disconnect();
        }
    }

    public static void setDebugMode(int mode) {
        LogUtil.setMode(mode);
    }

    /**
     * Types 0 and 3 collect chunks until the buffer exceeds 8 bytes and its last 4 bytes, read as
     * text, equal "95B4". The first 4 and last 4 bytes are then dropped before parsing, so a
     * 20-byte buffer keeps bytes 4 to 15. Types 4, 5 and 6 append through FrameEncoder and decide
     * on the code of the chunk just received.
     */
    private static void onDataReceived(byte[] data, int length) {
        if (null == mKey) return;

        switch (mKey.type) {
            case 0:
            case 3:
                byte[] chunk = ByteUtil.subBytes(data, 0, length);
                if (chunk != null) {
                    receiveBuffer = ByteUtil.concat(receiveBuffer, chunk);
                }
                if (receiveBuffer != null && receiveBuffer.length > 8) {
                    String tail = new String(ByteUtil.subBytes(receiveBuffer, receiveBuffer.length - 4, 4));
                    // Until the terminator arrives, each chunk just extends receiveBuffer, and the
                    // watchdog was already cancelled in read_message.
                    if (JsonUtils.isNotEmpty(tail) && tail.equals("95B4")) {
                        receiveBuffer = ByteUtil.subBytes(receiveBuffer, 4, receiveBuffer.length - 8);
                        parseResponse();
                    }
                }
                break;
            case 4:
            case 5:
            case 6:
                receiveBuffer = FrameEncoder.appendPayload(receiveBuffer, data);
                LogUtil.debug("MiaodouKeyAgent", "Final parsing resbytes " + JsonUtils.toHexString(receiveBuffer));
                if (receiveBuffer == null) {
                    onError(1008, -2007, mKey);
                } else {
                    String code = FrameEncoder.extractCode(data);
                    LogUtil.debug("MiaodouKeyAgent", "Parsed tair" + code);
                    // Each chunk is judged on its own code, so any chunk whose code is not FF, 03
                    // or 00 ends the attempt with -2007.
                    if (JsonUtils.isNotEmpty(code) && (code.equals("FF") || code.equals("03") || code.equals("00"))) {
                        parseResponse();
                    } else {
                        LogUtil.debug("MiaodouKeyAgent", "Parsing failed");
                        onError(1008, -2007, mKey);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Registers a millisecond time stamp as the record key before building the record; if
     * RecordCache rejects it, nothing is stored. With a network, the JSON, wrapped in " [ ... ] ",
     * goes to OpenLogTask. Offline, it is written to a FileCache file named by the key for
     * syncOpenRecords to upload later.
     */
    private static void saveOpenDetail(int result, long openTime, int code) {
        RecordCache recordCache = new RecordCache(appContext);
        String key = String.valueOf(System.currentTimeMillis());
        boolean success = recordCache.addRecord(key);
        if (!success) {
            LogUtil.debug("MiaodouKeyAgent", "Add Open door saved failed");
            return;
        }
        OpenDoorInfo openDoorInfo = OpenDoorInfo.createOpenDetailRecord(mKey, result, openTime, code);
        boolean networkAvailable = JsonUtils.isNetworkAvailable(appContext);
        if (networkAvailable) {
            LogUtil.debug("MiaodouKeyAgent", "Open door saved");
            String cache = new StringBuilder().append(" [ ").append(JsonUtils2.toJson(openDoorInfo))
                    .append(" ] ").toString();
            new OpenLogTask(appContext).start(new String[]{cache, key});
        } else {
            new FileCache(appContext, key).write(JsonUtils2.toJson(openDoorInfo));
        }
    }

    /**
     * Records the duration from connect start to last reply; a start at 1000 ms and a reply at
     * 3500 ms record 2500 ms. Gaps above 99999 ms, for example when openStartTime is still 0,
     * record 666666 instead. opening is cleared before onComplete so the listener can start
     * another open.
     */
    private static void onOpenComplete(boolean disconnect) {
        Log.i("MiaodouKeyAgent", "on complete");
        LogUtil.debug("MiaodouKeyAgent", "open door done, time spend: " + (lastResponseTime - openStartTime));
        if (lastResponseTime - openStartTime > 4000) {
            LogUtil.debug("MiaodouKeyAgent", "Take too much time");
        }
        if (lastResponseTime - openStartTime > 99999) {
            LogUtil.debug("MiaodouKeyAgent", "Time error, done at " + lastResponseTime + " begin at " + openStartTime);
            saveOpenDetail(1, 666666L, 0);
        } else {
            saveOpenDetail(1, lastResponseTime - openStartTime, 0);
        }
        opening = false;
        if (disconnect) {
            Log.i("MiaodouKeyAgent", "Try to disconnect");
            bluetoothManager.disconnect();
        }
        // parseResponse calls this only when actionListener is set, which keeps this call from
        // running without a listener.
        actionListener.onComplete(1008, mKey);
    }

    /**
     * MDKeyProtocol's status picks the outcome: "0" completes, "1" and any other text report code
     * 0, "2" reports -2003, and null or empty reports -2007. The buffer is cleared before
     * branching, so a later disconnect does not see it as a partial reply.
     */
    private static void parseResponse() {
        if ( null == mKey) {
            Log.e("MiaodouKeyAgent", "Null key error");
            onError(1008, -3005, mKey);
            scanning = false;
            return;
        }

        String status = MDKeyProtocol.getInstance().parseResponse(receiveBuffer, mKey);
        LogUtil.debug("MiaodouKeyAgent", "parsing status: " + status);
        receiveBuffer = null;
        if (JsonUtils.isNotEmpty(status)) {
            if (status.equals("0")) {
                if (null != actionListener) {
                    onOpenComplete(MDKeyProtocol.getInstance().needDisconnect());
                } else {
                    LogUtil.error("MiaodouKeyAgent", "Error! is listener inited?");
                }
            } else if (status.equals("1")) {
                onError(1008, 0, mKey);
            } else if (status.equals("2")) {
                onError(1008, -2003, mKey);
            } else {
                onError(1008, 0, mKey);
            }
        } else {
            onError(1008, -2007, mKey);
        }
        scanning = false;
    }

    /**
     * For types 0 and 3 this runs from connected, for 4 and 6 from write_desdone. A type without a
     * case sends nothing, and the watchdog ends the attempt.
     */
    private static void sendData() {
        if (mKey == null) {
            LogUtil.log("MiaodouKeyAgent", "Key error");
            return;
        }
        LogUtil.log("MiaodouKeyAgent", "！！！send begin " + (System.currentTimeMillis() - openStartTime));
        switch (mKey.type) {
            case 0:
            case 3:
                sendCjData();
                break;
            case 4:
            case 6:
                if (bBleResponseNeeded) {
                    sendNrfData();
                } else {
                    sendNoResponseData();
                }
                break;
            case 5:
                sendCsrData();
                break;
        }
    }

    /**
     * The whole request goes out in one framed classic write. An IOException is only logged, and
     * the watchdog later reports -2020.
     */
    private static void sendCjData() {
        byte[] openDoorCommand = MDKeyProtocol.getInstance().buildRequest(mKey, overTimeFlag, currentTime);
        if (openDoorCommand != null) {
            try {
                bluetoothManager.writeClassic(FrameEncoder.wrapBytes(openDoorCommand));
            } catch (IOException e) {
                LogUtil.log("MiaodouKeyAgent", e.toString());
            }
        }
    }

    /**
     * Splits the request into 16-byte blocks by integer division, so a 48-byte request gives
     * blocks 0, 1 and 2. The manager's queue is reset, filled and flushed, so all writes go
     * through it in order.
     */
    private static void sendNrfData() {
        byte[] request = MDKeyProtocol.getInstance().buildRequest(mKey, get_isOverTime(), get_CurrentTime());//send a key
        LogUtil.debug("MiaodouKeyAgent", "get_isOverTime(): " + get_isOverTime());
        LogUtil.debug("MiaodouKeyAgent", "request: " + MDKeyProtocol.toHexString(request));
        int count = request.length / 16;//NRF：1分包
        LogUtil.debug("MiaodouKeyAgent", "write data list size " + count);
        bluetoothManager.resetWriteQueue();
        for (int i = 0; i < count; i++) {
            bluetoothManager.enqueueWrite(FrameEncoder.getBlock(request, i));//NRF：1分包数据发送
        }
        bluetoothManager.flushWriteQueue();
    }

    /**
     * Blocks are written without acknowledgement, with BluetoothConfig's write delay between them
     * on the calling thread. A request of n blocks therefore holds that thread for n delays.
     */
    private static void sendNoResponseData() {
        byte[] request = MDKeyProtocol.getInstance().buildRequest(mKey, overTimeFlag, currentTime);
        int count = request.length / 16;

        LogUtil.debug("MiaodouKeyAgent", "write data without response, list size " + count);
        bluetoothManager.resetWriteQueue();

        for (int i = 0; i < count; i++) {
            bluetoothManager.writeNoResponse(FrameEncoder.getBlock(request, i));
            SystemClock.sleep(BluetoothConfig.getWriteDelay());
        }
        LogUtil.debug("MiaodouKeyAgent", "write data done");
    }

    /**
     * Same 16-byte split as the other BLE senders, with a fixed 10 ms pause after each CSR write.
     */
    private static void sendCsrData() {
        byte[] request = MDKeyProtocol.getInstance().buildRequest(mKey, overTimeFlag, currentTime);
        int count = request.length / 16;

        for (int i = 0; i < count; i++) {
            bluetoothManager.writeCsr(FrameEncoder.getBlock(request, i));// 每个包之间间隔10ms发送
            JsonUtils.sleep(10L);
        }
    }

    private static Timer timer = null;
    private static ResetTimeTask timerTask = null;
    /**
     * Cancels any earlier timer and task, then schedules one ResetTimeTask on a new daemon timer
     * thread 500 ms out. A daemon thread does not keep the process alive.
     */
    public static void reScheduleTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();  // 清除所有被取消的任务
            timer = null;
        }

        timer = new Timer("GETCURRENTTIME", true);// 不带参或参数为 false 的是非守护线程，参数为true为守护线程
        // 500ms 后若仍未取得网络时间，则使用本地时间标志
        timerTask = new ResetTimeTask();
        timer.schedule(timerTask, 500);// 定时器开始计时
    }

    /**
     * If the network time has not arrived within 500 ms, keeps the flag at "000000" and marks the
     * fetch done. fetchNetworkTime does not check timeFetched, so a late HTTP 200 can still switch
     * the flag to "001000" afterwards.
     */
    static class ResetTimeTask extends TimerTask {// 重置

        @Override
        public void run() {
            if (!timeFetched) {
                overTimeFlag = "000000";
                timeFetched = true;
            }
        }
    }

    /**
     * Resets the flag and takes the local clock first, so a request built before the background
     * fetch ends still has a time stamp.
     */
    public static void getCurrentTime() {
        timeFetched = false;
        overTimeFlag = "000000";
        currentTime = System.currentTimeMillis();
        new NetworkTimeThread().start();
    }

    private static class NetworkTimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            fetchNetworkTime();
        }
    }

    /**
     * Requests a fixed HTTPS page with a 300 ms connect timeout; no read timeout is set. On HTTP
     * 200 the Date header becomes currentTime. HttpURLConnection.getDate returns 0 when the header
     * is absent. Any exception keeps "000000", and the finally block always marks the fetch done.
     */
    private static void fetchNetworkTime() {
        int timeout = 300;
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://www.baidu.com/index.html");
            LogUtil.debug("MiaodouKeyAgent", "openConnection: ");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(timeout);
            conn.connect();
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                LogUtil.debug("MiaodouKeyAgent", "200 == conn.getResponseCode: ");
                currentTime = conn.getDate();
                overTimeFlag = "001000";
            }
        } catch (Exception e) {
            LogUtil.debug("MiaodouKeyAgent", "Exception: ");
            overTimeFlag = "000000";
            timeFetched = true;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (!timeFetched) {
                timeFetched = true;
            }
        }
    }

    /**
     * Returns false at the first permission not granted, so the log names only that one.
     */
    private static boolean checkPermissions(Context context) {
        for (String permission : NECESSARY_PERMISSION) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.e("MiaodouKeyAgent", "未取得权限: " + permission);
                return false;
            }
        }

        return true;
    }

    /**
     * 检测当前手机是否支持蓝牙功能
     *
     * @return true : 支持 ，false：不支持蓝牙功能
     */
    public static boolean checkBluetoothExist() {//SDK 检测手机对蓝牙的兼容情况
        // Only a null default adapter counts as no Bluetooth; BLE support is not tested here.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 检测当前手机蓝牙是否处于开启状态
     *
     * @return true：开启状态 ，false：关闭状态
     */
    public static boolean checkBluetoothEnable() {
        // False both without an adapter and with the adapter switched off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * sync open records in background thread
     */
    private static synchronized void syncOpenRecords() {
        int count = 0;
        RecordCache recordCache = new RecordCache(appContext);
        LogUtil.debug("MiaodouKeyAgent", "ids: " + recordCache.toQuotedKeys());
        for (String id : recordCache.getKeys()) {
            LogUtil.debug("MiaodouKeyAgent", "id is " + id);
            final FileCache fileCache = new FileCache(appContext, id);
            boolean exist = fileCache.exists();
            if (exist) {
                LogUtil.debug("MiaodouKeyAgent", "sync open door info, file exist: " + fileCache.exists());
                String result = " [ " + fileCache.read() + " ] ";
                count++;
                if (count < 100) {
                    new OpenLogTask(appContext).start(new String[]{result, id});
                }
            } else {
                recordCache.removeRecord(id);

                LogUtil.debug("MiaodouKeyAgent", "File " + id + "not exist");
            }
        }
    }

    /**
     * save first app usage info
     */
    private static void recordFirstUse() {
        SharedPreferences pref = appContext.getSharedPreferences("USED", Context.MODE_PRIVATE);
        boolean used = pref.getBoolean("USED", false);
        if (!used) {

            String cacheKey = String.valueOf(System.currentTimeMillis());
            final FirstUse firstUse = FirstUse.createFirstRecord(appContext, appKey);
            String firstUseData = JsonUtils2.toJson(firstUse);
            LogUtil.debug("MiaodouKeyAgent", firstUseData);
            new FirstUseTask(appContext).start(new String[]{firstUseData, cacheKey});

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("USED", true);
            editor.commit();
        }
    }

    /**
     * Looks up MIAODOU_APP_KEY in the application meta-data; returns null when the entry or the
     * meta-data bundle is absent.
     */
    private static String readAppKey(Context context) {
        return readMetaData(context, "MIAODOU_APP_KEY");
    }

    /**
     * A package that cannot be found reports -2008 and returns null. Meta-data with no such key
     * also gives null.
     */
    private static String readMetaData(Context context, String key) {
        String mKey = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo.metaData) {
                mKey = applicationInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            onError(1008, -2008, null);
            e.printStackTrace();
        }

        return mKey;
    }

    /**
     * Callback path that skips the listener flow and bluetoothManager. Early failures report -5000
     * for permissions, -1000 before init and 10 when busy. Results are moved to the activity's UI
     * thread, and a finishing activity gets no callback although the record is still saved. No
     * watchdog is armed here; opening stays set until BleManager2 calls back.
     */
    public static void openDoor(Activity activity, OpenDoorModel model, final OpenDoorCallback callback) {
        if (!checkPermissions(activity.getApplicationContext())) {
            Log.e("MiaodouKeyAgent", "蓝牙开门需要以下权限: \n" + Arrays.toString(NECESSARY_PERMISSION));
            callback.onFailure(-5000);
            return;
        }
        
        if (!sdkInitialized) {
            Log.e("MiaodouKeyAgent", "ERROR: SDK未初始化");
            callback.onFailure(-1000);
            return;
        }

        if (opening) {
            Log.e("MiaodouKeyAgent", "ERROR: 正在开门");
            callback.onFailure(10);
            return;
        }

        opening = true;
        openStartTime = System.currentTimeMillis();
        BleManager2.getInstance(appContext).openDoor(model, new OpenDoorCallback() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        opening = false;
                        lastResponseTime = System.currentTimeMillis();
                        onOpenDoorDone(model.getMac());

                        if (activity.isFinishing()) {
                            Log.e("MiaodouKeyAgent", "activity 已关闭");
                        } else {
                            callback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onFailure(final int errorCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        opening = false;
                        // Code 11 skips both the failure record and the callback; every other
                        // failure is recorded with result 0 before the callback runs.
                        if (errorCode == 11) {
                            Log.d("MiaodouKeyAgent", "用户终止，不通知回调。");
                        } else {
                            saveOpenRecord(0, 0L, errorCode, model.getMac());
                            if (activity.isFinishing()) {
                                Log.e("MiaodouKeyAgent", "activity 已关闭");
                            } else {
                                callback.onFailure(errorCode);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Same duration rule as onOpenComplete: gaps above 99999 ms are stored as 666666. The record
     * carries the MAC from the model instead of a key.
     */
    private static void onOpenDoorDone(String mac) {
        Log.i("MiaodouKeyAgent", "open door done, time spend: " + (lastResponseTime - openStartTime));
        if (lastResponseTime - openStartTime > 4000) {
            LogUtil.debug("MiaodouKeyAgent", "Take too much time");
        }
        if (lastResponseTime - openStartTime > 99999) {
            LogUtil.debug("MiaodouKeyAgent", "Time error, done at " + lastResponseTime + " begin at " + openStartTime);
            saveOpenRecord(1, 666666L, 0, mac);
        } else {
            saveOpenRecord(1, lastResponseTime - openStartTime, 0, mac);
        }
    }

    /**
     * Same storage rule as saveOpenDetail, but the record is built from appKey and the device MAC,
     * because this path has no MDVirtualKey.
     */
    private static void saveOpenRecord(int result, long openTime, int code, String mac) {
        RecordCache recordCache = new RecordCache(appContext);
        String key = String.valueOf(System.currentTimeMillis());
        boolean success = recordCache.addRecord(key);
        if (!success) {
            LogUtil.debug("MiaodouKeyAgent", "Add Open door saved failed");
            return;
        }
        OpenDoorInfo openDoorInfo = OpenDoorInfo.createOpenDetailRecord(result, openTime, code, appKey, mac);
        boolean networkAvailable = JsonUtils.isNetworkAvailable(appContext);
        if (networkAvailable) {
            LogUtil.debug("MiaodouKeyAgent", "Open door saved");
            String cache = new StringBuilder().append(" [ ").append(JsonUtils2.toJson(openDoorInfo)).append(" ] ").toString();
            new OpenLogTask(appContext).start(new String[]{cache, key});
        } else {
            new FileCache(appContext, key).write(JsonUtils2.toJson(openDoorInfo));
        }
    }

    /**
     * Passes appContext, which stays null until init gets past the permission check.
     */
    public static void abortOpenDoor() {
        BleManager2.getInstance(appContext).abort();
    }

    /**
     * An anonymous HashMap subclass filled in its instance initializer, mapping every code the
     * agent reports to a readable name and message.
     */
    private static Map<Integer, String> errorMessages = new HashMap<Integer, String>() {{
        put(1, "ERR_SUCCESS: 成功");
        put(0, "ERR_UNKNOWN: 未知错误");
        put(10, "ERR_OPENING: 正在开门，不能重复操作");
        put(11, "ERR_ABORT: 已取消");

        put(-1000, "ERR_APP_KEY_MISS: APP_ID 缺失");
        put(-2001, "ERR_DEVICE_ADDRESS_EMPTY: 设备 mac 地址为空");
        put(-2019, "ERR_NO_BLUETOOTH: 没有蓝牙设备");
        put(-2002, "ERR_BLUETOOTH_DISABLE: 蓝牙未开启");
        put(-2003, "ERR_DEVICE_INVALID: 设备失效");
        put(-2004, "ERR_DEVICE_CONNECT_FAIL: 与设备建立连接失败");
        put(-2005, "ERR_DEVICE_OPEN_FAIL: 开门失败");
        put(-2006, "ERR_DEVICE_DISCONNECT: 与设备断开连接");
        put(-2007, "ERR_DEVICE_PARSE_RESPONSE_FAIL: 解析数据失败");
        put(-2008, "ERR_APP_ID_MISMATCH: APP_KEY 与应用不匹配");
        put(-2009, "ERR_NO_AVAILABLE_DEVICES: 附近没有可用设备");
        put(-2010, "ERR_DEVICE_SCAN_TIMEOUT: 设备扫描超时");
        put(-2011, "ERR_DEVICE_CONNECT_TIMEOUT: 设备连接超时");
        put(-2012, "ERR_KEY_STRING_PARSE_FAIL: 钥匙信息解析失败");
        put(-2013, "ERR_SHAKE_KEY: 摇一摇钥匙参数信息有误");
        put(-2014, "ERR_OPEN_PARAMETER_WRONG: 开门参数中存在nil或空字符串");
        put(-2015, "ERR_BLE_SERVICE_FOUND_FAILURE: 蓝牙服务发现失败");
        put(-2016, "ERR_BLE_CHARACTER_FOUND_FAILURE: 蓝牙特征值发现失败");
        put(-2017, "ERR_BLE_UPDATE_VALUE_FAILURE: 获取蓝牙订阅值错误");
        put(-2027, "ERR_BLE_WRITEFAILED: 蓝牙写入失败");
        put(-2018, "ERR_KEY_TIMEOUT: 钥匙有效期失效");
        put(-2019, "ERR_PHONE_INVALID: 当前手机不支持BLE蓝牙");
        put(-2020, "ERR_DEVICE_CALLBACK_TIMEOUT: 错误设备回调超时");
        put(-2021, "ERR_OPEN_TIMEOUT: 开门超时");
        put(-3002, "ERR_AUTHORIZE_INVALID: 用户授权失效");
        put(-3004, "ERR_NO_NEW_KEY: 没有钥匙");
        put(-3005, "ERR_NO_USEFUL_KEY: 没有可用钥匙");
        put(-5000, "ERR_NO_PERMISSION: 没有相应权限");
    }};

    /**
     * Codes not in the map get the bare unknown-error text, which also ends the message for code
     * 0.
     */
    public static String getErrorMsg(int errorCode) {
        String message = errorMessages.get(errorCode);
        return message == null ? "未知错误" : message;
    }
}
