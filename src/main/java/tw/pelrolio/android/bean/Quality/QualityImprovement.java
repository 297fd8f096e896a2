/*
 * Holds one rectification record as a row of the xUtils table QualityImprovement and also serves
 * as the way to reach its related rows. Three lookups query the database handle from
 * DatabaseHelper.getInstance(): the detail row matched by AbarbeitungId, the DataFile rows matched
 * by TaskId, and the QualityApproved rows matched by both. Each lookup runs a fresh query on every
 * call; on a DbException it prints the error, reports it through Bugly's CrashReport and returns
 * null. getTitle and getType build display text, and getType also queries the detail row.
 * Approved, DataDetail and DataFiles have no @Column and live only in memory.
 */
package tw.pelrolio.android.bean.Quality;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.DatabaseHelper;

@Table(name = "QualityImprovement")
public class QualityImprovement implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "OutAbarbeitung")
    private String OutAbarbeitung;
    /**
     * getDataFileList filters on this field alone, and getQualityApprovedList filters on it
     * together with AbarbeitungId. Its value goes into the where clause as it stands, with no
     * empty check.
     */
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskNO")
    private String TaskNO;
    @Column(name = "AddPId")
    private String AddPId;
    @Column(name = "AddPName")
    private String AddPName;
    @Column(name = "IsOk")
    private String IsOk;
    @Column(name = "ReduceTime")
    private String ReduceTime;
    @Column(name = "TaskRoleId")
    private String TaskRoleId;
    @Column(name = "ProblemType")
    private String ProblemType;
    @Column(name = "ProblemTypeName")
    private String ProblemTypeName;
    /**
     * This is the join key: getQualityImprovementDetail matches it against
     * QualityImprovementDetail.AbarbeitungId, and getQualityApprovedList matches it against
     * QualityApproved.TaskAbarbeitungId. Changing it redirects both lookups.
     */
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;
    @Column(name = "CheckResult")
    private String CheckResult;
    @Column(name = "AddTime")
    private String AddTime;
    @Column(name = "Code")
    private String Code;
    @Column(name = "SuitableItemTypeId")
    private String SuitableItemTypeId;
    @Column(name = "TypeDescription")
    private String TypeDescription;
    @Column(name = "Professional")
    private String Professional;
    private String Approved;
    @Column(name = "ProfessionalName")
    private String ProfessionalName;
    /**
     * This column is filled through setType, but getType never reads it; getType builds its text
     * from ItemName and the detail row instead.
     */
    @Column(name = "Type")
    private String Type;
    @Column(name = "BeginDate")
    private String BeginDate;
    @Column(name = "ItemCode")
    private String ItemCode;
    /**
     * Like Approved, DataDetail and DataFiles are held only in memory and serialized with the
     * object. They are separate from the stored files column below.
     */
    private String DataDetail;
    private String DataFiles;
    @Column(name = "TaskPId")
    private String TaskPId;
    @Column(name = "ItemName")
    private String ItemName;
    @Column(name = "endDate")
    private String endDate;
    @Column(name = "AbarPId")
    private String AbarPId;
    @Column(name = "AbarPName")
    private String AbarPName;
    @Column(name = "ReduceResult")
    private String ReduceResult;
    @Column(name = "ReduceCheckResult")
    private String ReduceCheckResult;
    /**
     * Primitive flags start false on every new instance and keep that value until a setter runs or
     * xUtils loads a stored row.
     */
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState=false;

    @Column(name = "isChange")
    private boolean isChange=false;

    @Column(name = "files")
    private String files;


    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    /**
     * The getter repeats the field name isChange, while the setter is setChange. Under bean naming
     * the property is therefore change.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getOutAbarbeitung() {
        return OutAbarbeitung;
    }

    public void setOutAbarbeitung(String outAbarbeitung) {
        OutAbarbeitung = outAbarbeitung;
    }

    /**
     * There is no empty check here, so a null Code or TypeDescription shows up as the text null.
     * For example, Code Q1 with TypeDescription A gives Q1(A品质核查).
     */
    public String getTitle() {
        return Code + "(" + TypeDescription + "品质核查)";
    }

    // Item name followed by the point names of the stored detail, or a placeholder when none is stored
    public String getType() {
        // Every call runs a database query through getQualityImprovementDetail, so showing this
        // text for many records costs one query per record.
        QualityImprovementDetail improvementDetail = getQualityImprovementDetail();
        // A null ItemName prints as null, and so does a null PointIdsName on a found detail. For
        // example, ItemName X with names P1,P2 yields X - P1,P2.
        return ItemName + " - " + (improvementDetail == null ? "[空]" : improvementDetail.getPointIdsName());
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getAddPName() {
        return AddPName;
    }

    public void setAddPName(String addPName) {
        AddPName = addPName;
    }

    public String getIsOk() {
        return IsOk;
    }

    public void setIsOk(String isOk) {
        IsOk = isOk;
    }

    public String getReduceTime() {
        return ReduceTime;
    }

    public void setReduceTime(String reduceTime) {
        ReduceTime = reduceTime;
    }

    public String getTaskRoleId() {
        return TaskRoleId;
    }

    public void setTaskRoleId(String taskRoleId) {
        TaskRoleId = taskRoleId;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getProblemTypeName() {
        return ProblemTypeName;
    }

    public void setProblemTypeName(String problemTypeName) {
        ProblemTypeName = problemTypeName;
    }


    public String getAbarbeitungId() {
        return AbarbeitungId;
    }

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getSuitableItemTypeId() {
        return SuitableItemTypeId;
    }

    public void setSuitableItemTypeId(String suitableItemTypeId) {
        SuitableItemTypeId = suitableItemTypeId;
    }

    public String getTypeDescription() {
        return TypeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        TypeDescription = typeDescription;
    }

    public String getProfessional() {
        return Professional;
    }

    public String getApproved() {
        return Approved;
    }

    public void setApproved(String approved) {
        Approved = approved;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getTaskPId() {
        return TaskPId;
    }

    public void setTaskPId(String taskPId) {
        TaskPId = taskPId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAbarPId() {
        return AbarPId;
    }

    public void setAbarPId(String abarPId) {
        AbarPId = abarPId;
    }

    public String getAbarPName() {
        return AbarPName;
    }

    public void setAbarPName(String abarPName) {
        AbarPName = abarPName;
    }

    public String getReduceResult() {
        return ReduceResult;
    }

    public void setReduceResult(String reduceResult) {
        ReduceResult = reduceResult;
    }

    public String getReduceCheckResult() {
        return ReduceCheckResult;
    }

    public void setReduceCheckResult(String reduceCheckResult) {
        ReduceCheckResult = reduceCheckResult;
    }

    public String getDataDetail() {
        return DataDetail;
    }

    public void setDataDetail(String dataDetail) {
        DataDetail = dataDetail;
    }

    public String getDataFiles() {
        return DataFiles;
    }

    public void setDataFiles(String dataFiles) {
        DataFiles = dataFiles;
    }

    public QualityImprovementDetail getQualityImprovementDetail() {
        // Starting from null means a failed query and a missing row both come back as null, so
        // callers must check before use.
        QualityImprovementDetail improvementDetail = null;
        try {
            // findFirst yields at most one row. If several details share this AbarbeitungId, which
            // one comes back depends on the query's row order.
            improvementDetail = DatabaseHelper.getInstance().getDb().selector(QualityImprovementDetail.class)
                    .where("AbarbeitungId", "=", AbarbeitungId).findFirst();
        } catch (DbException e) {
            // After printing and reporting, the exception is swallowed, so to the caller a
            // database error looks the same as finding nothing.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return improvementDetail;
    }

    public List<DataFile> getDataFileList() {
        List<DataFile> dataFiles = null;
        try {
            // The filter ignores AbarbeitungId, so records sharing a TaskId get the same file
            // list.
            dataFiles = DatabaseHelper.getInstance().getDb().selector(DataFile.class)
                    .where("TaskId", "=", TaskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return dataFiles;
    }

    public List<QualityApproved> getQualityApprovedList() {
        List<QualityApproved> qualityApprovedList = null;
        try {
            // Both conditions must hold. On the QualityApproved side the column is named
            // TaskAbarbeitungId, but the value compared is this record's AbarbeitungId.
            qualityApprovedList = DatabaseHelper.getInstance().getDb().selector(QualityApproved.class)
                    .where("TaskId", "=", TaskId).and("TaskAbarbeitungId", "=", AbarbeitungId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return qualityApprovedList;
    }
}
