/*
 * Carries one work-hour rating row for an incident type as plain fields with a getter and setter
 * each; setters store values unchanged and nothing is computed or checked.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 类描述:WorkHours
 */
public class ReportWorkHoursBean {
    /**
     * All five identifiers, including the incident and project IDs, are Strings, whereas the
     * warning bean stores its project ID as an int, so joining the two needs a conversion. Unset
     * identifiers are null.
     */
    private String IID,CommID,IncidentID,TypeID,TypeCode;
    private String TypeName;
    /**
     * Both are ints defaulting to 0, so an unset rating and a rating of zero look the same.
     * Nothing here multiplies them or relates them to KPIRatio.
     */
    private int RatedWorkHour,RatedWorkHourNumber;
    /**
     * Stored as a double exactly as given, with no range enforced, so values above 1 or below 0
     * pass through unchanged.
     */
    private double KPIRatio;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public int getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(int ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public int getRatedWorkHourNumber() {
        return RatedWorkHourNumber;
    }

    public void setRatedWorkHourNumber(int ratedWorkHourNumber) {
        RatedWorkHourNumber = ratedWorkHourNumber;
    }

    public double getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(double KPIRatio) {
        this.KPIRatio = KPIRatio;
    }
}
