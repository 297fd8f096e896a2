/*
 * Holds the detail record of one reported incident as mutable fields with plain getters and
 * setters, and implements Android's Parcelable so that an instance can be flattened into a Parcel
 * and rebuilt from one. writeToParcel and the protected Parcel constructor form one contract: both
 * walk the fields in the same sequence, which is also their declaration order, and both use the
 * same primitive type for each field. Only getPaidServiceType alters a value on the way out. Every
 * other accessor hands back or stores the field exactly as given.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

import tw.pelrolio.android.util.CommonUtils;

/**
 * A Parcel stores its values one after another with no field names, so each value's meaning rests
 * only on its position. Any field added here has to be mirrored at the same position, and with the
 * same type, in both the Parcel constructor and writeToParcel.
 */
public class ReportDealDetailBean implements Parcelable {
    private String OrganName;
    private String IncidentID;
    private String CommID;
    private String CustID;
    private String RoomID;
    /**
     * Like every int field in this class, an unset value reads as 0, so a value that was never set
     * cannot be told apart from an explicit 0.
     */
    private int DrClass;
    private String IncidentNum;
    private String IncidentPlace;//报事地址
    private String IncidentMan;//报事人
    private String IncidentDate;//报事时间
    /**
     * DealLimit, ReserveLimit, ReplyLimit and DispLimit are plain ints carried by writeInt and
     * readInt. The class puts no range on them, so negative values pass through unchanged.
     */
    private int DealLimit;
    private String IncidentContent;//问题描述
    private String ReserveDate;//预约时间
    private int ReserveLimit;
    /**
     * Declared as float and parcelled with writeFloat and readFloat. Changing it to double means
     * changing both calls together, or every later field would be read from the wrong position.
     */
    private float DueAmount;
    private String Phone;// 投诉人电话
    private int DispType;//重复投诉
    private String DispMan;//派工人姓名
    private String DispDate;//派工时间
    private String DealMan;//受理人
    private String Assistant;//处理人
    private String DealManCode;
    private String CoordinateNum;
    private String DealSituation;//处理内容
    private String DealState;//处理状态
    private String IncidentMemo;
    private String RegionalID;
    private String RegionalPlace;
    private String DeviceID;
    /**
     * Yes/no-style values such as IsReceipt and IsClose are kept as Strings, not booleans. The
     * exact text supplied is stored and parcelled with writeString, and the class does no
     * normalising of it.
     */
    private String IsReceipt;//回访
    private String ReceiptUserName;//回访人
    /**
     * Each image field holds one String, not a list. The class never splits or checks its
     * contents.
     */
    private String IncidentImgs;//投诉图片
    private String ProcessIncidentImgs;//处理后图片
    private String SignatoryImg;//签字图片
    private String IncidentSource;//来源
    private String BigCorpTypeCode;
    private String BigCorpTypeID;
    private String FineCorpTypeID;
    private String FineCorpTypeCode;
    private String BigTypeName;
    private String FineTypeName;//投诉类型
    private String ReceivingDate;//接收时间
    private String ArriveData;//到达时间
    private String RoomSign;
    private String RoomName;
    private String CustName;
    /**
     * Unlike the Is-prefixed String fields, this one is an int and is parcelled with writeInt, so
     * it defaults to 0 when unset.
     */
    private int IsTouSu;
    private String Duty;
    /**
     * This is the only double field. It is parcelled with writeDouble and readDouble at the
     * position right after Duty.
     */
    private double RatedWorkHour;
    private int RatedWorkHourNumber;
    private String KPIRatio;
    private String OverdueReason;
    private String IsClose;
    private String CloseSituation;//返还内容
    private String CloseType;
    private String CloseUserCode;//返还人员编号
    private String NoNormalCloseReasons;
    private String CloseTime;//返还时间
    private String EqId;
    private String EquipmentName;
    private String FollowImgs;
    private String CommName;
    private String TypeName;
    private String DispTypeState;
    private String State;
    private String IncidentReply;//投诉回复
    private int ReplyLimit;
    private String ReplyMan;//投诉回复人
    private String ReplyDate;//投诉回复时间
    private int DispLimit;
    private String DealManMobiles;
    private String IncidentServiceQuality;
    private String MainEndDate;
    private String CustComments;
    private String Reasons;
    private String IncidentMode;
    private String FinishUser;
    private String CloseUserName;
    private String PaidServiceType;
    /**
     * Declared last, and also written and read last. A field appended after it must come after the
     * final writeInt in writeToParcel and after the final readInt in the Parcel constructor.
     */
    private int IncidentLevel;

