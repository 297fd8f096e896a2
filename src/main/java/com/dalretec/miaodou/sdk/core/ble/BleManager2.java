/*
 * Opens a door over Bluetooth LE by finding the device whose advertised name equals the request's
 * ssid, connecting to it and handing the GATT exchange to GattCallback. openDoor either reuses a
 * device cached from an earlier scan or starts a scan that gives up after 5 seconds; once a device
 * is found, a 10-second deadline covers the connection and exchange. The current model and
 * callback are the shared state of one request: GattCallback reads them, and reportFailure or
 * reset clears them, so each request ends in at most one callback result.
 */
package com.dalretec.miaodou.sdk.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.model.OpenDoorModel;
import com.dalretec.miaodou.sdk.core.opendoor.OpenDoorCallback;

import java.util.HashMap;
import java.util.Map;

public class BleManager2 {
    /**
     * Created lazily on first use; the context given on that first call is kept and contexts
     * passed later are ignored.
     */
    private static BleManager2 instance;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private Map<String, BluetoothDevice> scannedDevices = new HashMap<>();
    /**
     * Each Handler here is created without a Looper argument, so it binds to the looper of the
     * thread that constructs the manager, and its tasks run on that thread.
     */
    private Handler timeoutHandler = new Handler();
    /**
     * Deadline for the connect-and-exchange phase, armed by startTimeout; when it fires the
     * request fails with -2021 and the connection is torn down.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.log("BleManager", "sdk open door time out");
            reportFailure(-2021);
        }
    };


    public static BleManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new BleManager2(context);
        }
        return instance;
    }

    private BleManager2(Context context) {
        this.context = context;
        mainHandler = new Handler();
        initBluetooth();
    }

    /**
     * 初始化蓝牙。
     */
    private void initBluetooth() {
        LogUtil.log("BleManager", "initBluetooth");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * State of the request in progress: a non-null model is what lets scan results and GATT
     * callbacks act, and reset sets both fields back to null.
     */
    OpenDoorModel model;
    OpenDoorCallback callback;

    /**
     * 执行扫描本设备，连接并开门操作。
     */
    public void openDoor(OpenDoorModel model, OpenDoorCallback callback) {
        // When the adapter is off, the request fails with -2002 at once and neither model nor
        // callback is stored, so any request already running is left untouched.
        if (!bluetoothAdapter.isEnabled()) {
            Log.e("BleManager", "");
            callback.onFailure(-2002);
        } else {
            this.model = model;
            this.callback = callback;
            // Devices are cached by ssid, which is matched against the device name during
            // scanning, so a repeat request for the same door skips the scan.
            BluetoothDevice foundDevice = scannedDevices.get(this.model.getSsid());
            if (foundDevice == null) {
                Log.d("BleManager", "启动扫描设备");
                setScanning(true);
            } else {
                Log.d("BleManager", "设备已扫描过，直接连接。");
                // On this path the 10-second deadline starts immediately; on the scan path it
                // starts only once a match is found, so until then the 5-second stop task is the
                // only limit.
                startTimeout();
                scanHandler.removeCallbacks(stopScanTask);
                connect(foundDevice);
            }
        }
    }

    /**
     * 终止开门流程
     */
    public void abort() {
        reportFailure(11);
    }

    /**
     * Delivers the failure once: the callback is cleared before reset, so a later timeout or
     * disconnect finds it null and reports nothing.
     */
    void reportFailure(int error) {
        if (callback != null) {
            callback.onFailure(error);
            callback = null;
        }
        reset();
    }

    /**
     * Ends a request in any state by stopping the scan, cancelling the deadline and closing the
     * connection; clearing model first makes GattCallback ignore events raised by the disconnect.
     */
    final void reset() {
        callback = null;
        model = null;
        setScanning(false);
        timeoutHandler.removeCallbacks(timeoutTask);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * Removing the pending task first restarts the full 10 seconds, so only one deadline is ever
     * queued.
     */
    private void startTimeout() {
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutHandler.postDelayed(timeoutTask, 10000);
    }

    boolean scanning = false;
    Handler scanHandler = new Handler();
    /**
     * Scan window expiry: no matching device appeared within 5 seconds, so scanning stops and the
     * request fails with -2021.
     */
    Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            scanning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
            reportFailure(-2021);
        }
    };

    @SuppressWarnings("deprecation")
    private void setScanning(boolean enable) {
        if (enable) {
            scanHandler.postDelayed(stopScanTask, 5000);
            scanning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            scanHandler.removeCallbacks(stopScanTask);
            scanning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 蓝牙设备扫描的回调。每找到一个设备都会回调该函数。
     */
    final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            Log.d("BleManager", "" + bluetoothDevice.getName());
            // Devices are matched by name only; every advertisement is dropped while no request is
            // active.
            if (model == null || !model.getSsid().equals(bluetoothDevice.getName())) {
                return;
            }
            scannedDevices.put(model.getSsid(), bluetoothDevice);
            startTimeout();
            // 停止扫描
            scanHandler.removeCallbacks(stopScanTask);
            connect(bluetoothDevice);
            setScanning(false);
        }
    };

    Handler mainHandler;
    BluetoothGatt gatt;

    /**
     * autoConnect is false, so the system makes one direct attempt; the handle is kept so reset
     * can disconnect and close it.
     */
    private void connect(BluetoothDevice device) {
        Log.d("BleManager", "" + device.getName());
        gatt = device.connectGatt(context, false, gattCallback);
    }

    final BluetoothGattCallback gattCallback = new GattCallback(this);
}
