/*
 * Describes one automatic download job: a title, a type, paging values, a cancel handle and a
 * status text. It implements Parcelable so it can be passed in an Android Parcel. Only title,
 * type, page and size are written and read back. After a round trip through a Parcel, status
 * returns to its initial value and cancel is null.
 */
package tw.pelrolio.android.bean.Download;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.common.Callback;

// 自动下载实体类
public class AutoDownloadBean implements Parcelable {
    public String title;
    public String type;
    /**
     * This handle is not parceled, so an unparceled copy cannot cancel the original request.
     */
    public Callback.Cancelable cancel;
    /**
     * The field initializer runs in every constructor, including the Parcel one, so each new or
     * unparceled object starts with this text. It matches DownloadState.DownloadFail.
     */
    public String status = "点击重试";
    public int page;
    public int size;

    public AutoDownloadBean(String title, String type) {
        // Chains to the full constructor with page and size both 0.
        this(title, type, 0, 0);
    }

    public AutoDownloadBean(String title, String type, int page, int size) {
        this.title = title;
        this.type = type;
        this.page = page;
        this.size = size;
    }

    /**
     * Reads must follow writeToParcel's order exactly (string, string, int, int). Swapping any two
     * reads would put values into the wrong fields.
     */
    protected AutoDownloadBean(Parcel in) {
        title = in.readString();
        type = in.readString();
        page = in.readInt();
        size = in.readInt();
    }

    public static final Creator<AutoDownloadBean> CREATOR = new Creator<AutoDownloadBean>() {
        @Override
        public AutoDownloadBean createFromParcel(Parcel in) {
            return new AutoDownloadBean(in);
        }

        @Override
        public AutoDownloadBean[] newArray(int size) {
            return new AutoDownloadBean[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeInt(page);
        dest.writeInt(size);
    }
}
