/*
 * One inspection point tied to a task by TaskId, stored in the xUtils "QualityDetailPoint" table.
 * Most text getters return "" for empty values. equals and hashCode use only getPointId(), so two
 * objects with different row ids but the same PointId count as the same point in sets, maps and
 * contains.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.CommonUtils;

@Table(name = "QualityDetailPoint")
public class QualityDetailPoint implements Serializable {

    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    /**
     * xUtils fills this row id on insert. It plays no part in equality.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "PointCode")
    private String PointCode;
    @Column(name = "PointId")
    private String PointId;
    @Column(name = "PointName")
    private String PointName;
    @Column(name = "Address")
    private String Address;
    @Column(name = "ProjectName")
    private String ProjectName;
    /**
     * Stored as an int, unlike the string codes, and is 0 until set.
     */
    @Column(name = "ProjectCode")
    private int ProjectCode;
    @Column(name = "AddPId")
    private String AddPId;
    @Column(name = "AddTime")
    private String AddTime;
    @Column(name = "TaskId")
    private String TaskId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return CommonUtils.isStringEmpty(TaskId) ? "" : TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointName() {
        return CommonUtils.isStringEmpty(PointName) ? "" : PointName;
    }

    public String getAddress() {
        // Returned raw, without the "" fallback used by most getters here.
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getPointCode() {
        return CommonUtils.isStringEmpty(PointCode) ? "" : PointCode;
    }

    public void setPointCode(String pointCode) {
        PointCode = pointCode;
    }

    public String getProjectName() {
        return CommonUtils.isStringEmpty(ProjectName) ? "" : ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public int getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(int projectCode) {
        ProjectCode = projectCode;
    }

    public String getPointId() {
        return CommonUtils.isStringEmpty(PointId) ? "" : PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getAddTime() {
        return CommonUtils.isStringEmpty(AddTime) ? "" : AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddPId() {
        return CommonUtils.isStringEmpty(AddPId) ? "" : AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QualityDetailPoint point = (QualityDetailPoint) o;
        // Compares through getPointId(), so two points whose PointIds both count as empty are
        // equal, since both read as "".
        return this.getPointId().equals(point.getPointId());
    }

    @Override
    public int hashCode() {
        // Built from the same getPointId() value as equals, which keeps equal points at equal
        // hashes. Example: an empty PointId gives 31 * 17 + 0 = 527.
        int result = 17;
        result = 31 * result + this.getPointId().hashCode();
        return result;
    }
}
