package tw.pelrolio.android.bean.User;

import java.io.Serializable;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;

/**
 * Description : 实体类 对应系统用户信息
 */

@Table(name = "UserInfo")
public class UserInfo implements Serializable {
    /**
     * Kept fixed so serialized instances stay compatible when fields change. The id column above
     * uses autoGen = false, so the database does not assign it and callers must set id before
     * saving.
     */
    private static final long serialVersionUID = 1L;

    /****************************************************
     * id	int	 	    是	主键ID
     * UserCode	String  	否	用户编码
     * CommID	int	        是	社区ID
     * OrganCode	String	否	组织机构编码（物业）
     * OrganCorpCode	String	是	组织机构编码（主体）
     * UserName	String	    否	姓名
     * DepCode	String	否	所属组织机构人员编码
     * LoginCode	String	否	登录名
     * PassWord	String	    否	密码
     ****************************************************/

    @Column(name = "id", isId = true, autoGen = false)
    private int id;

    /**
     * Each column name matches its field name. Renaming one changes which database column is read
     * and written, so rows stored under the old name no longer map.
     */
    @Column(name = "CommID")
    private int CommID;

    /**
     * String columns start as "" rather than null, so a fresh instance reads as empty until a
     * setter stores something else, including null.
     */
    @Column(name = "UserCode")
    private String UserCode = "";

    @Column(name = "OrganCode")
    private String OrganCode = "";

    @Column(name = "OrganCorpCode")
    private String OrganCorpCode = "";

    @Column(name = "UserName")
    private String UserName = "";

    @Column(name = "DepCode")
    private String DepCode = "";

    @Column(name = "LoginCode")
    private String LoginCode = "";

    @Column(name = "PassWord")
    private String PassWord = "";

    @Column(name = "MobileTel")
    private String MobileTel = "";

    public String getOrganCode() {
        return OrganCode;
    }

    public void setOrganCode(String organCode) {
        OrganCode = organCode;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public String getLoginCode() {
        return LoginCode;
    }

    public void setLoginCode(String loginCode) {
        LoginCode = loginCode;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    /**
     * Looks up a stored UserInfo through the given DbManager, matching this object's UserCode
     * against the UserCode column. A DbException from the lookup goes to the caller.
     */
    public UserInfo getUserInfo(DbManager dbManager) throws DbException {
        return dbManager.selector(UserInfo.class).where("UserCode", "=", UserCode).findFirst();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganCorpCode() {
        return OrganCorpCode;
    }

    public void setOrganCorpCode(String organCorpCode) {
        OrganCorpCode = organCorpCode;
    }

    public String getMobileTel() {
        // Returns "" in place of any value CommonUtils.isStringEmpty treats as empty; otherwise
        // returns the stored value as is.
        return (CommonUtils.isStringEmpty(MobileTel)?"":MobileTel);
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }
}
