/*
 * Holds one forwarded repair task as plain String fields, each written and read through its own
 * setter and getter with no checks. Any value, including null or an empty string, is stored and
 * returned exactly as given. No getter computes or converts anything, so callers must parse IDs,
 * dates and type codes themselves.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 转发维修任务
 */

public class ReportForwardBean {
    private String IID; //任务id
    private String CommID;//小区id
    private String IncidentID;//报事报修Id
    private String TransmitReasons;//转发原因
    private String Duty;//转发责任
    private String CorpTypeID;//大类ID
    private String CorpTypeCode;//大类代码
    private String CorpTypeName;//分类名称
    private String PersonLiable;//转发操作员工姓名
    /**
     * The date is kept as text in whatever format the caller supplies; nothing here parses it or
     * checks its order against other dates.
     */
    private String TransmitDateTime;//转发日期
    private String TransmitUserCode;//转发操作用户代码
    private String TransmitUserName;//转发操作用户姓名
    /**
     * Because this is a String, the codes in the comment are compared as text, not as numbers: "1"
     * matches but " 1" or "01" do not, and null stays null.
     */
    private String ForwardingType;//1:转发   2:维修异常

    public String getCorpTypeName() {
        return CorpTypeName;
    }

    public void setCorpTypeName(String corpTypeName) {
        CorpTypeName = corpTypeName;
    }

    public String getIID() {
        return IID;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is required; without it
     * the line would assign the parameter to itself and leave the field null.
     */
    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        // Here the parameter starts with a lowercase letter, so the bare name CommID resolves to
        // the field; the other setters follow the same pattern, except setIID.
        CommID = commID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getTransmitReasons() {
        return TransmitReasons;
    }

    public void setTransmitReasons(String transmitReasons) {
        TransmitReasons = transmitReasons;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public String getPersonLiable() {
        return PersonLiable;
    }

    public void setPersonLiable(String personLiable) {
        PersonLiable = personLiable;
    }

    public String getTransmitDateTime() {
        return TransmitDateTime;
    }

    public void setTransmitDateTime(String transmitDateTime) {
        TransmitDateTime = transmitDateTime;
    }

    public String getTransmitUserCode() {
        return TransmitUserCode;
    }

    public void setTransmitUserCode(String transmitUserCode) {
        TransmitUserCode = transmitUserCode;
    }

    public String getTransmitUserName() {
        return TransmitUserName;
    }

    public void setTransmitUserName(String transmitUserName) {
        TransmitUserName = transmitUserName;
    }

    public String getCorpTypeCode() {
        return CorpTypeCode;
    }

    public void setCorpTypeCode(String corpTypeCode) {
        CorpTypeCode = corpTypeCode;
    }

    public String getForwardingType() {
        return ForwardingType;
    }

    public void setForwardingType(String forwardingType) {
        ForwardingType = forwardingType;
    }
}
