/*
 * Holds one follow-up entry for the arrears views: who followed up, when, what was done, the
 * arrears type name, a plan year, measures and a remark. Every field is a String with a plain
 * getter and setter, so the date and the year are text and any of them may be null.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 功能：催收展示
 */

public class ArrearsHurryBean {

    private String FollowUser;
    /**
     * The date stays text; any parsing or ordering by date must happen in the caller.
     */
    private String FollowDate;
    private String FollowContent;
    private String ArrearsTypeName;
    private String PlanYear;
    private String Measures;
    private String Remark;

    public String getFollowUser() {
        return FollowUser;
    }

    public void setFollowUser(String followUser) {
        FollowUser = followUser;
    }

    public String getFollowDate() {
        return FollowDate;
    }

    public void setFollowDate(String followDate) {
        FollowDate = followDate;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String followContent) {
        FollowContent = followContent;
    }

    public String getArrearsTypeName() {
        return ArrearsTypeName;
    }

    public void setArrearsTypeName(String arrearsTypeName) {
        ArrearsTypeName = arrearsTypeName;
    }

    public String getPlanYear() {
        return PlanYear;
    }

    public void setPlanYear(String planYear) {
        PlanYear = planYear;
    }

    public String getMeasures() {
        return Measures;
    }

    public void setMeasures(String measures) {
        Measures = measures;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
