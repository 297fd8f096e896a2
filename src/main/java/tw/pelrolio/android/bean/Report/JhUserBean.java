/*
 * Pairs a user code with a user name as two plain strings; each getter returns what its setter
 * last stored, or null before any set.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 表类 报修：处理人--JhUserBean
 *
 */

public class JhUserBean {
    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
