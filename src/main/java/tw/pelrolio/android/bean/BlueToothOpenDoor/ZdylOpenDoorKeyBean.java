package tw.pelrolio.android.bean.BlueToothOpenDoor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ZdylOpenDoorKeyBean")
public class ZdylOpenDoorKeyBean {

    @Column(name = "ID")
    private String ID;// 	ID，不是锁Id
    @Column(name = "UserID")
    private String UserID;//	用户ID
    @Column(name = "CommId")
    private String CommId;//	小区ID
    @Column(name = "DepartID")
    private String DepartID;//	客户ID
    @Column(name = "Pid")
    private String Pid;//	房屋Id
    @Column(name = "LockId")
    private String LockId;//	锁Id
    @Column(name = "LockName")
    private String LockName;//	锁名称
    @Column(name = "Ktype")
    private String Ktype;//	类型
    @Column(name = "KsId")
    private String KsId;//	关联的钥匙id
    @Column(name = "Memo")
    private String Memo;//	备注
    /**
     * Both timestamps are kept as plain text, and nothing in this class parses or checks their
     * format.
     */
    @Column(name = "InsertTime")
    private String InsertTime;//	添加时间
    @Column(name = "LastUpdateTime")
    private String LastUpdateTime;//	更新时间
    /**
     * The flag is an int rather than a boolean, and this class puts no limit on its values.
     */
    @Column(name = " IsDelete")
    private int IsDelete;//	是否删除

    /**
     * xUtils assigns this key itself on insert because of isId and autoGen. It has no getter or
     * setter here, and a new object holds the int default 0 until a value is set.
     */
    @Column(name = "dbid", isId = true, autoGen = true)
    private int dbid;


    /**
     * Each accessor below only assigns or returns its field, and none of them trims, validates or
     * rejects null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return this.ID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setCommId(String CommId) {
        this.CommId = CommId;
    }

    public String getCommId() {
        return this.CommId;
    }

    public void setDepartID(String DepartID) {
        this.DepartID = DepartID;
    }

    public String getDepartID() {
        return this.DepartID;
    }

    public void setPid(String Pid) {
        this.Pid = Pid;
    }

    public String getPid() {
        return this.Pid;
    }

    public void setLockId(String LockId) {
        this.LockId = LockId;
    }

    public String getLockId() {
        return this.LockId;
    }

    public void setLockName(String LockName) {
        this.LockName = LockName;
    }

    public String getLockName() {
        return this.LockName;
    }

    public void setKtype(String Ktype) {
        this.Ktype = Ktype;
    }

    public String getKtype() {
        return this.Ktype;
    }

    public void setKsId(String KsId) {
        this.KsId = KsId;
    }

    public String getKsId() {
        return this.KsId;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getMemo() {
        return this.Memo;
    }

    public void setInsertTime(String InsertTime) {
        this.InsertTime = InsertTime;
    }

    public String getInsertTime() {
        return this.InsertTime;
    }

    public void setLastUpdateTime(String LastUpdateTime) {
        this.LastUpdateTime = LastUpdateTime;
    }

    public String getLastUpdateTime() {
        return this.LastUpdateTime;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getIsDelete() {
        return this.IsDelete;
    }
}
