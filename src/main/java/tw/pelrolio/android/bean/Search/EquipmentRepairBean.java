/*
 * Holds one repair incident record as seven string fields with plain getters and setters and no
 * logic. No constructor is declared, so Java supplies a public no-argument one, and every field is
 * null until its setter is called.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 设备保养详情
 */
public class EquipmentRepairBean {
    //报修编号
    private String IncidentID;
    //报修流水号
    private String IncidentNum;
    //预约时间
    private String ReserveDate;
    //报修内容
    private String IncidentContent;
    //处理情况
    private String DealSituation;
    //结束时间
    private String FinishDate;
    //结束人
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

    /**
     * ReserveDate and FinishDate are kept as raw strings with no parsing or format check, so any
     * date handling, comparison or sorting falls to the caller.
     */
    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }
}
