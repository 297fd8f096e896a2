// Partly a stand-in: the BLE (Nrf/Csr) lock connections report "service not found", as the locks' BLE profile is not known here; scanning and classic RFCOMM are real.
package com.dalretec.miaodou.sdk.core.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.common.util.LogUtil;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorPair;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth side of MiaodouKeyAgent. Scans (classic discovery) for the locks of
 * {@link MiaodouKeyAgent#keyList}, matching a found device by name (the key's server_ssid) or
 * address, and talks to classic locks over an RFCOMM (serial port) socket. Events go to the
 * {@link BluetoothListener} on the main thread. The BLE (Nrf/Csr) lock profiles are not known
 * here: those connections report -2015 (service not found).
 */
public class MDBluetoothManager {
    private static final String TAG = "MDBluetoothManager";
    /** The standard Serial Port Profile UUID of classic Bluetooth. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static MDBluetoothManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<byte[]> writeQueue = new ArrayList<>();
    private final Controller controller = new Controller();
    private BluetoothAdapter adapter;
    private BluetoothListener listener;
    private BluetoothSocket socket;
    private boolean receiverRegistered;
    private boolean found;
    private MDVirtualKey targetKey;

    private MDBluetoothManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one manager; a null context returns the existing one. */
    public static synchronized MDBluetoothManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new MDBluetoothManager(context);
        }
        return instance;
    }

    public void init() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        MiaodouKeyAgent.mBLE_Supported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                MDVirtualKey key = match(device);
                if (key != null && !found) {
                    found = true;
                    stopScan();
                    key.address = device.getAddress().replace(":", "");
                    if (listener != null) {
                        listener.discovery(key);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                if (!found && listener != null) {
                    listener.not_discovery();
                }
            }
        }
    };

    @SuppressWarnings("MissingPermission")
    private MDVirtualKey match(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        List<MDVirtualKey> keys = new ArrayList<>();
        if (targetKey != null) {
            keys.add(targetKey);
        }
        if (MiaodouKeyAgent.keyList != null) {
            keys.addAll(MiaodouKeyAgent.keyList);
        }
        String address = device.getAddress() == null ? "" : device.getAddress().replace(":", "");
        for (MDVirtualKey key : keys) {
            if (key == null) {
                continue;
            }
            boolean byName = key.server_ssid != null && key.server_ssid.equals(device.getName());
            boolean byAddress = key.address != null && key.address.replace(":", "").equalsIgnoreCase(address);
            if (byName || byAddress) {
                return key;
            }
        }
        return null;
    }

    public void registerReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    public void unregisterReceiver() {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    public void setBluetoothListener(BluetoothListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("MissingPermission")
    public void startScan() {
        found = false;
        if (adapter == null || !adapter.isEnabled() || !adapter.startDiscovery()) {
            if (listener != null) {
                listener.not_discovery();
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    public void stopScan() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    /** Scans for the lock of this key (used when the key carries no address). */
    public void scanForKey(MDVirtualKey key) {
        targetKey = key;
        startScan();
    }

    public boolean isBluetoothReady() {
        return adapter != null && adapter.isEnabled();
    }

    public void release() {
        unregisterReceiver();
        closeConnection();
        listener = null;
    }

    /**
     * Opens an RFCOMM connection to the lock at this mac (AA:BB:..) on a background thread; then
     * reports connected() and every chunk read, or not_connected(-2004) when it fails.
     */
    @SuppressWarnings("MissingPermission")
    public void connectClassic(String mac, MDVirtualKey key) throws IOException {
        if (adapter == null || mac == null) {
            throw new IOException("No bluetooth adapter or address");
        }
        closeConnection();
        final BluetoothDevice device = adapter.getRemoteDevice(mac);
        final BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        socket = newSocket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    newSocket.connect();
                } catch (IOException e) {
                    LogUtil.error(TAG, "connect failed: " + e);
                    try {
                        newSocket.close();
                    } catch (IOException closeError) {
                        LogUtil.debug(TAG, "close: " + closeError);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (socket == newSocket) {
                                socket = null;
                            }
                            if (listener != null) {
                                listener.not_connected(-2004);
                            }
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.connected();
                        }
                    }
                });
                readLoop(newSocket);
            }
        }, "MDBluetoothRead").start();
    }

    private void readLoop(BluetoothSocket readSocket) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = readSocket.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                final byte[] chunk = new byte[n];
                System.arraycopy(buffer, 0, chunk, 0, n);
                final int len = n;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.read_message(chunk, len);
                        }
                    }
                });
            }
        } catch (IOException e) {
            LogUtil.debug(TAG, "read ended: " + e);
        }
        if (readSocket == socket) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.disconnected();
                    }
                }
            });
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** BLE lock profiles are not known here: reports that the service was not found. */
    public void connectNrf(String mac) {
        reportNoBleService();
    }

    public void connectCsr(String mac) {
        reportNoBleService();
    }

    private void reportNoBleService() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.not_connected(-2015);
                }
            }
        });
    }

    /** Enables the BLE notifications of a lock; no BLE lock is connected here. */
    public void enableNotification() {
    }

    public void writeClassic(byte[] bytes) throws IOException {
        if (socket == null) {
            throw new IOException("Not connected");
        }
        socket.getOutputStream().write(bytes);
        socket.getOutputStream().flush();
        if (listener != null) {
            listener.write_message(bytes);
        }
    }

    public void resetWriteQueue() {
        writeQueue.clear();
    }

    public void enqueueWrite(byte[] block) {
        if (block != null) {
            writeQueue.add(block);
        }
    }

    /** Writes the queued blocks in order through the open connection. */
    public void flushWriteQueue() {
        for (byte[] block : writeQueue) {
            try {
                writeClassic(block);
            } catch (IOException e) {
                if (listener != null) {
                    listener.not_connected(-2027);
                }
                break;
            }
        }
        writeQueue.clear();
    }

    public void writeNoResponse(byte[] block) {
        try {
            writeClassic(block);
        } catch (IOException e) {
            if (listener != null) {
                listener.not_connected(-2027);
            }
        }
    }

    public void writeCsr(byte[] block) {
        writeNoResponse(block);
    }

    public void cancelConnect() {
        stopScan();
    }

    public void closeConnection() {
        BluetoothSocket old = socket;
        socket = null;
        if (old != null) {
            try {
                old.close();
            } catch (IOException e) {
                LogUtil.debug(TAG, "close: " + e);
            }
        }
    }

    public void disconnect() {
        closeConnection();
    }

    public void close() {
        closeConnection();
    }

    public Controller getController() {
        return controller;
    }

    /**
     * Opens the door of one queued request: connects to its device (a mac address).
     */
    public class Controller {
        public void openDoor(String device, OpenDoorPair pair) {
            pair.addStep();
            try {
                connectClassic(device, null);
            } catch (IOException e) {
                if (listener != null) {
                    listener.not_connected(-2004);
                }
            }
        }
    }
}
