/*
 * Holds an update's name, integer version, download location and content, plus a forced-update
 * flag that defaults to false.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    public String Name;
    public int Version;
    public String Download;
    public String Content;
    public boolean isMustUpdate = false;                // 是否强制升级

}
