/*
 * Carries one repair report search result and makes it Parcelable so it can be passed between
 * Android components. It mixes text with numbers: a long ID and three ints. writeToParcel writes
 * each field with the Parcel method for its Java type, and the protected constructor, called by
 * CREATOR when unparcelling, reads each one back with the matching method in the same order. The
 * accessors only store and return values.
 */
package tw.pelrolio.android.bean.Search;

import android.os.Parcel;
import android.os.Parcelable;

public class JhReportSearchBean implements Parcelable {
    //报修ID
    private long IncidentID;
    //报修编号
    private String IncidentNum;
    //是否投诉
    private int IsTousu;
    //来单渠道
    private String IncidentSource;
    //报修内容
    private String IncidentContent;
    //事件地点（报修位置）
    private String IncidentPlace;
    //区域
    private String RegionalPlace;
    //房屋
    private String RoomSign;
    //事件类型
    private String BigTypeName;
    //预约时间
    private String ReserveDate;
    //处理人
    private String DealMan;
    //报修流程状态名称
    private String IncidentDealStateName;
    //商铺名称
    private String CommName;
    //报修电话
    private String Phone;
    // 报修序号
    private String RN;
    //报修次数
    private int IncidentCount;
    //组织名称
    private String OrganName;
    //有偿服务类型
    private String PaidServiceType;
    //紧急程度
    private int IncidentLevel;

    /**
     * IncidentID is a primitive long, so an object never given an ID reports 0, not null, and
     * callers cannot tell an unset ID from a real 0.
     */
    public long getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(long incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    /**
     * IsTousu is an int flag rather than a boolean. This class does not limit it to particular
     * values, so any int that is set or unparcelled is kept.
     */
    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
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

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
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

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }

    public void setIncidentDealStateName(String incidentDealStateName) {
        IncidentDealStateName = incidentDealStateName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    /**
     * IncidentCount and IncidentLevel are ints that are 0 when unset, and no range is enforced on
     * either.
     */
    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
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


    /**
     * Returns 0 since only strings and primitives are written, so no file descriptors are present.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses writeLong for the ID and writeInt for the three ints, and the reader must use the same
     * type at the same position. A long takes eight bytes and an int four, so swapping one for the
     * other would shift every value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(IncidentID);
        parcel.writeString(IncidentNum);
        parcel.writeInt(IsTousu);
        parcel.writeString(IncidentSource);
        parcel.writeString(IncidentContent);
        parcel.writeString(IncidentPlace);
        parcel.writeString(RegionalPlace);
        parcel.writeString(RoomSign);
        parcel.writeString(BigTypeName);
        parcel.writeString(ReserveDate);
        parcel.writeString(DealMan);
        parcel.writeString(IncidentDealStateName);
        parcel.writeString(CommName);
        parcel.writeString(Phone);
        parcel.writeString(RN);
        parcel.writeInt(IncidentCount);
        parcel.writeString(OrganName);
        parcel.writeString(PaidServiceType);
        parcel.writeInt(IncidentLevel);
    }

    /**
     * Reads the 19 values in the order writeToParcel wrote them. readString gives back null where
     * null was written, while the primitives always come back as numbers.
     */
    protected JhReportSearchBean(Parcel parcel) {
        IncidentID = parcel.readLong();
        IncidentNum = parcel.readString();
        IsTousu = parcel.readInt();
        IncidentSource = parcel.readString();
        IncidentContent = parcel.readString();
        IncidentPlace = parcel.readString();
        RegionalPlace = parcel.readString();
        RoomSign = parcel.readString();
        BigTypeName = parcel.readString();
        ReserveDate = parcel.readString();
        DealMan = parcel.readString();
        IncidentDealStateName = parcel.readString();
        CommName = parcel.readString();
        Phone = parcel.readString();
        RN = parcel.readString();
        IncidentCount = parcel.readInt();
        OrganName = parcel.readString();
        PaidServiceType = parcel.readString();
        IncidentLevel = parcel.readInt();
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable and so
     * inherits that nested interface name. Android finds this field by the name CREATOR when
     * unparcelling.
     */
    public static final Creator<JhReportSearchBean> CREATOR = new Creator<JhReportSearchBean>() {
        @Override
        public JhReportSearchBean createFromParcel(Parcel in) {
            return new JhReportSearchBean(in);
        }

        @Override
        public JhReportSearchBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel array reads.
            return new JhReportSearchBean[size];
        }
    };
}
