/*
 * Holds one follow-up entry on an incident: its ids, images, reasons, follow-up type, overdue
 * reason, time and user, all as plain strings. Its natural order, given by compareTo, sorts
 * entries by ForwardDateTime as text. Sorting a list of them therefore puts the smallest time
 * string first.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 记录事件的跟进内容（实体类）
 */
public class ReportFollowUpBean implements Comparable<ReportFollowUpBean> {

    private String IID;
    private String IncidentID;

    private String FollowImgs;
    private String ForwardReasons;

    // 跟进方式
    private String ForwardType;

    // 超期原因
    private String OverdueReason;
    private String ForwardDateTime;
    private String UserCode;
    private String UserName;

    public String getFollowImgs() {
        return FollowImgs;
    }

    public void setFollowImgs(String followImgs) {
        FollowImgs = followImgs;
    }

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getForwardReasons() {
        return ForwardReasons;
    }

    public void setForwardReasons(String forwardReasons) {
        ForwardReasons = forwardReasons;
    }

    public String getForwardType() {
        return ForwardType;
    }

    public void setForwardType(String forwardType) {
        ForwardType = forwardType;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        OverdueReason = overdueReason;
    }

    public String getForwardDateTime() {
        return ForwardDateTime;
    }

    public void setForwardDateTime(String forwardDateTime) {
        ForwardDateTime = forwardDateTime;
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

    /**
     * Compares the two time strings character by character. This matches chronological order only
     * when every value shares one fixed-width layout; for example, "9" sorts after "10" because
     * '9' is greater than '1'. A null time on either object, or a null o, throws
     * NullPointerException.
     */
    @Override
    public int compareTo(ReportFollowUpBean o) {
        String dateTime = o.getForwardDateTime();
        String selfTime = getForwardDateTime();
        return selfTime.compareTo(dateTime);
    }
}
