/*
 * Holds the full detail of one dispatch incident: who reported it and where, how it was dispatched
 * and handled, printing and receipt data, device and region names, and a reminder count. It is a
 * plain mutable holder with the default no-argument constructor and one getter and setter per
 * field, and nothing is validated, converted or derived. Dates, times, counts and many flags are
 * kept as the raw strings they were set with, so callers parse and compare them themselves. Unset
 * String fields read as null, and unset int and double fields read as 0.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 调度流转单的详细信息对象
 */
public class ReportDispatchSingleDetailBean {

    /**
     * IncidentID and the other ids below are strings, so compare them with equals, not ==.
     */
    private String IncidentID;
    private String CommID;
    private String CustID;
    /**
     * RoomID has the display fields RoomName and RoomSign, and CustID has CustName, but none of
     * them is derived from its id. Changing an id leaves the names as they were.
     */
    private String RoomID;
    private String TypeID;
    /**
     * IncidentNum keeps exactly the characters it was set with, including any leading zeros, since
     * it is never turned into a number.
     */
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentMan;
    /**
     * IncidentDate and the other date fields are stored as given, with no format enforced. Sorting
     * or comparing them as strings works only if every value shares one layout.
     */
    private String IncidentDate;
    private String IncidentMode;
    /**
     * DealLimit is an int, so a limit that was never set reads as 0, and callers cannot tell 0
     * from missing.
     */
    private int DealLimit;
    private String IncidentContent;
    private String ReserveDate;
    /**
     * Like DealLimit, ReserveLimit reads 0 when it was never set.
     */
    private int ReserveLimit;
    /**
     * Phone is a free string; no format or length is checked when it is set.
     */
    private String Phone;
    private String AdmiMan;
    private String AdmiDate;
    //调度类型（0、转他人调度 1、转自己调度）
    private int DispType;
    /**
     * DispMan, DispDate and DealMan are plain strings set independently; nothing here keeps them
     * consistent with DispType or DealState.
     */
    private String DispMan;
    //检查方式调度
    private String DispUserCode;
    private String DispDate;
    private String DealMan;
    private String CoordinateNum;
    //到达时间（暂未使用）
    private String EndDate;
    //开始处理时间
    private String MainStartDate;
    //处理完成时间
    private String MainEndDate;
    private String DealSituation;
    private String CustComments;
    private String ServiceQuality;
    private String ArticlesFacilities;
    //事件状态（5、专员调度  6、主管调度 -1、客服派单 0、请求关闭 -3、申报完成 -2、拒绝任务 7、协助调度 -4、申报回复）
    private String DealState;
    private String IncidentMemo;
    /**
     * IsDelete is an int flag that reads 0 when unset. Reasons, DeleteReasons and DeleteDate are
     * separate strings that are neither cleared nor checked against it.
     */
    private int IsDelete;
    private String Reasons;
    /**
     * RegionalID is only an id: RegionalPlace and RegionalName are separate fields and are not
     * updated when it changes.
     */
    private String RegionalID;
    private String DeleteReasons;
    private String DeleteDate;
    private String TypeCode;
    private String Signatory;
    private int IsStatistics;
    //完结专员
    private String FinishUser;
    /**
     * DueAmount is a double, so it carries binary floating-point error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double DueAmount;
    /**
     * IsTell is a String flag, unlike the int flags above, so it can be null as well as hold a
     * code.
     */
    private String IsTell;
    private String DeviceID;
    private String PrintTime;
    /**
     * PrintCount is a String, not a number. Incrementing it takes a parse, an add and a write back
     * through setPrintCount.
     */
    private String PrintCount;
    private String PrintUserName;
    //是否需要签收（0、不允许 1、允许）
    private String IsReceipt;
    /**
     * ReceiptUserName and SignDate are stored independently of IsReceipt, and setting them does
     * not change that flag.
     */
    private String ReceiptUserName;
    private String LocationID;
    /**
     * IncidentImgs holds all of the incident's images in one string; splitting it into separate
     * images happens outside this class.
     */
    private String IncidentImgs;
    private String SignDate;
    private String CallIncidentType;
    /**
     * EID and TaskEqId are opaque string ids that this class only stores.
     */
    private String EID;
    private String TaskEqId;

    /**
     * 接收时间
     */
    private String ReceivingDate;

    /**
     * 到达时间
     */
    private String ArriveData;

    /**
     * 房间名称
     */
    private String RoomName;

    /**
     * 房间位号名称
     */
    private String RoomSign;

    /**
     * 客户姓名
     */
    private String CustName;

    /**
     * 服务区域编号
     */
    private String RegionalPlace;

    /**
     * 服务区域名称
     */
    private String RegionalName;

    /**
     * 事件分类名称
     */
    private String TypeName;

    /**
     * RatedWorkHour and KPIRatio are strings, so any arithmetic with them needs a parse, and null
     * or empty values must be handled first.
     */
    private String RatedWorkHour;//维修时间

    private String KPIRatio;//维修时间占比

    /**
     * 事件设施的编号ID
     */
    private String ClassID;

    /**
     * 事件设备的名称
     */
    private String ClassName;

    /**
     * 事件的设备名称
     */
    private String DeviceName;

    /**
     * 事件的设备位号
     */
    private String DeviceSign;

    /**
     * 事件的设备型号
     */
    private String DeviceTypeName;

