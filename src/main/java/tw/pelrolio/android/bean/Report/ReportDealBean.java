/*
 * Holds one report record's fields and carries them between Android components as a Parcelable.
 * writeToParcel writes twenty values in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. That sequence is the only link
 * between the two, so adding, removing or reordering a field must be done identically in both
 * places. Between transfers the object is a plain mutable holder, changed through its getters and
 * setters with no checks on any value.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDealBean implements Parcelable {

    /**
     * Reads the values in exactly the order writeToParcel wrote them: twelve strings, two ints,
     * five strings, then one int. Reading an int where a string was written shifts every later
     * read and yields wrong values. For example, swapping the ReserveDate and ReserveLimit reads
     * here would corrupt ReserveDate, ReserveLimit and all the fields after them.
     */
    protected ReportDealBean(Parcel in) {
        // readString gives back null when writeString was given null, so a null field survives the
        // round trip.
        IncidentID = in.readString();
        IncidentNum = in.readString();
        IncidentContent = in.readString();
        IncidentPlace = in.readString();
        RoomSign = in.readString();
        RegionalID = in.readString();
        RegionalPlace = in.readString();
        Phone = in.readString();
        BigTypeName = in.readString();
        SmallTypeName = in.readString();
        IncidentDate = in.readString();
        ReserveDate = in.readString();
        // The int fields are primitives, so an unset value travels as 0 rather than null and comes
        // back exactly as written.
        ReserveLimit = in.readInt();
        IsTouSu = in.readInt();
        ReceivingDate = in.readString();
        ArriveData = in.readString();
        Duty = in.readString();
        DealManCode = in.readString();
        PaidServiceType = in.readString();
        IncidentLevel = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild objects from a Parcel, so it must
     * stay public static final. createFromParcel delegates to the protected constructor. newArray
     * lets the framework allocate typed arrays when these objects are parcelled as arrays or
     * lists.
     */
    public static final Creator<ReportDealBean> CREATOR = new Creator<ReportDealBean>() {
        @Override
        public ReportDealBean createFromParcel(Parcel in) {
            return new ReportDealBean(in);
        }

        @Override
        public ReportDealBean[] newArray(int size) {
            return new ReportDealBean[size];
        }
    };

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

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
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

    /**
     * Kept as a plain int; the setter accepts any value, including negative ones.
     */
    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    /**
     * An int flag rather than a boolean; the class gives no meaning to its values and stores any
     * int it receives.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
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

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public String getPaidServiceType() {
        return PaidServiceType;
    }

    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    private String IncidentID;//报事ID
    private String IncidentNum;//报事编号
    private String IncidentContent;//报事内容
    private String IncidentPlace;//报事位置
    private String RoomSign;//房间标识
    private String RegionalID;//片区ID
    private String RegionalPlace;//片区位置
    private String Phone;//联系电话
    private String BigTypeName;//大类
    private String SmallTypeName;//小类
    private String IncidentDate;//报事日期
    private String ReserveDate;//预约日期
    private int ReserveLimit;//预约时限 int
    private int IsTouSu;//是否投诉 int
    private String ReceivingDate;//接单日期
    private String ArriveData;//到达日期
    private String Duty;//责任方
    private String DealManCode;//处理人员
    private String PaidServiceType;//有偿服务类别
    private int IncidentLevel;//报事等级 int

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, so the same bytes are written for every call; null strings
     * are accepted by writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IncidentID);
        dest.writeString(IncidentNum);
        dest.writeString(IncidentContent);
        dest.writeString(IncidentPlace);
        dest.writeString(RoomSign);
        dest.writeString(RegionalID);
        dest.writeString(RegionalPlace);
        dest.writeString(Phone);
        dest.writeString(BigTypeName);
        dest.writeString(SmallTypeName);
        dest.writeString(IncidentDate);
        dest.writeString(ReserveDate);
        dest.writeInt(ReserveLimit);
        dest.writeInt(IsTouSu);
        dest.writeString(ReceivingDate);
        dest.writeString(ArriveData);
        dest.writeString(Duty);
        dest.writeString(DealManCode);
        dest.writeString(PaidServiceType);
        // IncidentLevel is written last and the constructor reads it last, so a new field appended
        // after it must also be read after it.
        dest.writeInt(IncidentLevel);
    }
}
