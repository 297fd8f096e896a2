/*
 * Holds one classification entry: its ID, sort values, name, cost code, memo and class code, plus
 * a parent sort code. Setters store each value unchanged and getters return it, with no parsing or
 * validation.
 */
package tw.pelrolio.android.bean.Report;

public class ReportMaterielGenreBen {

    /**
     * Id : 部门ID
     * Sort : 部门排序
     * Name : 部门名称
     * CostCode : 费用代码
     * Memo : 备注信息
     * ClassCode : 部门代码
     */

    private String Id;
    private String SortCode;
    /**
     * Sort is a String, so ordering by it compares text rather than numbers: "10" sorts before "9"
     * because '1' precedes '9'.
     */
    private String Sort;
    private String Name;
    private String CostCode;
    private String Memo;
    private String ClassCode;
    /**
     * Nothing in this class derives this value from SortCode or any other field; it stays null
     * until a caller sets it explicitly.
     */
    private String ParentSortCode;//自定义字段  没有实体类返回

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

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public String getParentSortCode() {
        return ParentSortCode;
    }

    public void setParentSortCode(String parentSortCode) {
        ParentSortCode = parentSortCode;
    }

}
