/*
 * Carries six string values describing a user's role assignment, read and written only through
 * paired getters and setters that store or return them unchanged.
 */
package tw.pelrolio.android.bean.User;

public class UserRoleBean{

    private String RoleCode;

    private String DepName;

    private String RoleName;

    private String SysRoleName;

    private String UserRoleCode;

    private String UserCode;

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getSysRoleName() {
        return SysRoleName;
    }

    public void setSysRoleName(String sysRoleName) {
        SysRoleName = sysRoleName;
    }

    /**
     * The one-line accessors behave exactly like the multi-line ones above; no field has a
     * default, so each getter returns null until its setter runs.
     */
    public String getUserRoleCode() { return UserRoleCode; }

    public void setUserRoleCode(String userRoleCode) { UserRoleCode = userRoleCode; }

    public String getUserCode() { return UserCode; }

    public void setUserCode(String userCode) { UserCode = userCode; }


}
