// Stand-in for FastBle's BleManager (com.clj.fastble): the Bluetooth device side, members the app calls.
package com.clj.fastble;

/**
 * Holds the app's BLE connections; here no device is ever connected, so releasing is a no-op.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
    }
}
