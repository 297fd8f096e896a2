/*
 * Scans for BLE devices through BluetoothLeScanner on API 21 and above when one is available, and
 * through BluetoothAdapter.startLeScan otherwise, serving as the callback for both. startScan
 * starts the scan and posts a delayed task that calls stopScan when the timeout ends; stopScan
 * cancels that task, clears the scanning flag, stops the same kind of scan and notifies the
 * listener. Devices from either callback reach the listener with their raw scan record.
 */
package tw.pelrolio.android.dao.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;

import tw.pelrolio.android.dao.BleScanner;

public class BleScannerImpl extends ScanCallback implements BluetoothAdapter.LeScanCallback, BleScanner {

    private BluetoothAdapter adapter;
    private BluetoothLeScanner leScanner;

    private boolean scanning=false;

    /**
     * new Handler() binds to the constructing thread's Looper, so the constructor must run on a
     * thread that has one, and the timeout stop runs on that thread.
     */
    private Handler handler;

    private ScanListener callback;

    public BleScannerImpl(BluetoothAdapter adapter, ScanListener callback) {
        this.adapter = adapter;
        this.callback = callback;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            leScanner=this.adapter.getBluetoothLeScanner();
        }

        this.handler=new Handler();
    }

    @Override
    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    @Override
    public boolean enable() {
        return adapter.enable();
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    /**
     * 停止扫描任务
     */
    private Runnable stopTask =new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    @Override
    public synchronized boolean startScan(int timeout) {
        boolean result=false;
        if(scanning){
            result=false;
        }else{
            scanning=true;

            // Timeouts below 1, including 0 and negatives, become 1, so the delay is at least 1000
            // ms; a timeout of 10 gives 10 * 1000 = 10000 ms.
            if(timeout< 1){
                timeout=1;
            }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && (leScanner !=null)){
                ScanSettings.Builder builder=new ScanSettings.Builder();
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

                leScanner.startScan(null,builder.build(),this);

                result=true;
            }else{
                result=adapter.startLeScan(this);
            }

            if(result){
                handler.postDelayed(stopTask,timeout*1000);

                if(callback !=null){
                    callback.onScanStarted();
                }
            }
        }

        return result;
    }

    @Override
    public synchronized boolean stopScan() {
        // Removing the pending timeout keeps a manual stop from being followed by a second
        // stopScan and a second onScanStopped.
        if(handler !=null && stopTask != null){
            handler.removeCallbacks(stopTask);
        }

        scanning=false;

        // 与 startScan 使用同一种扫描方式来停止
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && leScanner != null){
            leScanner.stopScan(this);
        }else{
            adapter.stopLeScan(this);
        }

        if(callback != null){
            callback.onScanStopped();
        }

        // Returns true and calls onScanStopped even when no scan was running.
        return true;
    }


    @Override//旧版接口返回的扫描结果
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if(callback !=null && device !=null){
            callback.onDeviceFound(device,scanRecord);
        }
    }

    @Override//API 21 及以上接口返回的扫描结果
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        BluetoothDevice device=result.getDevice();

        // getScanRecord can return null, in which case the listener gets null instead of bytes.
        byte[] data=(result.getScanRecord()==null ? null :result.getScanRecord().getBytes());

        if(callback !=null && device !=null){
            callback.onDeviceFound(device,data);
        }
    }
}
