/*
 * Holds one equipment maintenance task record, mapped by xUtils annotations onto the
 * EquipmentMaintenance table and Serializable so it can be passed whole between components. Many
 * text getters turn an empty value into "" so display code can use them without null checks, while
 * the rest return the stored value unchanged, null included. The helper methods near the end build
 * display strings from several fields. getEquipments loads the EquipmentBean rows that share this
 * record's TaskId through the DatabaseHelper singleton.
 */
package tw.pelrolio.android.bean.Equipment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * @description 设备维护
 */
@Table(name = "EquipmentMaintenance")
@SuppressWarnings(value={"MismatchedReadAndWriteOfArray","MismatchedQueryAndUpdateOfCollection"})
public class EquipmentMaintenance implements Serializable {
    //CheckRoleCode
    @Column(name = "CheckRoleCode")
    private String CheckRoleCode;
    //提审时间(回显)
    @Column(name = "CheckTime")
    private String CheckTime;
    //提审人(回显)
    @Column(name = "CheckRoleName")
    private String CheckRoleName;
    //提审权限(回显)
    @Column(name = "RoleName")
    private String RoleName;
    //当前权限开始时间(回显)
    @Column(name = "BeginTime")
    private String BeginTime;
    //当前权限结束时间(回显)
    @Column(name = "EndTime")
    private String EndTime;
    //提审内容(回显)
    @Column(name = "CheckNoto")
    private String CheckNoto;
    //提审结果(回显)
    @Column(name = "CheckRusult")
    private String CheckRusult;
    //实际执行时间
    @Column(name = "DoTime")
    private String DoTime;
    //维护结果
    @Column(name = "Content")
    private String Content;
    //完成时间
    @Column(name = "CloseTime")
    private String CloseTime;
    //完成记录人员
    @Column(name = "ClosePersonName")
    private String ClosePersonName;
    // Stored in the MacRoAddress column; getMacRoAddress returns it raw, without the
    // empty-to-blank substitution that getMacRoName applies to MacRoName.
    @Column(name = "MacRoAddress")
    private String MacRoAddress;
    //自增长列（ID）
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    //计划维护任务主键ID
    @Column(name = "TaskId")
    private String TaskId;
    //维护记录是否通过扫描关联
    @Column(name = "isScan")
    private boolean isScan;
    //是否作为执行信息已上传
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState;
    // 计划维护任务编号
    @Column(name = "TaskNO")
    private String TaskNO;
    // 计划信息主键PlanId
    @Column(name = "PlanId")
    private String PlanId;
    // 设备编号
    @Column(name = "EqId")
    private String EqId;
    // 位置编码
    @Column(name = "SpaceId")
    private String SpaceId;
    // 状态
    @Column(name = "Statue")
    private String Statue;
    //是否外委
    @Column(name = "IsEntrust")
    private int IsEntrust;
    // Kept beside ClosePersonName; getClosePerson returns it unchanged, so callers may receive
    // null when no value was set.
    @Column(name = "ClosePerson")
    private String ClosePerson ;

    // Pairs with the CloseReasonName column further down; both getters return the stored text as
    // is, null included.
    @Column(name = "CloseReason")
    private String CloseReason ;

    //维护计划(结束时间)
    @Column(name = "PollingDate")
    private String PollingDate;

    //维护人ID组，以逗号隔开
    @Column(name = "PollingPerson")
    private String PollingPerson;

    //维护人姓名组，以逗号隔开
    @Column(name = "PollingPersonName")
    private String PollingPersonName;

    //计划维护任务说明
    @Column(name = "Remark")
    private String Remark;

    //是否删除
    @Column(name = "IsDelete")
    private String IsDelete;

    //添加人员
    @Column(name = "AddPId")
    private String AddPId;

    //添加日期
    @Column(name = "AddDate")
    private String AddDate;

    //-----------------关联属性-----------------
    // 专业ID
    @Column(name = "CommId")
    private String CommId;

    // Read by getCommName and getType, each of which turns an empty value into "" before use.
    @Column(name = "CommName")
    private String CommName;

    //执行人ID
    @Column(name = "RoleCode")
    private String RoleCode;

    /**
     * 提审人ID
     */
    public String getCheckRoleCode() {
        // Returns the field raw and possibly null; getCheckRole reads the same field but
        // substitutes "", so it suits display better.
        return CheckRoleCode;
    }

    public void setCheckRoleCode(String checkRoleCode) {
        CheckRoleCode = checkRoleCode;
    }

