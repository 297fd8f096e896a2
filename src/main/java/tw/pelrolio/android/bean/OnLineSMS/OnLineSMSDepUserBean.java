/*
 * Pairs a person's code and name with a department through a DepCode string, and implements
 * Serializable so an entry can be passed through Java serialization.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

public class OnLineSMSDepUserBean implements Serializable{

    /*
    部门编码
     */
    private String DepCode;

    /*
    人员编码
     */
    private String UserCode;

    /*
    人员名称
     */
    private String UserName;

    /**
     * DepCode is plain text with no link to a department object, so matching users to departments
     * is done by comparing strings.
     */
    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
