/*
 * Holds one equipment task record as a plain data object: identifiers, community, specialty and
 * space details, schedule and execution times, assignee and role, status and scan or photo flags,
 * paging counters for three lists, and an upload marker. A caller fills it either all at once
 * through the full constructor or field by field through setters after the no-argument
 * constructor. Getters return exactly what was stored, and no method parses, converts or checks
 * any value. Implementing Serializable lets an instance be written with Java serialization or
 * passed wherever a Serializable is required.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;
import java.util.List;

/**
 * 设备任务表
 */
public class EquipmentTaskBean implements Serializable {

    /**
     * Returns the boxed value as stored, so it is null until setDbId or the full constructor
     * supplies one; unboxing that null into a long throws NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * A boxed Long rather than a long, so the lack of a value can be held as null instead of a
     * default 0.
     */
    private Long dbId;
    /**
     * 任务类型
     */
    private int TaskType;
    /**
     * TSid
     */
    private String TsId;
    /**
     * 任务id
     */
    private String TaskId;
    /**
     * 任务编号
     */
    private String TaskNO;
    /**
     * 任务名称
     */
    private String PlanName;
    /**
     * 小区id
     */
    private int CommId;
    /**
     * 小区名称
     */
    private String CommName;
    /**
     * 专业ID
     */
    private String SystemId;
    /**
     * 专业名称
     */
    private String SystemName;
    /**
     * 空间id
     */
    private String SpaceId;
    /**
     * 空间名称
     */
    private String SpaceName;

    /**
     * 空间是否扫码
     */
    private int SpaceIsScan;

    /**
     * 任务类型名称
     */
    private String TaskSource;
    /**
     * 频次名称
     */
    private String FrequencyTitle;
    /**
     * 任务开始日期
     */
    private String TaskBeginTime;
    /**
     * 任务结束日期
     */
    private String TaskEndTime;
    /**
     * 执行开始时间
     */
    private String ExecuteBeginTime;
    /**
     * 执行结束时间
     */
    private String ExecuteEndTime;
    /**
     * 是否委外
     */
    private int IsEntrust;
    /**
     * 计划内容-备注
     */
    private String TaskContent;
    /**
     * 任务描述
     */
    private String Remark;
    /**
     * 是否需要拍照
     */
    private int EquipmentIsPhotograph;
    /**
     * 问题设备是否拍照
     */
    private int ProblemEquipmentIsPhotograph;
    /**
     * 执行人code
     */
    private String TaskUserCode;
    /**
     * 执行人名称
     */
    private String TaskUserName;
    /**
     * 执行者角色Code
     */
    private String TaskRoleCode;
    /**
     * 执行者角色名称
     */
    private String TaskRoleName;
    /**
     * 任务状态
     */
    private int TaskStatue;
    /**
     * 空间状态
     */
    private int SpaceStatue;
    /**
     * 标准工时
     */
    private String RatedHours;
    /**
     * 效率
     */
    private String Performance;
    /**
     * 设备列表数据当前页
     */
    private int EquipmentPager;
    /**
     * 设备列表数据每页条数
     */
    private int EquipmentPageSize;
    /**
     * 设备列表数据总条数
     */
    private int EquipmentCount;
    /**
     * 巡检点列表数据当前页
     */
    private int EquipmentLinePager;
    /**
     * 巡检点列表数据每页条数
     */
    private int EquipmentLinePageSize;
    /**
     * 巡检点列表数据总条数
     */
    private int EquipmentLineCount;
    /**
     * 空间巡检项列表数据当前页
     */
    private int SpaceLinePager;
    /**
     * 空间巡检项列表数据每页条数
     */
    private int SpaceLinePageSize;
    /**
     * 空间巡检项列表数据总条数
     */
    private int SpaceLineCount;
    /**
     * 巡检上传点第几次分页
     */
    private int UploadPointPager;
    /**
     * 任务是否登记
     */
    private boolean TaskRegisterState;
    /**
     * 是否已扫码
     */
    private boolean isScan;
    /**
     * 区域位置
     */
    private String RegionalPlace;
    /**
     * 区域id
     */
    private String RegionalID;
    /**
     * 空间结论
     */
    private String SpaceResult;
    /**
     * 空间结论描述
     */
    private String SpaceResultDescribe;
    /**
     * 空间的编号
     */
    private String SpaceNo;
    /**
     * 上传每页条数
     */
    private int UploadPageSize;

