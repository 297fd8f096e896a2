/*
 * Stores an inspection plan as a row of the xUtils-mapped InspectionPlanBean table and answers
 * questions about its points through database queries keyed by this plan's TaskId. The point,
 * object-standard, file and incident lists are plain fields with no column mapping. The load
 * methods read points and object standards straight from their own tables instead of those fields.
 * Counting methods feed selectiveRate, and the update methods mark this plan as modified or list
 * the points already flagged as modified. Every database call catches DbException and falls back
 * to an empty list, a zero count or false.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * @title 巡检计划
 */
@Table(name = "InspectionPlanBean")
public class InspectionPlanBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    /**
     * 巡检任务
     */
    @Column(name = "TaskId")
    private String TaskId; //巡检任务序号
    @Column(name = "PlanName")
    private String PlanName;  //计划名称
    @Column(name = "BeginTime")
    private String BeginTime;  //起始时间
    @Column(name = "EndTime")
    private String EndTime;  //截至时间
    @Column(name = "PlanState")
    private int PlanState;  //计划状态   0：创建，1提交，2审核通过，3完成
    @Column(name = "PointCount")
    private int PointCount;  //巡检点总数
    @Column(name = "MustCheckPointCount")
    private int MustCheckPointCount; //必查点总数
    @Column(name = "OtherPointPercentage")
    private float OtherPointPercentage; //非必查点检查比例
    @Column(name = "FinishTime")
    private String FinishTime;  //完成时间
    /**
     * Defaults to 0. isUpdatePlanBean writes 1 to the matching database rows but leaves this
     * in-memory field unchanged.
     */
    @Column(name = "IsUpdate")
    private int isUpdate = 0; //是否修改 0：未修改，1：已修改
    @Column(name = "DidBeginTime")
    private String DidBeginTime;  //实际起始时间

    private int ObjectStandardCount;//定制项目总数
    private int ObjectStandardPageSize;//定制一页显示个数

    public int getObjectStandardCount() {
        return ObjectStandardCount;
    }

    public void setObjectStandardCount(int objectStandardCount) {
        ObjectStandardCount = objectStandardCount;
    }

    public int getObjectStandardPageSize() {
        return ObjectStandardPageSize;
    }

    public void setObjectStandardPageSize(int objectStandardPageSize) {
        ObjectStandardPageSize = objectStandardPageSize;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public long getDbid() {
        return dbid;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getMustCheckPointCount() {
        return MustCheckPointCount;
    }

    public void setMustCheckPointCount(int mustCheckPointCount) {
        MustCheckPointCount = mustCheckPointCount;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }


    /**
     * These lists are not mapped to columns either; the load methods below query the point and
     * object-standard tables by TaskId instead of reading these fields.
     */
    private List<InspectionPlanPointBean> Point;
    private List<InspectionPlanObjectStandardBean> ObjectStandard;
    private List<InspectionPlanFileBean> Files;
    private List<InspectionPlanIncidentBean> Incidents;

    public List<InspectionPlanPointBean> getPoint() {
        return Point;
    }

    public void setPoint(List<InspectionPlanPointBean> point) {
        Point = point;
    }

    public List<InspectionPlanObjectStandardBean> getObjectStandard() {
        return ObjectStandard;
    }

    public void setObjectStandard(List<InspectionPlanObjectStandardBean> objectStandard) {
        ObjectStandard = objectStandard;
    }

    public List<InspectionPlanFileBean> getFiles() {
        return Files;
    }

    public void setFiles(List<InspectionPlanFileBean> files) {
        Files = files;
    }

    public List<InspectionPlanIncidentBean> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<InspectionPlanIncidentBean> incidents) {
        Incidents = incidents;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public String getFinishTime() {
        // Null and empty both come back as "", so callers can display or compare the result
        // without a null check.
        return CommonUtils.isStringEmpty(FinishTime) ? "" : FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    /**
     * Returns every point of this plan. A null from findAll and a DbException both become an empty
     * list, so callers never get null.
     */
    public List<InspectionPlanPointBean> loadInspectionPlanPointList() {
        List<InspectionPlanPointBean> beans = null;
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .findAll();
            if (beans == null) {
                beans = new ArrayList<>();
            }
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * The boolean is sent as 1 or 0 to match the integer PointState column; for example, true
     * selects points with PointState = 1.
     */
    public List<InspectionPlanPointBean> loadInspectionPlanPointList(boolean pointState) {
        List<InspectionPlanPointBean> beans = null;
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .and("PointState", "=", pointState ? 1 : 0)
                    .findAll();
            if (beans == null) {
                beans = new ArrayList<>();
            }
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 根据巡检点代码搜索巡检计划中巡检点
     */
    public List<InspectionPlanPointBean> loadInspectionPlanPointList(String pointID, boolean pointState) {
        List<InspectionPlanPointBean> beans = null;
        try {
            // An empty or null point code means no code filter, so the call falls back to the
            // state-only query above.
            if (CommonUtils.isStringEmpty(pointID)) {
                beans = loadInspectionPlanPointList(pointState);
            } else {
                beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                        .where("TaskId", "=", getTaskId())
                        .and("PointState", "=", pointState ? 1 : 0)
                        .and("PointId", "=", pointID)
                        .findAll();
                if (beans == null) {
                    beans = new ArrayList<>();
                }
            }
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }


    /**
     * Filters on IsMustCheck matching true; the result of findAll is returned without the null
     * replacement the other loaders apply.
     */
    public List<InspectionPlanPointBean> loadInspectionPlanMustPointList(int type) {
        List<InspectionPlanPointBean> beans = new ArrayList<>();
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .and("IsMustCheck", "=", true)
                    .findAll();
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }

    public List<InspectionPlanObjectStandardBean> loadInspectionPlanObjectStandardList() {
        List<InspectionPlanObjectStandardBean> beans = null;
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanObjectStandardBean.class)
                    .where("TaskId", "=", getTaskId())
                    .findAll();
            if (beans == null) {
                beans = new ArrayList<>();
            }
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * A must-check point counts as complete only when all of these hold: IsMustCheck is 1,
     * ScanTime and ScanUserCode are non-empty, and PointState is 1. A DbException yields 0.
     */
    public long getCompleteMustCheckPointCount() {
        long count = 0;
        try {
            count = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .and("IsMustCheck", "=", 1)
                    .and("ScanTime", "!=", "")
                    .and("ScanUserCode", "!=", "")
                    .and("PointState", "=", "1")
                    .count();
        } catch (DbException e) {
            count = 0;
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Same completion rule as getCompleteMustCheckPointCount, but for points with IsMustCheck = 0.
     */
    public long getCompleteOtherCheckPointCount() {
        long count = 0;
        try {
            count = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .and("IsMustCheck", "=", 0)
                    .and("ScanTime", "!=", "")
                    .and("ScanUserCode", "!=", "")
                    .and("PointState", "=", "1")
                    .count();
        } catch (DbException e) {
            count = 0;
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 选查点总数
     */
    public int selective() {
        // Derived from the stored totals, not queried; for example, PointCount 20 and
        // MustCheckPointCount 8 give 12 optional points.
        return getPointCount() - getMustCheckPointCount();
    }

    /**
     * 选查点完成率
     */
    public float selectiveRate() {
        long count = getCompleteOtherCheckPointCount();
        float rate = 0;
        // With no completed optional points the rate is 0 and divide2 is not called at all.
        if (0 == count) {
            rate = 0;
        } else {
            Log.e("mmpgrd0001", getPointCount() - getMustCheckPointCount() + ":" + count);
            // For example, PointCount 20, MustCheckPointCount 8 and 3 completed optional points
            // pass divide2(3, 12, 2).
            rate = CommonUtils.divide2(count, getPointCount() - getMustCheckPointCount(), 2);
        }
        return rate;
    }

    /**
     * Sets the IsUpdate column to 1 on every plan row with this TaskId. It returns false only when
     * a DbException is caught.
     */
    public boolean isUpdatePlanBean() {
        boolean state = true;
        try {
            DatabaseHelper.getInstance().getDb().update(InspectionPlanBean.class,
                    WhereBuilder.b("TaskId", "=", getTaskId()),
                    new KeyValue("IsUpdate", 1));
        } catch (DbException e) {
            state = false;
            e.printStackTrace();
        }
        return state;
    }


    /**
     * Selects this plan's points whose IsUpdate column is 1. Only the exception path substitutes
     * an empty list, so a null from findAll passes through to the caller.
     */
    public List<InspectionPlanPointBean> updateInspectionPlanPointList() {
        List<InspectionPlanPointBean> beans = null;
        try {
            beans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanPointBean.class)
                    .where("TaskId", "=", getTaskId())
                    .and("IsUpdate", "=", 1)
                    .findAll();
        } catch (DbException e) {
            beans = new ArrayList<>();
            e.printStackTrace();
        }
        return beans;
    }

    public List<InspectionPlanPointBean> updateInspectionPlanPointScanList() {
        List<InspectionPlanPointBean> beans = new ArrayList<>();
        List<InspectionPlanPointBean> updated = updateInspectionPlanPointList();
        // This check is needed because updateInspectionPlanPointList can return null; without it
        // the loop below would throw.
        if (updated == null) {
            return beans;
        }
        // From the modified points, keeps only those that report a scan and still have PointState
        // 0.
        for (InspectionPlanPointBean bean : updated) {
            if (bean.isScan() && bean.getPointState() == 0) {
                beans.add(bean);
            }
        }
        return beans;
    }

}
