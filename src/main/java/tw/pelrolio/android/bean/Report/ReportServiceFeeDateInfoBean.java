/*
 * Holds a fee period as begin and end date strings in the year-month-day text the sample shows.
 * Nothing here parses them or checks that the begin date comes before the end date.
 */
package tw.pelrolio.android.bean.Report;

public class ReportServiceFeeDateInfoBean {

    /**
     * FeesBeginDate : 2017-03-01
     * FeesEndDate : 2017-04-30
     */

    private String FeesBeginDate;
    private String FeesEndDate;

    public String getFeesBeginDate() {
        return FeesBeginDate;
    }

    public void setFeesBeginDate(String feesBeginDate) {
        FeesBeginDate = feesBeginDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        FeesEndDate = feesEndDate;
    }
}