    /**
     * The order of the accessors has no effect on the parcel layout; only the sequence inside
     * writeToParcel and the Parcel constructor sets it.
     */
    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    /**
     * Like the other String getters, this returns the stored reference unchanged. That is null if
     * the field was never set or was parcelled as null.
     */
    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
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

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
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

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(int dealLimit) {
        DealLimit = dealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    /**
     * Returns float precision. A value computed as a double elsewhere must be narrowed with an
     * explicit cast before setDueAmount will accept it.
     */
    public float getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(float dueAmount) {
        DueAmount = dueAmount;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getAssistant() {
        return Assistant;
    }

    public void setAssistant(String assistant) {
        Assistant = assistant;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String incidentMemo) {
        IncidentMemo = incidentMemo;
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

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        ReceiptUserName = receiptUserName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public void setProcessIncidentImgs(String processIncidentImgs) {
        ProcessIncidentImgs = processIncidentImgs;
    }

    public String getSignatoryImg() {
        return SignatoryImg;
    }

    public void setSignatoryImg(String signatoryImg) {
        SignatoryImg = signatoryImg;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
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

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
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

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public double getRatedWorkHour() {
        return RatedWorkHour;
    }

    /**
     * RatedWorkHour and RatedWorkHourNumber are independent fields, so setting one does not update
     * the other.
     */
    public void setRatedWorkHour(double ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public int getRatedWorkHourNumber() {
        return RatedWorkHourNumber;
    }

    public void setRatedWorkHourNumber(int ratedWorkHourNumber) {
        RatedWorkHourNumber = ratedWorkHourNumber;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(String KPIRatio) {
        // The parameter has the same name as the field, so the this. qualifier is required.
        // Without it, the assignment would copy the parameter onto itself and leave the field
        // unchanged.
        this.KPIRatio = KPIRatio;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        OverdueReason = overdueReason;
    }

    public String getIsClose() {
        return IsClose;
    }

    public void setIsClose(String isClose) {
        IsClose = isClose;
    }

    public String getCloseSituation() {
        return CloseSituation;
    }

    public void setCloseSituation(String closeSituation) {
        CloseSituation = closeSituation;
    }

    public String getCloseType() {
        return CloseType;
    }

    public void setCloseType(String closeType) {
        CloseType = closeType;
    }

    public String getCloseUserCode() {
        return CloseUserCode;
    }

    public void setCloseUserCode(String closeUserCode) {
        CloseUserCode = closeUserCode;
    }

    public String getNoNormalCloseReasons() {
        return NoNormalCloseReasons;
    }

    public void setNoNormalCloseReasons(String noNormalCloseReasons) {
        NoNormalCloseReasons = noNormalCloseReasons;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getEqId() {
        return EqId;
    }

    public void setEqId(String eqId) {
        EqId = eqId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getFollowImgs() {
        return FollowImgs;
    }

    public void setFollowImgs(String followImgs) {
        FollowImgs = followImgs;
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

    public String getDispTypeState() {
        return DispTypeState;
    }

    public void setDispTypeState(String dispTypeState) {
        DispTypeState = dispTypeState;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getIncidentReply() {
        return IncidentReply;
    }

    public void setIncidentReply(String incidentReply) {
        IncidentReply = incidentReply;
    }

    public int getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(int replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public int getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(int dispLimit) {
        DispLimit = dispLimit;
    }

    public String getDealManMobiles() {
        return DealManMobiles;
    }

    public void setDealManMobiles(String dealManMobiles) {
        DealManMobiles = dealManMobiles;
    }

    public String getIncidentServiceQuality() {
        return IncidentServiceQuality;
    }

    public void setIncidentServiceQuality(String incidentServiceQuality) {
        IncidentServiceQuality = incidentServiceQuality;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String custComments) {
        CustComments = custComments;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public String getCloseUserName() {
        return CloseUserName;
    }

    public void setCloseUserName(String closeUserName) {
        CloseUserName = closeUserName;
    }

    /**
     * Whenever CommonUtils.isStringEmpty reports the stored value as empty, this returns a literal
     * empty string instead of the stored value; otherwise it returns the stored value. The field
     * itself is never rewritten here.
     */
    public String getPaidServiceType() {
        return CommonUtils.isStringEmpty(PaidServiceType) ? "" : PaidServiceType;
    }

    /**
     * Stores the raw value, so the empty-value substitution happens on each read in the getter,
     * not at assignment.
     */
    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For
     * example, if a new String read were added between DrClass and IncidentNum here but not
     * written there, it would consume IncidentNum's value, and IncidentNum would take
     * IncidentPlace's. Every later field would then shift by one, with the int and float reads
     * landing on string data. This is the only declared constructor, and it is protected, so code
     * outside the package or subclasses obtains instances through CREATOR.
     */
    protected ReportDealDetailBean(Parcel in) {
        OrganName = in.readString();
        IncidentID = in.readString();
        CommID = in.readString();
        CustID = in.readString();
        RoomID = in.readString();
        // Each readInt must pair with the writeInt at the matching position. Reading a different
        // type from the one written misaligns everything that follows.
        DrClass = in.readInt();
        IncidentNum = in.readString();
        IncidentPlace = in.readString();
        IncidentMan = in.readString();
        IncidentDate = in.readString();
        DealLimit = in.readInt();
        IncidentContent = in.readString();
        ReserveDate = in.readString();
        ReserveLimit = in.readInt();
        // readFloat matches writeFloat(DueAmount). Keeping the float type on both sides is what
        // keeps the following Phone read aligned.
        DueAmount = in.readFloat();
        Phone = in.readString();
        DispType = in.readInt();
        DispMan = in.readString();
        DispDate = in.readString();
        DealMan = in.readString();
        Assistant = in.readString();
        DealManCode = in.readString();
        CoordinateNum = in.readString();
        DealSituation = in.readString();
        DealState = in.readString();
        IncidentMemo = in.readString();
        RegionalID = in.readString();
        RegionalPlace = in.readString();
        DeviceID = in.readString();
        IsReceipt = in.readString();
        ReceiptUserName = in.readString();
        IncidentImgs = in.readString();
        ProcessIncidentImgs = in.readString();
        SignatoryImg = in.readString();
        IncidentSource = in.readString();
        BigCorpTypeCode = in.readString();
        BigCorpTypeID = in.readString();
        FineCorpTypeID = in.readString();
        FineCorpTypeCode = in.readString();
        BigTypeName = in.readString();
        FineTypeName = in.readString();
        ReceivingDate = in.readString();
        ArriveData = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CustName = in.readString();
        IsTouSu = in.readInt();
        Duty = in.readString();
        // readDouble pairs with writeDouble(RatedWorkHour), and RatedWorkHourNumber is read as an
        // int right after it.
        RatedWorkHour = in.readDouble();
        RatedWorkHourNumber = in.readInt();
        KPIRatio = in.readString();
        OverdueReason = in.readString();
        IsClose = in.readString();
        CloseSituation = in.readString();
        CloseType = in.readString();
        CloseUserCode = in.readString();
        NoNormalCloseReasons = in.readString();
        CloseTime = in.readString();
        EqId = in.readString();
        EquipmentName = in.readString();
        FollowImgs = in.readString();
        CommName = in.readString();
        TypeName = in.readString();
        DispTypeState = in.readString();
        State = in.readString();
        IncidentReply = in.readString();
        ReplyLimit = in.readInt();
        ReplyMan = in.readString();
        ReplyDate = in.readString();
        DispLimit = in.readInt();
        DealManMobiles = in.readString();
        IncidentServiceQuality = in.readString();
        MainEndDate = in.readString();
        CustComments = in.readString();
        Reasons = in.readString();
        IncidentMode = in.readString();
        FinishUser = in.readString();
        CloseUserName = in.readString();
        // The raw value is read back, so a restored instance holds exactly what the sender stored,
        // and the getter applies its substitution later.
        PaidServiceType = in.readString();
        // IncidentLevel is the final value in the parcel. Any field appended later must be read
        // after it.
        IncidentLevel = in.readInt();
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR, which the
     * framework locates by that name to rebuild instances. Renaming it or making it non-static
     * breaks unparcelling.
     */
    public static final Creator<ReportDealDetailBean> CREATOR = new Creator<ReportDealDetailBean>() {
        @Override
        public ReportDealDetailBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all of the reading.
            return new ReportDealDetailBean(in);
        }

        @Override
        public ReportDealDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null. It is used when arrays
            // of this type are unparcelled.
            return new ReportDealDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the fields are only primitives and Strings; none is a file descriptor
        // that would call for CONTENTS_FILE_DESCRIPTOR.
        return 0;
    }

    /**
     * Writes every field in declaration order with the type-specific call for each. flags is not
     * consulted, since no nested Parcelable values are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OrganName goes first, and the constructor's first readString must stay paired with it.
        dest.writeString(OrganName);
        dest.writeString(IncidentID);
        dest.writeString(CommID);
        dest.writeString(CustID);
        dest.writeString(RoomID);
        dest.writeInt(DrClass);
        dest.writeString(IncidentNum);
        dest.writeString(IncidentPlace);
        dest.writeString(IncidentMan);
        dest.writeString(IncidentDate);
        dest.writeInt(DealLimit);
        dest.writeString(IncidentContent);
        dest.writeString(ReserveDate);
        dest.writeInt(ReserveLimit);
        // DueAmount is written as a float, matched by readFloat at the same position in the
        // constructor.
        dest.writeFloat(DueAmount);
        dest.writeString(Phone);
        dest.writeInt(DispType);
        dest.writeString(DispMan);
        dest.writeString(DispDate);
        dest.writeString(DealMan);
        dest.writeString(Assistant);
        dest.writeString(DealManCode);
        dest.writeString(CoordinateNum);
        dest.writeString(DealSituation);
        dest.writeString(DealState);
        dest.writeString(IncidentMemo);
        dest.writeString(RegionalID);
        dest.writeString(RegionalPlace);
        dest.writeString(DeviceID);
        dest.writeString(IsReceipt);
        dest.writeString(ReceiptUserName);
        dest.writeString(IncidentImgs);
        dest.writeString(ProcessIncidentImgs);
        dest.writeString(SignatoryImg);
        dest.writeString(IncidentSource);
        dest.writeString(BigCorpTypeCode);
        dest.writeString(BigCorpTypeID);
        dest.writeString(FineCorpTypeID);
        dest.writeString(FineCorpTypeCode);
        dest.writeString(BigTypeName);
        dest.writeString(FineTypeName);
        dest.writeString(ReceivingDate);
        dest.writeString(ArriveData);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(CustName);
        dest.writeInt(IsTouSu);
        dest.writeString(Duty);
        // RatedWorkHour is the only writeDouble call, and it sits between the writes of Duty and
        // RatedWorkHourNumber.
        dest.writeDouble(RatedWorkHour);
        dest.writeInt(RatedWorkHourNumber);
        dest.writeString(KPIRatio);
        dest.writeString(OverdueReason);
        dest.writeString(IsClose);
        dest.writeString(CloseSituation);
        dest.writeString(CloseType);
        dest.writeString(CloseUserCode);
        dest.writeString(NoNormalCloseReasons);
        dest.writeString(CloseTime);
        dest.writeString(EqId);
        dest.writeString(EquipmentName);
        dest.writeString(FollowImgs);
        dest.writeString(CommName);
        dest.writeString(TypeName);
        dest.writeString(DispTypeState);
        dest.writeString(State);
        dest.writeString(IncidentReply);
        dest.writeInt(ReplyLimit);
        dest.writeString(ReplyMan);
        dest.writeString(ReplyDate);
        dest.writeInt(DispLimit);
        dest.writeString(DealManMobiles);
        dest.writeString(IncidentServiceQuality);
        dest.writeString(MainEndDate);
        dest.writeString(CustComments);
        dest.writeString(Reasons);
        dest.writeString(IncidentMode);
        dest.writeString(FinishUser);
        dest.writeString(CloseUserName);
        // Writes the raw field rather than getPaidServiceType(), so the receiver gets exactly what
        // was stored, without the getter's substitution.
        dest.writeString(PaidServiceType);
        // IncidentLevel is written last, mirroring the constructor's final readInt.
        dest.writeInt(IncidentLevel);
    }
}
