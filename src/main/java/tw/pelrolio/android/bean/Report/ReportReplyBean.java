/*
 * Holds the data of one incident as a Serializable object: identifiers, place and content text,
 * the handler, a complaint flag, two category levels, the customer class and the room. Every
 * accessor stores or returns its field unchanged, so no value is derived from another. The int
 * fields read as 0 until they are set.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping any field changes that value and makes instances serialized earlier
 * unreadable.
 */
public class ReportReplyBean implements Serializable {

    /**
     * IncidentID : 7a0ba399-cf54-4eac-b83b-882a0100aa06
     * IncidentNum : 3506
     * IncidentPlace : 220-0-2
     * IncidentSource : app
     * IncidentContent : 测试测试
     * IncidentDate : 2017-04-05T08:33:47
     * ReserveDate : 2017-04-06 08:00—12:00
     * DealMan : 123
     * DealManCode : s0102
     * IsTouSu : 0;
     * IsTouSuName : 不投诉;
     * BigCorpTypeID : 8d34861e-7e26-4e5e-a85d-8862178279d9;
     * BigCorpTypeCode : 01;
     * BigTypeName : 装修管理;
     * FineCorpTypeID : 9356b1e9-9f86-e611-80bb-00219b920a59;
     * FineCorpTypeCode : S0101;
     * FineTypeName : 房屋外立面涂料装修工程;
     * RegionalPlace : 220-0-2;
     * DrClass : 2;
     * Duty : ;
     * CustID: 525471128C7048B48E7ACF41598531CB
     * RoomID: 34003349-D6D9-4551-894D-6EF43CA5B34E
     * RoomSign: 220-0-1f
     * RoomName: 未开发2(13栋[13]单元)
     */

    private String IncidentID;
    /**
     * The number is kept as a String even though the sample value is numeric, so sorting compares
     * text: "3506" sorts before "400".
     */
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentSource;
    private String IncidentContent;
    /**
     * The sample shows a timestamp with a T separator here, but a day followed by a time-range
     * text in ReserveDate. Both are kept as raw strings, and callers must parse each one according
     * to its own format.
     */
    private String IncidentDate;
    private String ReserveDate;
    /**
     * Phone does not appear in the sample block. It is still a plain field and stays null unless
     * set.
     */
    private String Phone;
    private String DealMan;
    private String DealManCode;
    /**
     * IsTouSu is an int and IsTouSuName a separate String. Nothing here keeps the number and its
     * label in step, and an unset IsTouSu reads as 0, the same as an explicit 0.
     */
    private int IsTouSu;
    private String IsTouSuName;
    /**
     * Each category level is held as three independent Strings: ID, code and name. Setting one
     * does not update the others, so a caller changing a category must set all three.
     */
    private String BigCorpTypeID;
    private String BigCorpTypeCode;
    private String BigTypeName;
    private String FineCorpTypeID;
    private String FineCorpTypeCode;
    private String FineTypeName;
    /**
     * The sample gives this the same value as IncidentPlace, but the two fields are stored
     * separately and nothing ties them together.
     */
    private String RegionalPlace;
    /**
     * An unset DrClass reads as 0, which cannot be told apart from a real class value of 0.
     */
    private int DrClass;
    /**
     * The sample shows an empty value here, so the String may be empty as well as null.
     */
    private String Duty;
    /**
     * The customer and room fields are independent Strings. RoomSign and RoomName are not derived
     * from RoomID here.
     */
    private String CustID;
    private String RoomID;
    private String RoomSign;
    private String RoomName;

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

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getIsTouSuName() {
        return IsTouSuName;
    }

    public void setIsTouSuName(String isTouSuName) {
        IsTouSuName = isTouSuName;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String fineCorpTypeCode) {
        FineCorpTypeCode = fineCorpTypeCode;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }
}
