/*
 * Carries one depot record (ids, sort codes, name, parent sort code and a 0/1 right flag) and
 * implements Android's Parcelable so it can be put into an Intent or Bundle. writeToParcel
 * flattens the six fields in a fixed order. CREATOR rebuilds an object by handing the parcel to
 * the protected constructor, which reads the fields back in that same order.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仓库的实体类
 */
public class ReportDepotBean implements Parcelable {

    private String Id;
    private String SortCode;
    private String Sort;
    private String Name;
    private String ParentSortCode;
    //是否有权限（0、没有权限 1、有权限）
    private int IsRight;

    /**
     * This is the only constructor, so code outside the package and its subclasses gets instances
     * through CREATOR. The read order must match writeToParcel exactly, or values land in the
     * wrong fields.
     */
    protected ReportDepotBean(Parcel in) {
        Id = in.readString();
        SortCode = in.readString();
        Sort = in.readString();
        Name = in.readString();
        ParentSortCode = in.readString();
        IsRight = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<ReportDepotBean> CREATOR = new Creator<ReportDepotBean>() {
        @Override
        public ReportDepotBean createFromParcel(Parcel in) {
            return new ReportDepotBean(in);
        }

        @Override
        public ReportDepotBean[] newArray(int size) {
            return new ReportDepotBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String sortCode) {
        SortCode = sortCode;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentSortCode() {
        return ParentSortCode;
    }

    public void setParentSortCode(String parentSortCode) {
        ParentSortCode = parentSortCode;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: five strings, then the int. Adding a field means
     * appending it here and reading it at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(SortCode);
        dest.writeString(Sort);
        dest.writeString(Name);
        dest.writeString(ParentSortCode);
        dest.writeInt(IsRight);
    }
}
