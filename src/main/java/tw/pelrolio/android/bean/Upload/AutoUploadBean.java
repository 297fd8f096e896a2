/*
 * Describes one automatic upload entry (title, data, type, task id and file type) that Android can
 * pass between components as a Parcelable. writeToParcel writes the five fields and the Parcel
 * constructor reads them back in the same order, so the two methods have to change together.
 */
package tw.pelrolio.android.bean.Upload;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoUploadBean implements Parcelable {
    public String title;
    public String data;
    public String type;
    public String taskId;
    public int fileType;

    /**
     * The short form sets taskId to an empty string and fileType to 0.
     */
    public AutoUploadBean(String title, String data, String type) {
        this(title, data, type, "", 0);
    }

    public AutoUploadBean(String title, String data, String type, String taskid, int fileType) {
        this.title = title;
        this.data = data;
        this.type = type;
        this.taskId = taskid;
        this.fileType = fileType;
    }

    protected AutoUploadBean(Parcel in) {
        title = in.readString();
        data = in.readString();
        type = in.readString();
        taskId = in.readString();
        fileType = in.readInt();
    }

    /**
     * CREATOR is the static field that Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<AutoUploadBean> CREATOR = new Creator<AutoUploadBean>() {
        @Override
        public AutoUploadBean createFromParcel(Parcel in) {
            return new AutoUploadBean(in);
        }

        @Override
        public AutoUploadBean[] newArray(int size) {
            return new AutoUploadBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(data);
        dest.writeString(type);
        dest.writeString(taskId);
        dest.writeInt(fileType);
    }
}
