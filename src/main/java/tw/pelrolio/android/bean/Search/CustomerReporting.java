/*
 * Holds one report record as fourteen fields. Thirteen are text, spelled like the sample keys
 * above. IncidentLevel is the only int and reads 0 when unset, while every string field reads
 * null. Nothing parses the dates or the amount.
 */
package tw.pelrolio.android.bean.Search;

//客户报事实体类
public class CustomerReporting {

    /**
     * IncidentNum : RI2016090300011
     * IncidentDate : 2016-09-03 14:13:00.0
     * IncidentContent : 毕园区
     * DispTypeName : 电话报事
     * CoordinateNum : PC2016090300011
     * DispMan
     * DispDate : 2016-09-03 14:28:00.0
     * DealMan
     * MainEndDate : 0001-01-01 00:00:00.0
     * DueAmount : 0.00
     * FinishUser
     */

    private int IncidentLevel;
    /**
     * TypeName, IncidentPlace and IncidentLevel have no entry in the sample above. The other
     * eleven fields do.
     */
    private String TypeName;
    private String IncidentPlace;
    /**
     * IncidentNum and CoordinateNum are independent text IDs, such as "RI2016090300011" and
     * "PC2016090300011". Neither is derived from the other here.
     */
    private String IncidentNum;
    private String IncidentDate;
    private String IncidentContent;
    private String DispTypeName;
    private String CoordinateNum;
    /**
     * DispMan, DealMan and FinishUser have no sample value, so empty or null values should be
     * expected.
     */
    private String DispMan;
    private String DispDate;
    private String DealMan;
    /**
     * MainEndDate, like IncidentDate and DispDate, is stored as the exact text received, for
     * example "0001-01-01 00:00:00.0". It is never parsed.
     */
    private String MainEndDate;
    /**
     * DueAmount keeps two-decimal text such as "0.00"; it is not a number type.
     */
    private String DueAmount;
    private String FinishUser;

    /**
     * Returns 0 when IncidentLevel was never set, because int fields default to zero.
     */
    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getDispTypeName() {
        return DispTypeName;
    }

    public void setDispTypeName(String dispTypeName) {
        DispTypeName = dispTypeName;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        DueAmount = dueAmount;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }
}
