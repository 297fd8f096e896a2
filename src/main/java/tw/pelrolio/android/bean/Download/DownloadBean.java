/*
 * A named group of DownloadInfoBean tasks. All three constructors chain down to the last one, so
 * the item list is never null.
 */
package tw.pelrolio.android.bean.Download;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.GroupBean;

public class DownloadBean extends GroupBean<DownloadInfoBean> {

    public DownloadBean() {
        this("");
    }

    public DownloadBean(String groupName) {
        this(groupName, null);
    }

    public DownloadBean(String groupName, List<DownloadInfoBean> tagInfoList) {
        this.groupName = groupName;
        // A null list is replaced with a new empty ArrayList. A non-null list is stored as it is,
        // so the caller and this group share it.
        this.tagInfoList = (tagInfoList == null) ? new ArrayList<DownloadInfoBean>() : tagInfoList;
    }
}
