/*
 * Declares a BLE scanner that checks and enables Bluetooth and runs timed scans, plus a listener
 * told when scanning starts, when each device is found with its raw scan record, and when scanning
 * stops.
 */
package tw.pelrolio.android.dao;

import android.bluetooth.BluetoothDevice;

public interface BleScanner {
    /**
     * 蓝牙是否打开
     */
    boolean isEnabled();

    /**
     * 是否正在扫描
     */
    boolean isScanning();
    /**
     * 开启扫描，timeout 秒后自动停止
     */
    boolean startScan(int timeout);

    /**
     * 停止扫描
     */
    boolean stopScan();

    /**
     * 启动蓝牙设备
     */
    boolean enable();

    public static interface ScanListener {
        /**
         * 开始了扫描
         */
        public void onScanStarted();

        /**
         * 发现了蓝牙设备
         */
        public void onDeviceFound(BluetoothDevice device, byte[] scanRecord);

        /**
         * 停止了扫描
         */
        public void onScanStopped();
    }
}
