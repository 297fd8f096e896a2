/*
 * Holds an id, name and code as strings plus an int Sort. An unset Sort reads as 0, so every
 * record never given a sort value shares that same value.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 表类------PurposeBean
 *
 */

public class PurposeBean {
    private String Id;
    private String Name;
    private String Code;
    private int Sort;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
