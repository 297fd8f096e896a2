/*
 * Holds one incident record as seven plain strings with a getter and setter for each, and no
 * validation, conversion or persistence.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * Unlike InspectionPlanIncidentBean, which shares its IncidentID, IncidentNum and IncidentContent
 * fields, this class has no table annotations and no task or point link, so it is never written to
 * the local database.
 */
public class IncidentBean {

    /**
     * IncidentID	事件ID
     IncidentNum	事件编号
     IncidentContent	事情内容
     IncidentDate	事件时间
     DispType	处理方式
     DealState	处理状态
     FinishUser	完成人名称
     * */
    private String IncidentID;
    private String IncidentNum;
    private String IncidentContent;
    /**
     * The date stays in whatever string form it was given; nothing here parses or formats it.
     */
    private String IncidentDate;
    private String DispType;
    private String DealState;
    private String FinishUser;

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getDispType() {
        return DispType;
    }

    public void setDispType(String dispType) {
        DispType = dispType;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }
}
