/*
 * One download task, holding its name, its request parameters and the handle used to cancel it.
 * Its state text starts as Downloading.
 */
package tw.pelrolio.android.bean.Download;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class DownloadInfoBean {
    public String taskName; // 任务名
    public String state = DownloadState.Downloading; // 状态
    public RequestParams mRequestParams; // 下载数据的参数
    public Callback.Cancelable cancel; // 取消下载的引用


    public DownloadInfoBean(String taskName, RequestParams mRequestParams) {
        this.taskName = taskName;
        this.mRequestParams = mRequestParams;
        // cancel starts null, so callers must null-check it before calling cancel.
        this.cancel = null;
    }

    /**
     * The three states are plain Strings, so compare a state with equals rather than ==.
     */
    public static class DownloadState {
        public static final String DownloadFail = "点击重试";
        public static final String Downloaded = "下载完成";
        public static final String Downloading = "下载中";
    }
}
