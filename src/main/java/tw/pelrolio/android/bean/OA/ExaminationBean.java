/*
 * Carries one approval request's display fields, all as Strings, with plain getters and setters.
 * It has no persistence annotations and does not implement Serializable.
 */
package tw.pelrolio.android.bean.OA;

public class ExaminationBean {

    /*
    系统记录IID
     */
    private String IID;

    /*
     类别呈潘名称 为

     功能分类:维修签呈
     权限分类:物管处主管以上的人员
     */
    private String BussType;

    /*
    申请日期
     */
    private String CreateDate;

    /*
    申请部门名称
    //申请部门（呈阅）
     */
    private String DepName;

    /*
    审核人
     */
    private String AuditName;

    /*
    主题名称
     */
    private String TitleName;

    /*
    申请人 申请人（呈阅）
     */
    private String PersonName;

    /*
    申请人头像地址
     */
    private String PersonHeaderImg;

    /**
     * IID is a String here, unlike the int IID in NewsInfoBean, so matching the two needs a
     * conversion.
     */
    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getBussType() {
        return BussType;
    }

    public void setBussType(String bussType) {
        BussType = bussType;
    }

    /**
     * CreateDate is stored as text with no format enforced, so ordering or comparing dates
     * requires parsing by the caller.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getAuditName() {
        return AuditName;
    }

    public void setAuditName(String auditName) {
        AuditName = auditName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    /**
     * Returns only the stored image reference string; nothing here loads or checks the image.
     */
    public String getPersonHeaderImg() {
        return PersonHeaderImg;
    }

    public void setPersonHeaderImg(String personHeaderImg) {
        PersonHeaderImg = personHeaderImg;
    }
}