    /**
     * 设备是否扫码
     */
    private int EquipmentIsScan;

    /**
     * 任务是否上传状态
     */
    private int isUpload = 0;

    /**
     * Neither constructor sets this field and no accessor here reads or writes it, so in instances
     * built by this class it stays null. Because it is not transient, default serialization writes
     * it too, which only succeeds if the list and every element it holds are themselves
     * serializable.
     */
    private List<EquipmentBean> Equipments;

    /**
     * Leaves every String field, dbId and Equipments null, every int at 0 (isUpload also starts at
     * 0 through its initializer) and both booleans false. The caller then fills whatever it needs
     * through the setters.
     */
    public EquipmentTaskBean() {
    }


    /**
     * Copies each of its 52 arguments into the field of the same name, in declaration order, and
     * leaves Equipments untouched. Many neighbouring parameters share a type, such as
     * taskBeginTime and taskEndTime or the ten ints from equipmentPager to uploadPointPager. A
     * caller that swaps two of them still compiles and silently stores each value in the wrong
     * field.
     */
    public EquipmentTaskBean(Long dbId, int taskType, String tsId, String taskId, String taskNO, String planName, int commId, String commName, String systemId, String systemName, String spaceId, String spaceName, int spaceIsScan, String taskSource, String frequencyTitle, String taskBeginTime, String taskEndTime, String executeBeginTime, String executeEndTime, int isEntrust, String taskContent, String remark, int equipmentIsPhotograph, int problemEquipmentIsPhotograph, String taskUserCode, String taskUserName, String taskRoleCode, String taskRoleName, int taskStatue, int spaceStatue, String ratedHours, String performance, int equipmentPager, int equipmentPageSize, int equipmentCount, int equipmentLinePager, int equipmentLinePageSize, int equipmentLineCount, int spaceLinePager, int spaceLinePageSize, int spaceLineCount, int uploadPointPager, boolean taskRegisterState, boolean isScan, String regionalPlace, String regionalID, String spaceResult, String spaceResultDescribe, String spaceNo, int uploadPageSize, int equipmentIsScan, int isUpload) {
        // The this qualifier is required because the parameter has the same name as the field;
        // without it the parameter would be assigned to itself and the field would stay null.
        this.dbId = dbId;
        // Fields start with a capital letter and parameters with a lower-case one, so these
        // assignments reach the fields without a this qualifier.
        TaskType = taskType;
        TsId = tsId;
        TaskId = taskId;
        TaskNO = taskNO;
        PlanName = planName;
        CommId = commId;
        CommName = commName;
        SystemId = systemId;
        SystemName = systemName;
        SpaceId = spaceId;
        SpaceName = spaceName;
        SpaceIsScan = spaceIsScan;
        TaskSource = taskSource;
        FrequencyTitle = frequencyTitle;
        TaskBeginTime = taskBeginTime;
        TaskEndTime = taskEndTime;
        ExecuteBeginTime = executeBeginTime;
        ExecuteEndTime = executeEndTime;
        IsEntrust = isEntrust;
        TaskContent = taskContent;
        Remark = remark;
        EquipmentIsPhotograph = equipmentIsPhotograph;
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
        TaskUserCode = taskUserCode;
        TaskUserName = taskUserName;
        TaskRoleCode = taskRoleCode;
        TaskRoleName = taskRoleName;
        TaskStatue = taskStatue;
        SpaceStatue = spaceStatue;
        RatedHours = ratedHours;
        Performance = performance;
        EquipmentPager = equipmentPager;
        EquipmentPageSize = equipmentPageSize;
        EquipmentCount = equipmentCount;
        EquipmentLinePager = equipmentLinePager;
        EquipmentLinePageSize = equipmentLinePageSize;
        EquipmentLineCount = equipmentLineCount;
        SpaceLinePager = spaceLinePager;
        SpaceLinePageSize = spaceLinePageSize;
        SpaceLineCount = spaceLineCount;
        UploadPointPager = uploadPointPager;
        TaskRegisterState = taskRegisterState;
        // Here the parameter and the field are both named isScan, so this is needed, as it is for
        // dbId and isUpload.
        this.isScan = isScan;
        RegionalPlace = regionalPlace;
        RegionalID = regionalID;
        SpaceResult = spaceResult;
        SpaceResultDescribe = spaceResultDescribe;
        SpaceNo = spaceNo;
        UploadPageSize = uploadPageSize;
        EquipmentIsScan = equipmentIsScan;
        // Runs after the field initializer, so the caller's value replaces the initial 0.
        this.isUpload = isUpload;
    }

