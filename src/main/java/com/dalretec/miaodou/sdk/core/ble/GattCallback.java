/*
 * Drives the GATT exchange that opens the door, reacting to connection and GATT events for the
 * manager's current request. The order is connect, discover services, enable notifications on the
 * notify characteristic, then, once the descriptor write completes, send the key content in chunks
 * to the write characteristic and wait for the device's notification. A notification equal to the
 * expected success value reports success; a different value, a missing service or characteristic,
 * or losing the connection reports a failure through the manager. Every handler first checks
 * isCurrentDevice, so events arriving after reset are ignored.
 */
package com.dalretec.miaodou.sdk.core.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.HexUtil;

import java.util.UUID;

class GattCallback extends BluetoothGattCallback {
    final BleManager2 manager;

    GattCallback(BleManager2 manager) {
        this.manager = manager;
    }

    /**
     * After reset, model is null and this returns false, which stops late events from reporting a
     * second result.
     */
    boolean isCurrentDevice(BluetoothGatt gatt) {
        boolean current = manager.model != null && manager.model.getSsid().equals(gatt.getDevice().getName());
        Log.d("BleManager", "isCurrentDevice: " + current);
        return current;
    }

    // 设备连接状态发生变化
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d("BleManager", "设备连接状态发生变化: " + newState);
        if (isCurrentDevice(gatt)) {
            // Any state other than connected, including a drop midway through the exchange, fails
            // the request with -2021.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                Log.d("BleManager", "");
                gatt.discoverServices();
            } else {
                Log.d("BleManager", "" + newState);
                manager.reportFailure(-2021);
            }
        }
    }

    // write 回调
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d("BleManager", "onDescriptorWrite");
        // The descriptor write's status is not checked; completion alone triggers sending the key.
        if (isCurrentDevice(gatt)) {
            // The service is looked up again here because this handler only receives the
            // descriptor, not the characteristic used earlier.
            BluetoothGattService service = gatt.getService(UUID.fromString(manager.model.getServiceUUID()));
            if (service == null) {
                Log.e("BleManager", "蓝牙设备不正确");
                manager.reportFailure(-2015);
            } else {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(manager.model.getWriteUUID()));
                if (characteristic == null) {
                    Log.e("BleManager", "蓝牙设备不正确");
                    manager.reportFailure(-2016);
                } else {
                    writeChunks(manager.model.getKey_content(), characteristic, gatt);
                }
            }
        }
    }

    /**
     * Read and advanced by ChunkWriteTask; it is shared between the two classes and set back to
     * zero before each send.
     */
    int chunkIndex = 0;

    private void writeChunks(String data, BluetoothGattCharacteristic characteristic, BluetoothGatt gatt) {
        // 分包，每包最多40个字符。
        int chunks = (int) Math.ceil(data.length() / 40f);
        chunkIndex = 0;
        Log.e("BleManager", "" + chunks + "");
        ChunkWriteTask task = new ChunkWriteTask(this, data, characteristic, gatt, chunks);
        manager.mainHandler.post(task);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.d("BleManager", "");
        if (isCurrentDevice(gatt)) {
            BluetoothGattService service = gatt.getService(UUID.fromString(manager.model.getServiceUUID()));
            if (service == null) {
                Log.e("BleManager", "蓝牙设备不正确");
                manager.reportFailure(-2015);
            } else {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(manager.model.getNotifyUUID()));
                if (characteristic == null) {
                    Log.e("BleManager", "蓝牙设备不正确");
                    manager.reportFailure(-2016);
                } else {
                    // Enabling notification locally is not enough on its own; writing
                    // ENABLE_NOTIFICATION_VALUE to the descriptor asks the device to send
                    // notifications, and the completion of that write triggers onDescriptorWrite.
                    gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    manager.gatt.writeDescriptor(descriptor);
                    Log.d("BleManager", "Notification Descriptor: " + descriptor.getUuid());
                }
            }
        }
    }

    // 开门结果返回
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Both the received hex and the expected value are uppercased, so the comparison ignores
        // letter case; any other value, including a partial one, counts as failure.
        String result = HexUtil.bytesToHex(characteristic.getValue()).toUpperCase();
        Log.d("BleManager", "" + result);
        if (isCurrentDevice(gatt)) {
            if (result.equals(manager.model.getCallback_success().toUpperCase())) {
                Log.d("BleManager", "");
                // The callback is invoked before reset, because reset clears it.
                manager.callback.onSuccess();
                manager.reset();
            } else {
                Log.d("BleManager", "开门失败，设备返回数据不正确。");
                manager.reportFailure(-2007);
            }
        }
    }

}
