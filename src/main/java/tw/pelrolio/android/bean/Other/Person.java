/*
 * Maps a staff record to the xUtils "Person" table, with a generated id, the user code and the
 * user name. Equality and hashing use only the user code, so list and set lookups match records by
 * code alone.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils table of the staff of the current community (物管人员信息), as getUsersByCommId returns
 * them. Two persons are equal when their UserCode is.
 */
@Table(name = "Person")
public class Person implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    /**
     * autoGen lets the database assign the id on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "UserCode")
    private String UserCode;
    @Column(name = "UserName")
    private String UserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public boolean equals(Object o) {
        // A null UserCode is never equal to anything, not even the same object; two records with
        // code "A1" are equal whatever their id or name.
        return o instanceof Person && UserCode != null && UserCode.equals(((Person) o).UserCode);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal persons share a hash; all null codes hash to 0.
        return UserCode == null ? 0 : UserCode.hashCode();
    }
}