    /**
     *
     * @return CheckTime
     */
    public String getCheckTime() {
        // An empty or null check time becomes "", so text views can show it directly; the field
        // itself keeps whatever was set.
        return CommonUtils.isStringEmpty(CheckTime) ? "" : CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    /**
     *
     * @return CheckRoleName
     */
    public String getCheckRoleName() {
        return CommonUtils.isStringEmpty(CheckRoleName) ? "" : CheckRoleName;
    }

    public void setCheckRoleName(String checkRoleName) {
        CheckRoleName = checkRoleName;
    }

    public String getRoleName() {
        // Unlike most getters here, RoleName comes back unchanged; getRole is the display form,
        // which falls back to "无" when it is empty.
        return RoleName;
    }

    /**
     *
     * @return CheckNoto
     */
    public String getCheckNoto() {
        return CommonUtils.isStringEmpty(CheckNoto) ? "" : CheckNoto;
    }

    public void setCheckNoto(String checkNoto) {
        CheckNoto = checkNoto;
    }

    /**
     *
     * @return CheckRusult
     */
    public String getCheckRusult() {
        return CommonUtils.isStringEmpty(CheckRusult) ? "" : CheckRusult;
    }

    public void setCheckRusult(String checkRusult) {
        CheckRusult = checkRusult;
    }

    // 非数据库列
    private String EquipentList;
    // EquipentList has no @Column, so xUtils neither writes nor reads it; it exists only on the
    // in-memory object and travels only through Java serialization.
    public String getEquipentList() {
        return EquipentList;
    }

    public void setEquipentList(String equipentList) {
        EquipentList = equipentList;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public int getId() {
        // The id column is marked isId and autoGen, so the database generates it; an object that
        // has never been saved still reads the int default 0.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    public String getEqId() {
        return EqId;
    }

    public void setEqId(String eqId) {
        EqId = eqId;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getContent() {
        // An empty maintenance result is shown as "" rather than null.
        return CommonUtils.isStringEmpty(Content) ? "" : Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getBeginTime() {
        // Normalized here, but getRole reads the BeginTime field directly, so an empty value
        // reaches DateUtils.convertDateFormat unchanged.
        return CommonUtils.isStringEmpty(BeginTime)?"":BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return CommonUtils.isStringEmpty(EndTime) ? "" : EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(String roleCode) {
        RoleCode = roleCode;
    }

    public String getStatue() {
        // Statue is normalized to "", so comparisons on getStatue() never meet null.
        return CommonUtils.isStringEmpty(Statue)?"":Statue;
    }

    public void setStatue(String statue) {
        Statue = statue;
    }

    public String getClosePerson() {
        return ClosePerson;
    }

    public void setClosePerson(String closePerson) {
        ClosePerson = closePerson;
    }

    public String getCloseTime() {
        // Returned raw, unlike DoTime, which goes through the empty check.
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getCloseReason() {
        return CloseReason;
    }

    public void setCloseReason(String closeReason) {
        CloseReason = closeReason;
    }

    public String getPollingPerson() {
        // Holds comma-separated IDs; because empty becomes "", splitting the result on commas
        // gives one empty element instead of a NullPointerException.
        return CommonUtils.isStringEmpty(PollingPerson)?"":PollingPerson;
    }

    public void setPollingPerson(String pollingPerson) {
        PollingPerson = pollingPerson;
    }

    public String getPollingDate() {
        // Returned raw; callers must handle null themselves.
        return PollingDate;
    }

    public void setPollingDate(String pollingDate) {
        PollingDate = pollingDate;
    }

    public String getRemark() {
        return CommonUtils.isStringEmpty(Remark) ? "" : Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getCommName() {
        // An empty CommName becomes "", the same rule getType applies to it.
        return CommonUtils.isStringEmpty(CommName) ? "" : CommName;
    }

    /**
     *  设置专业名称
     * @param commName     专业名称
     */
    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    // 计划名称
    @Column(name = "PlanName")
    private String PlanName ;

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }

    // 等级名称
    @Column(name = "RankName")
    private String RankName ;

    /**
     * 提审审核时加的RN
     */
    @Column(name = "RN")
    private  String RN;

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
    /**
     *
     * @return MacRoAddress
     */
    public String getMacRoAddress() {
        return MacRoAddress;
    }

    /**
     *
     * @param macRoAddress 设置 MacRoAddress
     */
    public void setMacRoAddress(String macRoAddress) {
        MacRoAddress = macRoAddress;
    }

    /**
     * 获取设备名称
     * @return
     */
    public String getMacRoName() {
        // An empty MacRoName becomes "", unlike MacRoAddress, which is returned raw.
        return CommonUtils.isStringEmpty(MacRoName) ? "" : MacRoName;
    }

    /**
     * 设置设备名称
     * @param macRoName
     */
    public void setMacRoName(String macRoName) {
        MacRoName = macRoName;
    }

    // 设备名称
    @Column(name = "MacRoName")
    private String MacRoName ;

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public  boolean isTaskRegisterState() {
        // Persisted as the TaskRegisterState column; a new object starts as false, the boolean
        // default.
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    public boolean isScan() {
        // The column keeps the name isScan while the setter is setScan; both touch the same
        // persisted flag.
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    /**
     * 是否修改了数据
     */
    @Column(name = "isChange")
    private boolean isChange = false;

    public boolean isChange() {
        // Starts as false and is stored in the isChange column, so a value set before saving is
        // still there after the record is reloaded.
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     *
     * @return DoTime
     */
    public String getDoTime() {
        // An empty execution time becomes "" for display.
        return CommonUtils.isStringEmpty(DoTime) ?  "" :  DoTime;
    }

    public void setDoTime(String doTime) {
        DoTime = doTime;
    }



    /**
     * 完成记录人名称
     * @return
     */
    public String getClosePersonName() {
        // Returned raw, with no empty-to-blank substitution.
        return  ClosePersonName;
    }

    /**
     * 设置完成记录人名称
     * @param closePersonName
     */
    public void setClosePersonName(String closePersonName) {
        ClosePersonName = closePersonName;
    }

    // 关闭原因
    @Column(name = "CloseReasonName")
    private String CloseReasonName ;

    public String getPollingPersonName() {
        // Comma-separated names; empty becomes "", matching getPollingPerson for the IDs.
        return CommonUtils.isStringEmpty(PollingPersonName)?"":PollingPersonName;
    }

    /**
     * 设置维护人员姓名
     * @param pollingPersonName
     */
    public void setPollingPersonName(String pollingPersonName) {
        PollingPersonName = pollingPersonName;
    }

    public String getCloseReasonName() {
        return CloseReasonName;
    }

    /**
     * 设置关闭原因名称
     * @param closeReasonName
     */
    public void setCloseReasonName(String closeReasonName) {
        CloseReasonName = closeReasonName;
    }

    /**
     * 获取是否外委
     * @return
     */
    public int getIsEntrust() {
        // A new object reads 0, the int default; the code here gives no meaning to any other
        // value.
        return IsEntrust;
    }

    /**
     * 设置是否外委
     * @param isEntrust
     */
    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    /**
     * 外委维保企业
     */
    @Column(name = "EntrustCompany")
    private String EntrustCompany;

    /**
     * 获取外委维护企业
     * @return
     */
    public String getEntrustCompany() {
        // An empty company name becomes "".
        return CommonUtils.isStringEmpty(EntrustCompany)?"":EntrustCompany;
    }

    /**
     * 设置外委维护企业名称
     * @param entrustCompany
     */
    public void setEntrustCompany(String entrustCompany) {
        EntrustCompany = entrustCompany;
    }

    //**************************************Helper************************************

    /**
     * 返回提审人
     * @return
     */
    public String getCheckRole() {
        // Reads the same CheckRoleCode field as getCheckRoleCode, but returns "" instead of null
        // or empty.
        return CommonUtils.isStringEmpty(CheckRoleCode) ? "" : CheckRoleCode;
    }

    /**
     * 获取当前权限信息
     * @return
     */
    public String getRole(){
        // Builds "RoleName(begin-end)", with each time passed to DateUtils.convertDateFormat to be
        // reformatted from "yyyy-MM-dd HH:mm:ss.SSS" to "MM.dd HH:mm". For example, RoleName "X"
        // gives "X(" plus both converted times joined by "-" plus ")". An empty RoleName returns
        // "无" even when both times are present.
        return CommonUtils.isStringEmpty(RoleName) ? "无" : RoleName+"("+DateUtils.convertDateFormat(BeginTime,"yyyy-MM-dd HH:mm:ss.SSS","MM.dd HH:mm") + "-" +DateUtils.convertDateFormat(EndTime,"yyyy-MM-dd HH:mm:ss.SSS","MM.dd HH:mm")+")";
    }

    /**
     * 获取任务类型（专业+等级）
     * @return
     */
    public String getType(){
        // Joins CommName and RankName with no separator, each blanked when empty, so "A" and "B"
        // give "AB", and two empty values give "".
        return (CommonUtils.isStringEmpty(CommName)?"":CommName)+(CommonUtils.isStringEmpty(RankName)?"":RankName);
    }

    /**
     * 获取标题（等级+计划名称）
     * @return
     */
    public String getTitle(){
        // Same pattern as getType, but with RankName first and then PlanName, so "B" and "C" give
        // "BC".
        return (CommonUtils.isStringEmpty(RankName) ? "" : RankName) + (CommonUtils.isStringEmpty(PlanName) ? "" : PlanName);
    }

    /**
     * 获取当前执行的设备列表
     * @return
     */
    public List<EquipmentBean> getEquipments(){
        // Starts as null, so if the query throws, the method returns null and callers must check
        // for it.
        List<EquipmentBean> mList = null;
        try {
            // Selects the EquipmentBean rows whose TaskId column equals this record's TaskId,
            // using the shared database from DatabaseHelper.getInstance().
            mList = DatabaseHelper.getInstance().getDb().selector(EquipmentBean.class).where("TaskId","=",TaskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            // Sends the caught exception to the Bugly crash reporter and then swallows it, so the
            // failure never reaches the caller.
            CrashReport.postCatchedException(e);
        }
        return mList;
    }
}
