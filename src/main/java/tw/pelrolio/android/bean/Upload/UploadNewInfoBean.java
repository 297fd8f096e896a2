/*
 * Tracks one item in the newer upload flow: its group, title and cover, a payload object, two
 * object lists, a status text, a boolean flag, a file counter and two sets. The state starts as
 * UploadState.Upload, the text for an upload that has not begun.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UploadNewInfoBean {

    public String groupName;

    public String title;

    public String cover;

    public Object mObject;

    public List<Object> mPointFile;

    public List<Object> mPointList;

    public String state = UploadNewInfoBean.UploadState.Upload;

    public boolean IState = false;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public int fileSum=0;
    /**
     * The argument order differs from the field order: cover comes after mPointFile, not after
     * title.
     */
    public UploadNewInfoBean(String groupName, String title, Object object, List<Object> mPointFile,String cover, List<Object> mPointList) {


        this.groupName = groupName;
        this.title = title;
        this.mObject = object;
        this.mPointFile = mPointFile;
        this.cover = cover;
        this.mPointList = mPointList;

    }
    /**
     * Both sets are created empty for every instance, so they are non-null unless a caller
     * reassigns these public fields.
     */
    public Set<Object> objectSet=new HashSet<Object>();
    public Set<Object> delSet=new HashSet<Object>();
    /**
     * Upload Info State
     */
    public static class UploadState{

        public static final String Upload = "开始上传";
        public static final String Uploading = "正在上传任务";
        public static final String Uploaded = "上传完成";
        public static final String UploadFail = "上传任务失败,点击重试";
        public static final String UploadFile = "正在上传附件";
        public static final String UploadFileFail = "上传附件失败,点击重试";
    }
}
