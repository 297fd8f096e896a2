/*
 * A news or notice record that xUtils can store locally: @Table maps the class to the table
 * NewsInfoBean and each field's @Column maps it to a column of the same name. dbid is the local
 * row key, which the database generates because autoGen is true. The remaining fields are
 * server-side codes, names and text kept as plain values. Getters and setters read and write the
 * fields directly with no checks. Because it implements Serializable, a whole record can be passed
 * through Java serialization, and toString prints every column for logging.
 */
package tw.pelrolio.android.bean.News;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

//带@Table注解即可指定对应的table名
@Table(name = "NewsInfoBean")
public class NewsInfoBean implements Serializable {
    /*
     * 编号
     */
    @Column(name = "dbid", isId = true , autoGen = true)
    private int dbid;

    //消息类型 1.超链消息 2：普通消息 3.签呈消息 4.系统消息 5.交办消息 6.所属分部最后
    @Column(name = "BeanType")
    private int BeanType;

    //接收记录ID
    @Column(name = "IID")
    private int IID;

    //部门编码
    @Column(name = "DepCode")
    private String DepCode;

    //物管处编码
    @Column(name = "OrganCode")
    private String OrganCode;

    //公告类别编码
    @Column(name = "TypeCode")
    private String TypeCode;
    //公告标题
    @Column(name = "Title")
    private String Title;
    //公告内容
    @Column(name = "Content")
    private String Content;
    //发布人员
    @Column(name = "UserName")
    private String UserName;

    //发布时间 （时间 星期几）
    @Column(name = "IssueDate")
    private String IssueDate;
    //公告类型
    @Column(name = "Type")
    private String Type;
    //阅读部门
    @Column(name = "ReadDepartName")
    private String ReadDepartName;
    //阅读部门Code
    @Column(name = "ReadDepartCode")
    private String ReadDepartCode;
    //阅读人员
    @Column(name = "ReadUserName")
    private String ReadUserName;
    //阅读人员Code
    @Column(name = "ReadUserCode")
    private String ReadUserCode;
    //已阅读人员
    @Column(name = "HaveReadUserName")
    private String HaveReadUserName;
    //已阅读人员Code
    @Column(name = "HaveReadUserCode")
    private String HaveReadUserCode;
    //公告类别名称 为 XX分部
    @Column(name = "TypeName")
    private String TypeName;
    //物管处名称
    @Column(name = "OrganName")
    private String OrganName;


    /**
     * The output includes every column, Content among them, so a long notice body makes a long log
     * line; a null String field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "NewsInfoBean{" +
                "dbid=" + dbid +
                ", BeanType=" + BeanType +
                ", IID=" + IID +
                ", DepCode='" + DepCode + '\'' +
                ", OrganCode='" + OrganCode + '\'' +
                ", TypeCode='" + TypeCode + '\'' +
                ", Title='" + Title + '\'' +
                ", Content='" + Content + '\'' +
                ", UserName='" + UserName + '\'' +
                ", IssueDate='" + IssueDate + '\'' +
                ", Type='" + Type + '\'' +
                ", ReadDepartName='" + ReadDepartName + '\'' +
                ", ReadDepartCode='" + ReadDepartCode + '\'' +
                ", ReadUserName='" + ReadUserName + '\'' +
                ", ReadUserCode='" + ReadUserCode + '\'' +
                ", HaveReadUserName='" + HaveReadUserName + '\'' +
                ", HaveReadUserCode='" + HaveReadUserCode + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", OrganName='" + OrganName + '\'' +
                '}';
    }

    /**
     * Returns the stored int as is; nothing limits it to the codes listed on the field, and a
     * freshly created object reads 0.
     */
    public int getBeanType() {
        return BeanType;
    }

    /**
     * Accepts any int, including values outside the listed message kinds.
     */
    public void setBeanType(int beanType) {
        BeanType = beanType;
    }

    /**
     * IID is the receipt record id held as an ordinary column, separate from dbid, which the local
     * database assigns.
     */
    public int getIID() {
        return IID;
    }

    /**
     * The parameter shares the field's name, so this.IID is needed to reach the field.
     */
    public void setIID(int IID) {
        this.IID = IID;
    }

    /**
     * DepCode and OrganCode are independent strings; nothing here checks that they belong
     * together.
     */
    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public String getOrganCode() {
        return OrganCode;
    }

    public void setOrganCode(String organCode) {
        OrganCode = organCode;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    /**
     * Title and Content are returned exactly as stored, with no trimming or length limit.
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * IssueDate is kept as text that mixes a time and a weekday, so any date comparison or
     * arithmetic needs the caller to parse it first.
     */
    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Each reader name field has a matching code field, and they are set separately, so a caller
     * that updates one must update the other to keep them in step.
     */
    public String getReadDepartName() {
        return ReadDepartName;
    }

    public void setReadDepartName(String readDepartName) {
        ReadDepartName = readDepartName;
    }

    public String getReadDepartCode() {
        return ReadDepartCode;
    }

    public void setReadDepartCode(String readDepartCode) {
        ReadDepartCode = readDepartCode;
    }

    public String getReadUserName() {
        return ReadUserName;
    }

    public void setReadUserName(String readUserName) {
        ReadUserName = readUserName;
    }

    public String getReadUserCode() {
        return ReadUserCode;
    }

    public void setReadUserCode(String readUserCode) {
        ReadUserCode = readUserCode;
    }

    /**
     * The HaveRead pair follows the same rule as the reader pairs: HaveReadUserName and
     * HaveReadUserCode are stored independently.
     */
    public String getHaveReadUserName() {
        return HaveReadUserName;
    }

    public void setHaveReadUserName(String haveReadUserName) {
        HaveReadUserName = haveReadUserName;
    }

    public String getHaveReadUserCode() {
        return HaveReadUserCode;
    }

    public void setHaveReadUserCode(String haveReadUserCode) {
        HaveReadUserCode = haveReadUserCode;
    }

    /**
     * TypeName is the display name that goes with TypeCode; the two are not tied together by any
     * code here.
     */
    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }
}
