/*
 * Pairs the latest confirmation time and user with the reason, time and user of a send-back, as
 * five independent strings that the setters store unchanged.
 */
package tw.pelrolio.android.bean.Report;

/**
 * @Description: 回访单退单关闭单信息
 */
public class RetreatCloseBean {

    /**
     * Each field is null until set. The times are plain strings, so no ordering between
     * confirmation and send-back is enforced, and no parsing is done here.
     */
    private String LastFinishTime;//确认时间
    private String LastFinishUser;//确认人
    private String CloseGoBackReasons;//退单原因
    private String CloseGoBackTime;//退单时间
    private String CloseGoBackUser;//退单人

    public String getLastFinishTime() {
        return LastFinishTime;
    }

    public void setLastFinishTime(String lastFinishTime) {
        LastFinishTime = lastFinishTime;
    }

    public String getLastFinishUser() {
        return LastFinishUser;
    }

    public void setLastFinishUser(String lastFinishUser) {
        LastFinishUser = lastFinishUser;
    }

    /**
     * The reason text is returned exactly as stored, with no length limit or trimming.
     */
    public String getCloseGoBackReasons() {
        return CloseGoBackReasons;
    }

    public void setCloseGoBackReasons(String closeGoBackReasons) {
        CloseGoBackReasons = closeGoBackReasons;
    }

    public String getCloseGoBackTime() {
        return CloseGoBackTime;
    }

    public void setCloseGoBackTime(String closeGoBackTime) {
        CloseGoBackTime = closeGoBackTime;
    }

    public String getCloseGoBackUser() {
        return CloseGoBackUser;
    }

    public void setCloseGoBackUser(String closeGoBackUser) {
        CloseGoBackUser = closeGoBackUser;
    }
}
