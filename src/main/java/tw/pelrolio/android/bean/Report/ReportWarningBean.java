/*
 * Holds one warning record as a flat set of fields, each with a getter and a setter, and has no
 * logic of its own: every setter stores its argument as given, with no check, trim or conversion,
 * and every getter returns the stored value. It implements Serializable, so a whole record can be
 * written out as one object and read back with all fields intact. Times are kept as strings in
 * whatever form the supplier gives them, so any date arithmetic or formatting has to happen in the
 * caller.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * 报告预警对象
 */
public class ReportWarningBean implements Serializable{

    /**
     * Every String field starts as null and every int or double field as zero until its setter
     * runs, so reading an unfilled record gives null text and zero numbers rather than an error.
     * Default Java serialization also records fields by name, so renaming a field means copies
     * written before the rename no longer restore that field.
     */
    private String IncidentID;//预警单ID
    private String IncidentNum;//编号
    private String OrganName;//公司名称
    /**
     * The project ID is an int here, while the work-hours and room beans keep their project ID as
     * a String. Comparing across them needs an explicit conversion, e.g. Integer.parseInt("12") ==
     * 12.
     */
    private int CommID;//项目ID
    private String CommName;//项目名称
    private String TypeName;//事件类型
    private String IncidentMan;//提报人
    private String IncidentMode;//预警方式
    private String IncidentDate;//提报时间
    private String IncidentPlace;//发生地点
    private String IncidentContent;//预警内容
    private String Phone;//客户电话
    /**
     * These timestamps, along with FinishDate, CloseTime and ReplyDate, are independent strings.
     * Nothing here orders them or checks that, say, FinishDate falls after DispDate.
     */
    private String DispDate;//安排时间
    private String ReserveDate;//约定时间
    private String ReceivingDate;//领单时间
    private String ArriveData;//到场时间
    private String FinishDate;//确认时间
    private String CloseTime;//关闭时间
    private String BigCorpTypeID;//预警分类
    private String BigTypeName; //预警分类名称
    private String Duty;//责任形式
    /**
     * This is a plain int rather than a boolean, so any value may be stored. An unset field reads
     * 0, so a record that never had this set cannot be told apart from one explicitly set to 0.
     */
    private int IsTousu;//是否投诉
    private String RoomName;//房间名称
    private String IncidentSource;//来源
    private String DispMan;//安排人
    private String DispManMobile;//安排人手机号
    private String DealMan;//领单人
    private String DealManMobile;//领单人手机号
    private String FinishUser;//确认人
    private String FinishManMobile;//确认人手机号
    private String CloseUser;//关闭人
    private String CloseManMobile;//关闭人手机号
    private String ReplyMan;//回复人
    private String ReplyManMobile;//回复人手机号
    private String ReplyContent;//回复内容
    private String ReplyDate;//回复时间
    private String DealSituation;//处理结果
    /**
     * The three limits mix types: DispLimit and ReplyLimit are doubles, but DealLimit is an int. A
     * fractional deal limit must be cast before it can be stored and loses its fraction, e.g.
     * (int) 1.5 gives 1.
     */
    private double DispLimit;//安排时间限制
    private int DealLimit;//领单时间限制
    private double ReplyLimit;//回复时间限制
    private String RegionalPlace;//分区
    private String RoomSign;//房屋标识
    private String IncidentDealStateName;//处理状态
    /**
     * Kept as a String, so any leading zeros or non-digit characters in the value survive
     * unchanged.
     */
    private String RN;//号码
    /**
     * The same default caveat as the other int fields applies: 0 is both the unset value and a
     * storable level.
     */
    private int IncidentLevel;//事件级别
    /**
     * Unlike the fields above, this one carries no description; like them, it is null until set.
     */
    private String PaidServiceType;

    public String getPaidServiceType() {
        return PaidServiceType;
    }

    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }

    public void setIncidentDealStateName(String incidentDealStateName) {
        IncidentDealStateName = incidentDealStateName;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public int getIncidentLevel() {
        return this.IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        this.IncidentLevel = incidentLevel;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    /**
     * The parameter is named finishData, but the value lands in FinishDate and is returned by
     * getFinishDate.
     */
    public void setFinishDate(String finishData) {
        FinishDate = finishData;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispManMobile() {
        return DispManMobile;
    }

    public void setDispManMobile(String dispManMobile) {
        DispManMobile = dispManMobile;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManMobile() {
        return DealManMobile;
    }

    public void setDealManMobile(String dealManMobile) {
        DealManMobile = dealManMobile;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public String getFinishManMobile() {
        return FinishManMobile;
    }

    public void setFinishManMobile(String finishManMobile) {
        FinishManMobile = finishManMobile;
    }

    public String getCloseUser() {
        return CloseUser;
    }

    public void setCloseUser(String closeUser) {
        CloseUser = closeUser;
    }

    public String getCloseManMobile() {
        return CloseManMobile;
    }

    public void setCloseManMobile(String closeManMobile) {
        CloseManMobile = closeManMobile;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyManMobile() {
        return ReplyManMobile;
    }

    public void setReplyManMobile(String replyManMobile) {
        ReplyManMobile = replyManMobile;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    /**
     * Returns the double as stored. Callers that compare it with the int from getDealLimit get
     * ordinary numeric widening, with no rounding.
     */
    public double getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(double dispLimit) {
        DispLimit = dispLimit;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(int dealLimit) {
        DealLimit = dealLimit;
    }

    public double getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(double replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }
}
