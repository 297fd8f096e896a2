package com.dalretec.miaodou.sdk.core.model;

/**
 * What BleManager2 needs to open one BLE lock: its advertised name (ssid) and mac, the GATT
 * service, write and notify characteristics, the key to write (hex) and the reply that means
 * success (hex).
 */
public class OpenDoorModel {
    private String ssid;
    private String mac;
    private String serviceUUID;
    private String writeUUID;
    private String notifyUUID;
    private String key_content;
    private String callback_success;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public String getWriteUUID() {
        return writeUUID;
    }

    public void setWriteUUID(String writeUUID) {
        this.writeUUID = writeUUID;
    }

    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public String getKey_content() {
        return key_content;
    }

    public void setKey_content(String key_content) {
        this.key_content = key_content;
    }

    public String getCallback_success() {
        return callback_success;
    }

    public void setCallback_success(String callback_success) {
        this.callback_success = callback_success;
    }
}
