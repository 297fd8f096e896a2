/*
 * Pairs a region's identifier with its place label as two Strings. Instances are either created
 * empty and filled through the setters, or created fully populated by the two-argument
 * constructor.
 */
package tw.pelrolio.android.bean.Report;

public class ReportPublicAreaBean {


    /**
     * RegionalID : 4110D4FA-4C24-40EE-93E1-BD71FB750CE6
     * RegionalPlace : a12
     */

    private String RegionalID;
    private String RegionalPlace;

    /**
     * Leaves both fields null until the setters are called.
     */
    public ReportPublicAreaBean() {
    }

    public ReportPublicAreaBean(String regionalID, String regionalPlace) {
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }
}
