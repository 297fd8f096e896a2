/*
 * Maps one piece of equipment within an inspection task to a row of the xUtils table
 * "ElevatorBean" and is also Serializable. Its inspection items live in a separate
 * EquipmentLineBean table. getEquipmentLines fetches them from the database given by
 * DatabaseHelper's singleton, matching this bean's TaskId and EquiId. A few getters normalise
 * stored text: IsMend becomes 0 or 1, and BSBH and EquipmentNO fall back to "". The inner
 * UploadEquipmentObj has the shape used to send a result together with its line values.
 */
package tw.pelrolio.android.bean.Equipment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * The table name differs from the class name. Changing it would point the mapper at another table,
 * and rows already saved would no longer be read.
 */
@Table(name = "ElevatorBean")
public class EquipmentBean implements Serializable {

    /**
     * id : 0
     * TaskEqId : b35018d6-ab3a-4679-93f1-f044596ba5e2
     * TaskId : f5f076ba-41cd-4f0a-99d5-e6c4f61fe558
     * EquipmentNO : 001
     * EquiId : 5bf933ef-18ad-4da3-98ae-b6745e1b46e8
     * EquiIdName : 电梯1楼
     * BSBH : march
     * Sort : 0
     * EquipmentStatus : 1
     * CommID : 27
     * LineList : null
     * IsHandle : 1
     * files : null
     * HandlePId : 796d972d-981b-402e-bd11-4cbb516edb3c
     * AddDate : 2017-03-08 16:22:37
     * PollingNote : 巡检异常
     * PollingResult : 0
     * IsMend : 0不补录1补录
     * HandlePIdName
     */

    @Column(autoGen = true, isId = true, name = "id")//主键id 内部保存不用赋值
    private int id;


    /**
     * TaskEqId is held separately from the TaskId and EquiId pair, which getEquipmentLines uses to
     * find child rows.
     */
    @Column(name = "TaskEqId")
    private String TaskEqId;

    @Column(name = "TaskId")
    private String TaskId;

    @Column(name = "EquipmentNO")
    private String EquipmentNO;

    @Column(name = "EquiId")
    private String EquiId;

    @Column(name = "EquiIdName")
    private String EquiIdName;

    @Column(name = "BSBH")
    private String BSBH;

    @Column(name = "Sort")
    private String Sort;

    @Column(name = "EquipmentStatus")
    private String EquipmentStatus;

    @Column(name = "CommID")
    private String CommID;

    @Column(name = "IsHandle")
    private String IsHandle;

    @Column(name = "files")
    private String files;

    @Column(name = "HandlePId")
    private String HandlePId;

    @Column(name = "AddDate")
    private String AddDate;

    @Column(name = "PollingNote")
    private String PollingNote;

    @Column(name = "PollingResult")
    private String PollingResult;

    @Column(name = "IsMend")
    private String IsMend;

    @Column(name = "HandlePIdName")
    private String HandlePIdName;

    private String LineList;

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getLineList() {
        return LineList;
    }

    public void setLineList(String lineList) {
        LineList = lineList;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getHandlePIdName() {
        return HandlePIdName;
    }

    public void setHandlePIdName(String handlePIdName) {
        HandlePIdName = handlePIdName;
    }

    /**
     * As a non-static inner class, it can be created with new only through an enclosing
     * EquipmentBean instance. Its id field is spelled TaskEquiId, unlike the outer TaskEqId.
     */
    public class UploadEquipmentObj{
        /**
         *  "PollingNote":"试验",
         "PollingResult":1,
         "TaskEquiId":"4BD8FF9B-D4AB-4F45-A4A4-5E1E75B03DFA",
         "LineList":
         */
        public String TaskEquiId;
        public String PollingNote;
        public String PollingResult;
        /**
         * Unlike the outer LineList string, this holds typed line entries that carry only
         * TaskLineId and Value.
         */
        public List<EquipmentLineBean.UploadEquipmentLineObj> LineList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskEqId() {
        return TaskEqId;
    }

    public void setTaskEqId(String taskEqId) {
        TaskEqId = taskEqId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquiId() {
        return EquiId;
    }

    public void setEquiId(String equiId) {
        EquiId = equiId;
    }

    public String getPollingNote() {
        return PollingNote;
    }

    public void setPollingNote(String pollingNote) {
        PollingNote = pollingNote;
    }

    public String getPollingResult() {
        return PollingResult;
    }

    public void setPollingResult(String pollingResult) {
        PollingResult = pollingResult;
    }

    /**
     * Turns the stored text into an int flag. It returns 0 when CommonUtils.isStringEmpty reports
     * the value empty, 1 when it is "是" or "1", and 0 for anything else. For example, "0" gives 0
     * and "yes" gives 0.
     */
    public int getIsMend() {
        return CommonUtils.isStringEmpty(IsMend)?0:((IsMend.equals("是")||IsMend.equals("1"))?1:0);
    }

    public void setIsMend(String isMend) {
        IsMend = isMend;
    }

    /**
     * Substitutes "" for any value that CommonUtils.isStringEmpty flags, so callers get text back
     * in place of that value.
     */
    public String getBSBH() {
        return CommonUtils.isStringEmpty(BSBH)?"":BSBH;
    }

    public void setBSBH(String BSBH) {
        this.BSBH = BSBH;
    }

    public String getIsHandle() {
        return IsHandle;
    }

    public void setIsHandle(String isHandle) {
        IsHandle = isHandle;
    }

    public String getHandlePId() {
        return HandlePId;
    }

    public void setHandlePId(String handlePId) {
        HandlePId = handlePId;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getEquiIdName() {
        return EquiIdName;
    }

    public void setEquiIdName(String equiIdName) {
        EquiIdName = equiIdName;
    }


    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    /**
     * Uses the same "" fallback as getBSBH.
     */
    public String getEquipmentNO() {
        return CommonUtils.isStringEmpty(EquipmentNO)?"":EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }


    /**
     * Both TaskId and EquiId of this bean must be set before the call, because they form the
     * query's filter.
     */
    public List<EquipmentLineBean> getEquipmentLines() {
        List<EquipmentLineBean> equipmentLineItemList;
        try {
            // A row must match both keys. Lines from the same equipment in another task are
            // excluded.
            equipmentLineItemList = DatabaseHelper.getInstance().getDb().selector(EquipmentLineBean.class)
                    .where("TaskId", "=", TaskId)
                    .and("EquiId", "=", EquiId)
                    .findAll();
        } catch (DbException e) {
            // On a DbException the error is printed, reported through Bugly's CrashReport, and
            // null is returned. Callers must therefore handle null as well as an empty result.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return null;
        }
        return equipmentLineItemList;
    }

}
