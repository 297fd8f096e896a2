package com.dalretec.miaodou.sdk.core.bluetooth;

/**
 * Bluetooth settings of the SDK.
 */
public class BluetoothConfig {
    private static boolean notReCreateGatt = false;
    private static long writeDelay = 20L;

    /** When true, a finished GATT connection is only disconnected, not closed and recreated. */
    public static void setNotReCreateGatt(boolean value) {
        notReCreateGatt = value;
    }

    public static boolean isNotReCreateGatt() {
        return notReCreateGatt;
    }

    /** Pause in ms before and between writes, so the lock can keep up. */
    public static long getWriteDelay() {
        return writeDelay;
    }
}
