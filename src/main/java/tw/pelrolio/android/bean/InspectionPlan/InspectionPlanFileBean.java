/*
 * Maps a file attached to an inspection task and point into the InspectionPlanFileBean table and
 * tells a device path from a web address.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.CommonUtils;

/**
 * @title 巡检文件
 */
@Table(name = "InspectionPlanFileBean")
public class InspectionPlanFileBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "PointId")
    private String PointId;   //巡检点ID
    @Column(name = "TaskId")
    private String TaskId;  //精细巡检任务ID
    @Column(name = "FilePath")
    private String FilePath;

    public long getDbid() {
        return dbid;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public boolean isLocal() {
        String path = getFilePath();
        return !CommonUtils.isStringEmpty(path) && !path.toLowerCase().startsWith("http");
    }
}
