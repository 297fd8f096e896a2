/*
 * Holds one fee item: its IDs, code, sort number, name, type, root flag and parent code. It
 * implements Parcelable so it can be passed between Android components. writeToParcel flattens the
 * fields in a fixed order, and the protected constructor, called through CREATOR, reads them back
 * in that same order. The parent code only names a parent by its code, and no tree is built or
 * resolved in this class.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportServiceFeeProjectBean implements Parcelable {

    /**
     * CorpCostID : 费用项目ID
     * CostCode : 费用项目代码
     * CostSNum : 费用项目排序
     * CostName : 费用项目名称
     * CostType : 费用类型（0收费项目，1科目）
     * IsTreeRoot : 费用项目是否为根
     * PrentCostCode : 父费用代码（要与CostCode对应向上关联一级父代码）
     * CostID : 费用ID
     */

    private String CorpCostID;
    private String CostCode;
    private int CostSNum;
    private String CostName;
    /**
     * CostType and IsTreeRoot are ints, so an unset value reads as 0. For CostType, 0 is one of
     * the listed meanings, so "unset" and "fee item" look the same.
     */
    private int CostType;
    private int IsTreeRoot;
    private String PrentCostCode;
    private String CostID;

    public String getCorpCostID() {
        return CorpCostID;
    }

    public void setCorpCostID(String corpCostID) {
        CorpCostID = corpCostID;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public int getCostSNum() {
        return CostSNum;
    }

    public void setCostSNum(int costSNum) {
        CostSNum = costSNum;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public int getCostType() {
        return CostType;
    }

    public void setCostType(int costType) {
        CostType = costType;
    }

    public int getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(int isTreeRoot) {
        IsTreeRoot = isTreeRoot;
    }

    public String getPrentCostCode() {
        return PrentCostCode;
    }

    public void setPrentCostCode(String prentCostCode) {
        PrentCostCode = prentCostCode;
    }

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }


    //以下是序列化所必须的
    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0;
    }

    /**
     * The reads must follow the exact order and types of writeToParcel: String, String, int,
     * String, int, int, String, String. Swapping any two lines shifts every later value into the
     * wrong field or fails on a type mismatch.
     */
    protected ReportServiceFeeProjectBean(Parcel in) {
        CorpCostID = in.readString();
        CostCode = in.readString();
        CostSNum = in.readInt();
        CostName = in.readString();
        CostType = in.readInt();
        IsTreeRoot = in.readInt();
        PrentCostCode = in.readString();
        CostID = in.readString();
    }

    /**
     * Android locates this object by reflection. It must stay public, static, final and named
     * CREATOR, or unparceling fails at runtime.
     */
    public static final Creator<ReportServiceFeeProjectBean> CREATOR = new Creator<ReportServiceFeeProjectBean>() {
        @Override
        public ReportServiceFeeProjectBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor so that reading logic exists in only one place.
            return new ReportServiceFeeProjectBean(in);
        }

        @Override
        public ReportServiceFeeProjectBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new ReportServiceFeeProjectBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any field added here must also be read at the matching position in the Parcel
        // constructor. Parcels carry no field names, only positions.
        parcel.writeString(CorpCostID);
        parcel.writeString(CostCode);
        parcel.writeInt(CostSNum);
        parcel.writeString(CostName);
        parcel.writeInt(CostType);
        parcel.writeInt(IsTreeRoot);
        parcel.writeString(PrentCostCode);
        parcel.writeString(CostID);
    }
}
