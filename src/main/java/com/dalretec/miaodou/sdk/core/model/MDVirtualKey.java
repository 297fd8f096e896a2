package com.dalretec.miaodou.sdk.core.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A door key as the SDK uses it: who holds it, which lock (address, ssid) it opens, its secret and
 * its last valid day ({@code time}, yyyyMMdd).
 */
public class MDVirtualKey implements Serializable {
    public String userId;
    public String name;
    public String community;
    public String id;
    public String id2;
    public String address;
    public String server_ssid;
    public String server_id;
    public String dataPassword;
    public String time;
    public String appKey;
    public String appPackage;
    public String pid;
    public int type;
    public boolean invalid;
    public boolean openNoPassword;

    /** The key id as the lock knows it: the id without separators, upper case. */
    public String getID2() {
        return id == null ? null : id.replace("-", "").toUpperCase();
    }

    /** The name under which a key's secrets are stored and decrypted. */
    public static String getDBKey(String id) {
        return "MDKEY_" + id;
    }

    /** True when {@code time} (yyyyMMdd) is before today; false when it is not a date. */
    public boolean isExpired() {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DATE);
        try {
            return time != null && today > Integer.parseInt(time.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
