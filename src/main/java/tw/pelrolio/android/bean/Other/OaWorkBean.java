/*
 * Plain holder for a plan's id, name, URL, file name and date, all strings, with no database
 * mapping.
 */
package tw.pelrolio.android.bean.Other;

public class OaWorkBean {
    private String Id;
    private String PlanName;
    private String Url;
    private String FileName;
    /**
     * The date is kept as the raw string, and nothing here parses or checks its format.
     */
    private String PlanDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setPlanDate(String planDate) {
        PlanDate = planDate;
    }
}
