/*
 * Stores the settings of one door lock: its install address and name, the device id, the Bluetooth
 * service, write and notify UUIDs, the MAC address, an ssid, a callback_success value and key
 * content. Every field except the Long dbId is a String. Objects come either from the all-fields
 * constructor or from the empty constructor followed by setters. MDKeyBean holds one of these as
 * its EntranceMemo.
 */
package tw.pelrolio.android.bean.OpenDoor;

public class MDEntranceMemo {
    /*
     * 编号
     */
    private Long dbId;
    /*
     * 参数ID
    */
    private String EntrancePID;
    /*
     * 物管处Code
    */
    private String departid;
    /*
     * 小区地址
    */
    private String install_address;
    /*
     * 门锁名称
    */
    private String install_lock_name;
    /*
     * 门锁编码
    */
    private String device_id;
    /*
     * 蓝牙写入地址
    */
    private String writeUUID;
    /*
     * serviceUUID
    */
    private String serviceUUID;
    /*
     * callback_success
    */
    private String callback_success;
    /*
     * ssid
    */
    private String ssid;
    /*
     * notifyUUID
    */
    private String notifyUUID;
    /*
     * mac
    */
    private String mac;
    /*
     * 密钥内容
    */
    private String key_content;

    /**
     * Returns the key content exactly as stored; this class does not transform it.
     */
    public String getKey_content() {
        return key_content;
    }

    public void setKey_content(String key_content) {
        this.key_content = key_content;
    }

    /**
     * The MAC address is kept as a String with no format check.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * The UUID fields are text; code that needs java.util.UUID must convert them, and
     * UUID.fromString throws IllegalArgumentException for malformed input.
     */
    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * callback_success is stored and returned as a plain String with no interpretation here.
     */
    public String getCallback_success() {
        return callback_success;
    }

    public void setCallback_success(String callback_success) {
        this.callback_success = callback_success;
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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getInstall_lock_name() {
        return install_lock_name;
    }

    public void setInstall_lock_name(String install_lock_name) {
        this.install_lock_name = install_lock_name;
    }

    public String getInstall_address() {
        return install_address;
    }

    public void setInstall_address(String install_address) {
        this.install_address = install_address;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    /**
     * EntrancePID also appears on MDKeyBean; nothing here checks that a memo and the key that
     * holds it carry the same value.
     */
    public String getEntrancePID() {
        return EntrancePID;
    }

    public void setEntrancePID(String entrancePID) {
        EntrancePID = entrancePID;
    }

    /**
     * dbId is a boxed Long, so it stays null until it is set, as with the empty constructor.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Every argument after dbId is a String, so swapping two positions compiles and silently
     * stores values in the wrong fields; note that callback_success comes before ssid, notifyUUID,
     * mac and key_content.
     */
    public MDEntranceMemo(Long dbId, String entrancePID, String departid, String install_address, String install_lock_name, String device_id, String writeUUID, String serviceUUID, String callback_success,String ssid, String notifyUUID, String mac,
                          String key_content) {
        this.dbId = dbId;
        this.EntrancePID = entrancePID;
        this.departid = departid;
        this.install_address = install_address;
        this.install_lock_name = install_lock_name;
        this.device_id = device_id;
        this.writeUUID = writeUUID;
        this.serviceUUID = serviceUUID;
        this.callback_success = callback_success;
        this.ssid = ssid;
        this.notifyUUID = notifyUUID;
        this.mac = mac;
        this.key_content = key_content;
    }

    /**
     * Leaves every field null, dbId included; values must then come from the setters.
     */
    public MDEntranceMemo() {
    }
}
