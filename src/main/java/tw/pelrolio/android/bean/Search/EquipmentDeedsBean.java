/*
 * Holds one inspection row as seven text fields spelled like the sample JSON above. Frequency,
 * result, time window, state and date are all strings, so nothing is parsed or validated here.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 设备巡检 - 隐患事项bean类
 */
public class EquipmentDeedsBean {

//[{"DoTime":"一次/周","PollingResult":"4.15","BeginTime":"07:00","EndTime":"17:00","Statue":"待巡检","PollingPersonName":"消防改造设备老师二巡检","PollingDate":"2016-10-25 15:37:49.6"}]

     private String DoTime;
     /**
      * PollingResult is text such as "4.15". Numeric use needs parsing, and an empty value is
      * possible, as in the main-page bean's sample.
      */
     private String PollingResult;
     /**
      * BeginTime and EndTime hold only a time of day such as "07:00", with no date. No check keeps
      * BeginTime before EndTime.
      */
     private String BeginTime;
     private String EndTime;
     /**
      * Statue holds the state text, for example "待巡检", and is compared as a plain string.
      */
     private String Statue;
     private String PollingPersonName;
     /**
      * PollingDate is a full timestamp string, unlike the time-only BeginTime and EndTime.
      */
     private String PollingDate;

    public String getDoTime() {
        return DoTime;
    }

    public void setDoTime(String doTime) {
        DoTime = doTime;
    }

    public String getPollingResult() {
        return PollingResult;
    }

    public void setPollingResult(String pollingResult) {
        PollingResult = pollingResult;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    public String getPollingPersonName() {
        return PollingPersonName;
    }

    public void setPollingPersonName(String pollingPersonName) {
        PollingPersonName = pollingPersonName;
    }

    public String getPollingDate() {
        return PollingDate;
    }

    public void setPollingDate(String pollingDate) {
        PollingDate = pollingDate;
    }
}
