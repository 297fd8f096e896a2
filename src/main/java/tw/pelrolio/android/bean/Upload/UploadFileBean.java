/*
 * Tracks the upload of one attached file: its request parameters, file string, uploaded flag and
 * cancel handle.
 */
package tw.pelrolio.android.bean.Upload;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UploadFileBean {

    public RequestParams mRequestParams;

    public String mFile;

    public boolean isUpload;

    public Callback.Cancelable cancel;
}
