/*
 * Row type for the xUtils "Community" table, with string accessors for the organ fields and a
 * fixed serialVersionUID for Java serialization.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Community")
public class Community implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;


    /**
     * Filled in by xUtils on insert because autoGen is set. This class has no getter or setter for
     * it.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * The table uses the column names given in the annotations, so renaming a field does not
     * rename its column.
     */
    @Column(name = "OrganCode")
    private String OrganCode;
    @Column(name = "OrganName")
    private String OrganName;
    @Column(name = "InPopedom")
    private String InPopedom;
    @Column(name = "EntryType")
    private String EntryType;
    @Column(name = "IsComp")
    private String IsComp;

    public String getOrganCode() {
        return OrganCode;
    }

    public String getOrganName() {
        return OrganName;
    }

    public String getInPopedom() {
        return InPopedom;
    }

    public String getEntryType() {
        return EntryType;
    }

    public String getIsComp() {
        return IsComp;
    }

    public void setOrganCode(String organCode) {
        OrganCode = organCode;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public void setInPopedom(String inPopedom) {
        InPopedom = inPopedom;
    }

    public void setEntryType(String entryType) {
        EntryType = entryType;
    }

    public void setIsComp(String isComp) {
        IsComp = isComp;
    }

}
