/*
 * Holds a report category: its ID, code and name, two time limits and a root flag, as a
 * Serializable object. All accessors store or return values unchanged, so neither limit is
 * computed from the other. No serialVersionUID is declared, so changing the fields changes the
 * computed one and makes earlier serialized instances unreadable.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * 报事大类
 */

public class ReportTypeBean implements Serializable {

    /**
     * TypeID : 1
     * TypeCode : 1
     * TypeName : 日常工作
     */

    private String TypeID;
    private String TypeCode;
    private String TypeName;
    /**
     * DealLimit and DealLimit2 are independent ints. Setting one never adjusts the other, and each
     * reads as 0 when unset.
     */
    private int DealLimit;//处理时限
    private int DealLimit2;//大类自身时限
    /**
     * An int rather than a boolean, so callers compare it against specific numbers. An unset value
     * reads as 0.
     */
    private int IsTreeRoot;//是否是大类

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(int dealLimit) {
        DealLimit = dealLimit;
    }

    public int getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(int dealLimit2) {
        DealLimit2 = dealLimit2;
    }

    public int getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(int isTreeRoot) {
        IsTreeRoot = isTreeRoot;
    }
}
