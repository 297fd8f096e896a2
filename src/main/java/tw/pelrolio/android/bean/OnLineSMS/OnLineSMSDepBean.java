/*
 * Describes one department entry for messaging: its own code and name, plus SortDepCode for the
 * department it belongs to.
 */
package tw.pelrolio.android.bean.OnLineSMS;

public class OnLineSMSDepBean {
    //所属部门编码
    private String SortDepCode;
    //部门编码
    private String DepCode;
    //部门名称
    private String DepName;

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    /**
     * SortDepCode refers to the owning department and is independent of DepCode; nothing here
     * checks that it names an existing entry.
     */
    public String getSortDepCode() {
        return SortDepCode;
    }

    public void setSortDepCode(String sortDepCode) {
        SortDepCode = sortDepCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }
}
