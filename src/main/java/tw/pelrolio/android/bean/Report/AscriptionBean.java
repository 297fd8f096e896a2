/*
 * Holds one id, name, code and sort value as plain strings with a getter and setter for each. No
 * value is checked or derived, so each getter returns what its setter last stored, or null before
 * any set.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 表类------AscriptionBean
 *
 */

public class AscriptionBean {
    private String Id;
    private String Name;
    private String Code;
    private String Sort;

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

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }
}