    private String CommName;    //项目名称
    /**
     * CorpID is an int while CommID and the other ids are strings, so it reads 0 rather than null
     * when unset.
     */
    private int CorpID;         //公司ID


    /**
     * ProcessIncidentImgs is a separate field from IncidentImgs, so setting one never overwrites
     * the other.
     */
    private String ProcessIncidentImgs;  //事件处理中的图片

    /**
     * DealManUserCodes is a single string. It and DealMan are set separately and are never kept in
     * step here.
     */
    private String DealManUserCodes;//处理人ID

    private String EmergencyDegree;//紧急程度

    //提醒次数
    private int reminderCount;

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

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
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

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAdmiMan() {
        return AdmiMan;
    }

    public void setAdmiMan(String admiMan) {
        AdmiMan = admiMan;
    }

    public String getAdmiDate() {
        return AdmiDate;
    }

    public void setAdmiDate(String admiDate) {
        AdmiDate = admiDate;
    }

    /**
     * Returns the int dispatch type. An object that was never given one reads 0, which is also a
     * real code in the field comment, so 0 does not mean unset.
     */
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

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * MainStartDate and MainEndDate are independent strings; nothing here checks that the end
     * comes after the start.
     */
    public String getMainStartDate() {
        return MainStartDate;
    }

    public void setMainStartDate(String mainStartDate) {
        MainStartDate = mainStartDate;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String custComments) {
        CustComments = custComments;
    }

    public String getServiceQuality() {
        return ServiceQuality;
    }

    public void setServiceQuality(String serviceQuality) {
        ServiceQuality = serviceQuality;
    }

    public String getArticlesFacilities() {
        return ArticlesFacilities;
    }

    public void setArticlesFacilities(String articlesFacilities) {
        ArticlesFacilities = articlesFacilities;
    }

    /**
     * DealState is returned as a String even though its codes are numbers. A check must compare
     * strings, such as "5".equals(getDealState()), and negative codes like "-1" are strings too.
     * Before it is set, this returns null.
     */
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

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getDeleteReasons() {
        return DeleteReasons;
    }

    public void setDeleteReasons(String deleteReasons) {
        DeleteReasons = deleteReasons;
    }

    public String getDeleteDate() {
        return DeleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        DeleteDate = deleteDate;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getSignatory() {
        return Signatory;
    }

    public void setSignatory(String signatory) {
        Signatory = signatory;
    }

    public int getIsStatistics() {
        return IsStatistics;
    }

    public void setIsStatistics(int isStatistics) {
        IsStatistics = isStatistics;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    /**
     * Returns 0.0 when no amount was set, which cannot be told apart from a real zero amount.
     */
    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public String getIsTell() {
        return IsTell;
    }

    public void setIsTell(String isTell) {
        IsTell = isTell;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getPrintTime() {
        return PrintTime;
    }

    public void setPrintTime(String printTime) {
        PrintTime = printTime;
    }

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    public String getPrintUserName() {
        return PrintUserName;
    }

    public void setPrintUserName(String printUserName) {
        PrintUserName = printUserName;
    }

    /**
     * IsReceipt is a string, so "1".equals(getIsReceipt()) tests it and returns false, rather than
     * throwing, when it is null.
     */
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

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getCallIncidentType() {
        return CallIncidentType;
    }

    public void setCallIncidentType(String callIncidentType) {
        CallIncidentType = callIncidentType;
    }

    public String getEID() {
        return EID;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only change the parameter.
     */
    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getDispUserCode() {
        return DispUserCode;
    }

    public void setDispUserCode(String dispUserCode) {
        DispUserCode = dispUserCode;
    }

    public String getTaskEqId() {
        return TaskEqId;
    }

    public void setTaskEqId(String taskEqId) {
        TaskEqId = taskEqId;
    }

    /**
     * ReceivingDate and ArriveData are two separate timestamps with their own setters, and nothing
     * orders them against DispDate.
     */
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

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(String ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    /**
     * Like setEID, this setter needs this. because the parameter shadows the field.
     */
    public void setKPIRatio(String KPIRatio) {
        this.KPIRatio = KPIRatio;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * The device fields (DeviceID, DeviceName, DeviceSign, DeviceTypeName) are set one at a time,
     * so a partial update can leave names that belong to another device.
     */
    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceSign() {
        return DeviceSign;
    }

    public void setDeviceSign(String deviceSign) {
        DeviceSign = deviceSign;
    }

    public String getDeviceTypeName() {
        return DeviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        DeviceTypeName = deviceTypeName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public int getCorpID() {
        return CorpID;
    }

    public void setCorpID(int corpID) {
        CorpID = corpID;
    }

    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public void setProcessIncidentImgs(String processIncidentImgs) {
        ProcessIncidentImgs = processIncidentImgs;
    }

    public String getDealManUserCodes() {
        return DealManUserCodes;
    }

    public void setDealManUserCodes(String dealManUserCodes) {
        DealManUserCodes = dealManUserCodes;
    }

    public String getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(String emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    /**
     * reminderCount is the only field named in lower camel case. It starts at 0 and has no
     * increment method, so callers compute the new count and pass it to setReminderCount.
     */
    public int getReminderCount() {
        return reminderCount;
    }

    public void setReminderCount(int reminderCount) {
        this.reminderCount = reminderCount;
    }
}
