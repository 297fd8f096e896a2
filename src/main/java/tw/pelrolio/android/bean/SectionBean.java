/*
 * Holds one department's code, sort code and name as Strings, with plain accessors and a toString
 * for readable output.
 */
package tw.pelrolio.android.bean;

/**
 * 功能：部门bean
 */

public class SectionBean {

    /**
     * Wraps each value in single quotes after its field name, e.g. DepCode='A1'; an unset field
     * prints as 'null' rather than failing.
     */
    @Override
    public String toString() {
        return "SectionBean{" +
                "DepCode='" + DepCode + '\'' +
                ", SortDepCode='" + SortDepCode + '\'' +
                ", DepName='" + DepName + '\'' +
                '}';
    }

    private String DepCode;
    private String SortDepCode;
    private String DepName;

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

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
