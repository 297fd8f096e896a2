/*
 * Pairs an arrears reason code with its display name, both Strings with plain accessors; either
 * stays null until its setter is called.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 功能：拖欠原因实体bean
 */

public class ArrearsReasonBean {
    private String TypeCode;
    private String TypeName;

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
}
