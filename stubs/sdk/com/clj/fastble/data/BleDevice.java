// Stand-in for FastBle's BleDevice (com.clj.fastble): a scanned Bluetooth device, members the app calls.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A scanned device with its signal strength.
 */
public class BleDevice {
    private final BluetoothDevice mDevice;
    private final int mRssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        mDevice = device;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    @SuppressWarnings("MissingPermission")
    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }
}
