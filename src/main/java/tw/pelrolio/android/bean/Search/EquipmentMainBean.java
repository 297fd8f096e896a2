/*
 * Holds one inspection summary row as seven text fields spelled like the sample above. Six of the
 * fields match EquipmentDeedsBean; HandlePIdName takes the place of PollingPersonName. Everything
 * is stored as the text received.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 设备巡检 - 主页面bean类
 */
public class EquipmentMainBean {

//"DoTime":"一次/周","PollingResult":"","BeginTime":"07:00","EndTime":"17:00","Statue":"待巡检","HandlePIdName":"di消防设bei班","PollingDate":"0001-01-01 00:00:00.0"
          private String DoTime;
          /**
           * PollingResult is empty in the sample, so an empty string must be expected as well as
           * null.
           */
          private String PollingResult;
          private String BeginTime;
          /**
           * EndTime and BeginTime are time-of-day text such as "17:00" and "07:00", never tied to
           * a date here.
           */
          private String EndTime;
          private String Statue;
          /**
           * HandlePIdName is the one field not shared with EquipmentDeedsBean. It is plain text
           * with no lookup.
           */
          private String HandlePIdName;
          /**
           * PollingDate is stored as the exact text received, for example "0001-01-01 00:00:00.0",
           * and is never parsed.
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

    public String getHandlePIdName() {
        return HandlePIdName;
    }

    public void setHandlePIdName(String handlePIdName) {
        HandlePIdName = handlePIdName;
    }

    public String getPollingDate() {
        return PollingDate;
    }

    public void setPollingDate(String pollingDate) {
        PollingDate = pollingDate;
    }
}
