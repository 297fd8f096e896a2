/*
 * Represents one door key: a Long dbId, the entrance PID and name, and a nested MDEntranceMemo
 * that holds the lock's device settings. The three-argument constructor leaves the memo unset, so
 * it has to be attached through setEntranceMemo.
 */
package tw.pelrolio.android.bean.OpenDoor;

public class MDKeyBean {

    /*
  * 编号
  */
    private Long dbId;

    /*
     * 参数ID
    */
    private String EntrancePID;

    /*
     * 大门名称
    */
    private String EntranceName;

    /*
     * 大门参数
    */
    private MDEntranceMemo EntranceMemo;

    public String getEntranceName() {
        return EntranceName;
    }

    public void setEntranceName(String entranceName) {
        EntranceName = entranceName;
    }

    public String getEntrancePID() {
        return EntrancePID;
    }

    public void setEntrancePID(String entrancePID) {
        EntrancePID = entrancePID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Returns null unless setEntranceMemo has been called, because neither constructor assigns the
     * memo.
     */
    public MDEntranceMemo getEntranceMemo() {
        return EntranceMemo;
    }

    /**
     * Stores the memo reference as given, without comparing its EntrancePID to this key's.
     */
    public void setEntranceMemo(MDEntranceMemo entranceMemo) {
        EntranceMemo = entranceMemo;
    }

    /**
     * Sets only the id, PID and name; EntranceMemo stays null until it is set separately.
     */
    public MDKeyBean(Long dbId, String entrancePID, String entranceName) {
        this.dbId = dbId;
        EntrancePID = entrancePID;
        EntranceName = entranceName;
    }

    public MDKeyBean() {
    }
}
