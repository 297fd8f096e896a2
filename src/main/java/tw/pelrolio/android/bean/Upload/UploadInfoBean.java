/*
 * Tracks one upload task within a named group: its title and cover, an arbitrary payload object,
 * the xUtils request, optional per-file requests, a cancel handle and a status text. The state
 * starts as UploadState.Uploading, and the strings in UploadState are the display texts that get
 * assigned to it.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UploadInfoBean {

    public String groupName;

    public String title;

    public String cover;

    public Object mObject;

    public RequestParams mRequestParams;

    public List<UploadFileBean> mFileParams;

    public String state = UploadInfoBean.UploadState.Uploading;

    public Callback.Cancelable cancel;

    public UploadInfoBean(String groupName, String title, String cover, Object object, RequestParams mRequestParams) {
        // This shorter form passes null for the file list, so mFileParams can be null and has to
        // be checked before use.
        this(groupName, title, cover, object, mRequestParams, null);
    }

    public UploadInfoBean(String groupName, String title, String cover, Object object, RequestParams mRequestParams, List<UploadFileBean> mFileParams) {

        this.groupName = groupName;
        this.title = title;
        this.cover = cover;
        this.mObject = object;
        this.mRequestParams = mRequestParams;
        this.mFileParams = mFileParams;
        // No request is running when the object is built, so the cancel handle starts out null.
        this.cancel = null;
    }

    /**
     * Upload Info State
     */
    public static class UploadState{
        public static final String Uploading = "上传中";
        public static final String Uploaded = "上传完成";
        public static final String UploadFail = "上传任务失败,点击重试";
        public static final String UploadFile = "正在上传附件";
        public static final String UploadFileFail = "上传附件失败,点击重试";
    }
}
