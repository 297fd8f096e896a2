package com.dalretec.miaodou.sdk.core.bluetooth;

/**
 * Events of MDBluetoothManager: a lock found (its MDVirtualKey) or none, connection, data and
 * errors (negative codes of MiaodouKeyAgent.getErrorMsg).
 */
public interface BluetoothListener {
    void discovery(Object obj);

    void not_discovery();

    void connected();

    void write_message(byte[] bytes);

    void write_desdone();

    void read_message(byte[] bytes, int len);

    void not_connected(int code);

    void disconnected();
}
