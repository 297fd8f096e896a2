/*
 * Sends a hex string to a characteristic as a series of writes, each carrying at most 40 hex
 * characters (20 bytes), with 100 ms between writes on the manager's main handler. The position is
 * the owner's chunkIndex, which GattCallback resets before the first run, so one task walks the
 * whole string by reposting itself.
 */
package com.dalretec.miaodou.sdk.core.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.HexUtil;

class ChunkWriteTask implements Runnable {
    final GattCallback owner;
    final String data;
    final BluetoothGattCharacteristic characteristic;
    final BluetoothGatt gatt;
    final int chunkCount;

    ChunkWriteTask(GattCallback owner, String data, BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, int chunkCount) {
        this.owner = owner;
        this.data = data;
        this.characteristic = characteristic;
        this.gatt = gatt;
        this.chunkCount = chunkCount;
    }

    @Override
    public void run() {
        // Example: for 100 characters and chunkCount 3, the runs send characters 0–40, 40–80 and
        // 80–100.
        String chunk = data.substring(owner.chunkIndex * 40, Math.min((owner.chunkIndex + 1) * 40, data.length()));
        owner.chunkIndex += 1;
        byte[] chunkBytes = HexUtil.hexToBytes(chunk);
        characteristic.setValue(chunkBytes);
        gatt.writeCharacteristic(characteristic);
        Log.d("BleManager", "" + chunk);

        // The task reposts itself until all chunks are sent; the write's result is not checked
        // before moving on.
        if (owner.chunkIndex < chunkCount) {
            owner.manager.mainHandler.postDelayed(this, 100);
        }
    }
}