    /**
     * TaskType is an int here, while SpaceFileBean, SpaceIncidentBean and SpaceLineBean store
     * their task type as a String, so copying it between them needs an explicit conversion such as
     * String.valueOf or Integer.parseInt.
     */
    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    /**
     * CommId is an int while the other ids in this class are Strings, so a community with no id
     * set reads as 0, not null.
     */
    public int getCommId() {
        return CommId;
    }

    public void setCommId(int commId) {
        CommId = commId;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    /**
     * Returns the raw int flag with no limit on its value, so callers decide which numbers mean
     * scanned. It is separate from the boolean isScan field and from EquipmentIsScan, and no
     * method here keeps the three in step.
     */
    public int getSpaceIsScan() {
        return SpaceIsScan;
    }

    public void setSpaceIsScan(int spaceIsScan) {
        SpaceIsScan = spaceIsScan;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    /**
     * Dates and times are kept as plain Strings that nothing here parses or validates, so their
     * format is whatever the constructor or setter received. Comparing two of them as strings
     * orders them correctly only if both share the same zero-padded, largest-unit-first layout.
     */
    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        TaskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        TaskEndTime = taskEndTime;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String executeBeginTime) {
        ExecuteBeginTime = executeBeginTime;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String executeEndTime) {
        ExecuteEndTime = executeEndTime;
    }

    /**
     * Like the other yes/no style fields kept as int, this accepts any number, including
     * negatives, and returns it unchanged.
     */
    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public String getTaskContent() {
        return TaskContent;
    }

    public void setTaskContent(String taskContent) {
        TaskContent = taskContent;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * The two photo flags are independent ints, so setting one never changes the other.
     */
    public int getEquipmentIsPhotograph() {
        return EquipmentIsPhotograph;
    }

    public void setEquipmentIsPhotograph(int equipmentIsPhotograph) {
        EquipmentIsPhotograph = equipmentIsPhotograph;
    }

    public int getProblemEquipmentIsPhotograph() {
        return ProblemEquipmentIsPhotograph;
    }

    public void setProblemEquipmentIsPhotograph(int problemEquipmentIsPhotograph) {
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
    }

    public String getTaskUserCode() {
        return TaskUserCode;
    }

    public void setTaskUserCode(String taskUserCode) {
        TaskUserCode = taskUserCode;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getTaskRoleCode() {
        return TaskRoleCode;
    }

    public void setTaskRoleCode(String taskRoleCode) {
        TaskRoleCode = taskRoleCode;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    /**
     * Task and space status are plain ints with no range check. Setting one never updates the
     * other, nor TaskRegisterState or isUpload.
     */
    public int getTaskStatue() {
        return TaskStatue;
    }

    public void setTaskStatue(int taskStatue) {
        TaskStatue = taskStatue;
    }

    public int getSpaceStatue() {
        return SpaceStatue;
    }

    public void setSpaceStatue(int spaceStatue) {
        SpaceStatue = spaceStatue;
    }

    /**
     * Rated hours and performance are Strings, so arithmetic on them needs a parse first;
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on a null that was never set.
     */
    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }

    /**
     * Each list (equipment, inspection point, space item) has its own pager, page size and count.
     * This class computes nothing from them and never checks that a pager stays in range. With a
     * count of 45 and a page size of 20, ceiling division gives 3 pages, yet a pager of 7 is
     * stored just the same. A caller dividing by the default page size of 0 gets an
     * ArithmeticException from int division.
     */
    public int getEquipmentPager() {
        return EquipmentPager;
    }

    public void setEquipmentPager(int equipmentPager) {
        EquipmentPager = equipmentPager;
    }

    public int getEquipmentPageSize() {
        return EquipmentPageSize;
    }

    public void setEquipmentPageSize(int equipmentPageSize) {
        EquipmentPageSize = equipmentPageSize;
    }

    public int getEquipmentCount() {
        return EquipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        EquipmentCount = equipmentCount;
    }

    public int getEquipmentLinePager() {
        return EquipmentLinePager;
    }

    public void setEquipmentLinePager(int equipmentLinePager) {
        EquipmentLinePager = equipmentLinePager;
    }

    public int getEquipmentLinePageSize() {
        return EquipmentLinePageSize;
    }

    public void setEquipmentLinePageSize(int equipmentLinePageSize) {
        EquipmentLinePageSize = equipmentLinePageSize;
    }

    public int getEquipmentLineCount() {
        return EquipmentLineCount;
    }

    public void setEquipmentLineCount(int equipmentLineCount) {
        EquipmentLineCount = equipmentLineCount;
    }

    public int getSpaceLinePager() {
        return SpaceLinePager;
    }

    public void setSpaceLinePager(int spaceLinePager) {
        SpaceLinePager = spaceLinePager;
    }

    public int getSpaceLinePageSize() {
        return SpaceLinePageSize;
    }

    public void setSpaceLinePageSize(int spaceLinePageSize) {
        SpaceLinePageSize = spaceLinePageSize;
    }

    public int getSpaceLineCount() {
        return SpaceLineCount;
    }

    public void setSpaceLineCount(int spaceLineCount) {
        SpaceLineCount = spaceLineCount;
    }

    /**
     * UploadPointPager and UploadPageSize are separate from the three list paging groups and are
     * likewise stored without checks.
     */
    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    /**
     * Returns false for an instance built with the no-argument constructor until
     * setTaskRegisterState changes it.
     */
    public boolean getTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    /**
     * Returns the boolean isScan field, which is distinct from the int SpaceIsScan and
     * EquipmentIsScan flags.
     */
    public boolean getIsScan() {
        return isScan;
    }

    /**
     * The parameter is named scan rather than isScan, so this assignment reaches the field without
     * a this qualifier.
     */
    public void setIsScan(boolean scan) {
        isScan = scan;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getSpaceResult() {
        return SpaceResult;
    }

    public void setSpaceResult(String spaceResult) {
        SpaceResult = spaceResult;
    }

    public String getSpaceResultDescribe() {
        return SpaceResultDescribe;
    }

    public void setSpaceResultDescribe(String spaceResultDescribe) {
        SpaceResultDescribe = spaceResultDescribe;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        SpaceNo = spaceNo;
    }

    public int getUploadPageSize() {
        return UploadPageSize;
    }

    public void setUploadPageSize(int uploadPageSize) {
        UploadPageSize = uploadPageSize;
    }

    /**
     * Kept as an int apart from the boolean isScan; changing either leaves the other as it was.
     */
    public int getEquipmentIsScan() {
        return EquipmentIsScan;
    }

    public void setEquipmentIsScan(int equipmentIsScan) {
        EquipmentIsScan = equipmentIsScan;
    }

    /**
     * Returns 0 for an instance built with the no-argument constructor, through the field
     * initializer, until setIsUpload or the full constructor supplies another value.
     */
    public int getIsUpload() {
        return isUpload;
    }

    /**
     * The this qualifier is needed because the parameter shares the field's name.
     */
    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
