/*
 * One quality-check task stored in the xUtils "QualityCheck" table. Most getters replace an empty
 * value with a fallback: "" for text, "00-00" for dates and "无责任人" for the responsible person's
 * name. getTitle and getType build display strings from several fields. Four query methods load
 * related detail points, the detail task, check-in records and file beans by this task's TaskId
 * through the shared DatabaseHelper database. On DbException they report to Bugly and return null.
 */
package tw.pelrolio.android.bean.Quality;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

@Table(name = "QualityCheck")
public class QualityCheck implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TypeName")
    private String TypeName;
    @Column(name = "CheckFrequencyName")
    private String CheckFrequencyName;
    @Column(name = "CheckFrequency")
    private String CheckFrequency;
    @Column(name = "BeginDate")
    private String BeginDate;
    @Column(name = "endDate")
    private String endDate;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "Code")
    private String Code;

    @Column(name = "TaskPId")
    private String TaskPId;
    @Column(name = "TaskPIdName")
    private String TaskPIdName;

    @Column(name = "TaskRoleId")
    private String TaskRoleId;

    @Column(name = "TaskRoleName")
    private String TaskRoleName;

    /**
     * Stored as an int column, unlike the string fields around it.
     */
    @Column(name = "IsCoerce")
    private int IsCoerce;


    @Column(name = "TypeDescription")
    private String TypeDescription;
    @Column(name = "Professional")
    private String Professional;
    @Column(name = "ProfessionalName")
    private String ProfessionalName;
    @Column(name = "Type")
    private String Type;
    @Column(name = "ItemCode")
    private String ItemCode;
    @Column(name = "files")
    private String files;
    /**
     * Defaults to false for a newly created object.
     */
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState = false;
    @Column(name = "ItemName")
    private String ItemName;

    private String DataDetail;

    /**
     * Defaults to false and is persisted, unlike DataDetail.
     */
    @Column(name = "isChange")
    private boolean isChange = false;

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public int getIsCoerce() {
        return IsCoerce;
    }

    public void setIsCoerce(int isCoerce) {
        IsCoerce = isCoerce;
    }

    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        // Returns "" in place of any value that CommonUtils.isStringEmpty counts as empty. The
        // queries below use the raw TaskId field instead.
        return CommonUtils.isStringEmpty(TaskId) ? "" : TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    public String getCode() {
        return CommonUtils.isStringEmpty(Code) ? "" : Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getTypeDescription() {
        return CommonUtils.isStringEmpty(TypeDescription) ? "" : TypeDescription;
    }

    /**
     * Returned without the empty-value fallback that most getters here apply.
     */
    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setTypeDescription(String typeDescription) {
        TypeDescription = typeDescription;
    }

    public String getProfessional() {
        return CommonUtils.isStringEmpty(Professional) ? "" : Professional;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getProfessionalName() {
        return CommonUtils.isStringEmpty(ProfessionalName) ? "" : ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public String getTypeName() {
        return CommonUtils.isStringEmpty(TypeName) ? "" : TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getCheckFrequencyName() {
        return CommonUtils.isStringEmpty(CheckFrequencyName) ? "" : CheckFrequencyName;
    }

    public void setCheckFrequencyName(String checkFrequencyName) {
        CheckFrequencyName = checkFrequencyName;
    }

    public String getCheckFrequency() {
        return CommonUtils.isStringEmpty(CheckFrequency) ? "" : CheckFrequency;
    }

    public void setCheckFrequency(String checkFrequency) {
        CheckFrequency = checkFrequency;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    /**
     * Returned raw, while getTaskPIdName substitutes a placeholder for an empty name.
     */
    public String getTaskPId() {
        return TaskPId;
    }

    public void setTaskPId(String taskPId) {
        TaskPId = taskPId;
    }

    public String getTaskPIdName() {
        // An empty name shows as "无责任人" instead of "".
        return CommonUtils.isStringEmpty(TaskPIdName) ? "无责任人" : TaskPIdName;
    }

    public void setTaskPIdName(String taskPIdName) {
        TaskPIdName = taskPIdName;
    }

    public String getItemName() {
        return CommonUtils.isStringEmpty(ItemName) ? "" : ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * Declared mid-class but annotated, so xUtils still maps it like the other columns.
     */
    @Column(name = "RectifyHours")
    private String RectifyHours;

    public String getRectifyHours() {
        return RectifyHours;
    }

    public void setRectifyHours(String rectifyHours) {
        RectifyHours = rectifyHours;
    }

    public String getTaskRoleId() {
        return CommonUtils.isStringEmpty(TaskRoleId) ? "" : TaskRoleId;
    }

    public void setTaskRoleId(String taskRoleId) {
        TaskRoleId = taskRoleId;
    }

    public String getEndDate() {
        // An empty end date reads as "00-00", the same placeholder getBeginDate uses.
        return CommonUtils.isStringEmpty(endDate) ? "00-00" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getTitle() {
        // Example: Code "Q1" with empty TypeDescription gives "Q1(无品质核查)". An empty Code gives
        // just "无", whatever TypeDescription holds.
        return CommonUtils.isStringEmpty(Code) ? "无" : Code + "(" +
                (CommonUtils.isStringEmpty(TypeDescription) ? "无" : TypeDescription) + "品质核查)";
    }

    public String getType() {
        // Reads ItemName and ProfessionalName, not the Type field, which only has a setter.
        // Example: "Pipe" and "Water" give "Pipe - Water", and an empty ItemName gives "无".
        return CommonUtils.isStringEmpty(ItemName) ? "无" : ItemName + " - " +
                (CommonUtils.isStringEmpty(ProfessionalName) ? "无" : ProfessionalName);
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getBeginDate() {
        return CommonUtils.isStringEmpty(BeginDate) ? "00-00" : BeginDate;
    }

    public String getDataDetail() {
        return CommonUtils.isStringEmpty(DataDetail) ? "" : DataDetail;
    }

    public void setDataDetail(String dataDetail) {
        DataDetail = dataDetail;
    }

    public List<QualityDetailPoint> getDetailDetailPoints() {
        List<QualityDetailPoint> list = null;
        try {
            // Matches the TaskId column against the raw field, not getTaskId(). A DbException
            // leaves list null, so callers must handle null as well as an empty list.
            list = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class).
                    where("TaskId", "=", this.TaskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return list;
    }

    public QualityDetailTask getDetailTask() {
        QualityDetailTask list = null;
        try {
            // findFirst returns one matching detail task, or null when none matches or the query
            // fails.
            list = DatabaseHelper.getInstance().getDb().selector(QualityDetailTask.class).
                    where("TaskId", "=", this.TaskId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return list;
    }

    public List<QualityCheckIn> getRecord() {
        List<QualityCheckIn> list = null;
        try {
            // Same TaskId filter and null-on-failure rule as getDetailDetailPoints, here for
            // check-in records.
            list = DatabaseHelper.getInstance().getDb().selector(QualityCheckIn.class).
                    where("TaskId", "=", this.TaskId).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return list;
    }

    public List<QualityCheckFileBean> getQualityCheckFileBeanList() {
        List<QualityCheckFileBean> list = null;
        try {
            // Same TaskId filter and null-on-failure rule, here for the file beans tied to this
            // task.
            list = DatabaseHelper.getInstance().getDb().selector(QualityCheckFileBean.class).
                    where("TaskId", "=", this.TaskId).findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return list;
    }
}
