/*
 * Groups upload items under a title, keeping both in the fields inherited from GroupBean.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.GroupBean;

public class UploadBean extends GroupBean<UploadInfoBean>{

    public UploadBean() {
        this("");
    }

    public UploadBean(String title) {
        this(title,null);
    }

    /**
     * A null list is replaced with a new empty ArrayList, so tagInfoList is never null after
     * construction; a non-null list is stored as passed.
     */
    public UploadBean(String title, List<UploadInfoBean> infoBeanList) {
        super.groupName = title;
        super.tagInfoList = infoBeanList == null ? new ArrayList<UploadInfoBean>() : infoBeanList;
    }

}
