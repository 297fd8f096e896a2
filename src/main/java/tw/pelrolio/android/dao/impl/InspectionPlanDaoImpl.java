/*
 * Keeps inspection plans and their related rows in the local xUtils database reached through
 * DatabaseHelper: plans, their points, the object standards checked at points, incidents and photo
 * file rows. Plans are saved together with the point, standard and incident lists they carry, then
 * found or updated by TaskId, while points are matched by TaskId plus PointId and standards also
 * by ObjId and SysStandId. Nearly every method catches DbException, prints it and returns false,
 * null or an empty list instead, so callers never see the exception. One shared instance is handed
 * out by getInstance.
 */
package tw.pelrolio.android.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanFileBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.util.DatabaseHelper;

public class InspectionPlanDaoImpl implements tw.pelrolio.android.dao.InspectionPlanDao {

    /**
     * Guards only the first creation of the shared instance.
     */
    private static final Object LOCK = new Object();
    private static InspectionPlanDaoImpl instance;

    private InspectionPlanDaoImpl() {
    }

    public static InspectionPlanDaoImpl getInstance() {
        // The outer check skips locking once the instance exists; the inner check makes two
        // threads racing on the first call create just one instance.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new InspectionPlanDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAllPlans() {
        try {
            // Plans are read first because each plan's point and standard lists are loaded through
            // the plan row, so the plan rows must still be there.
            List<InspectionPlanBean> plans = listPendingPlans();
            if (plans != null) {
                for (InspectionPlanBean plan : plans) {
                    // For each plan, its loaded point list and object standard list are deleted
                    // before any plan row goes.
                    DatabaseHelper.getInstance().getDb().delete(plan
                            .loadInspectionPlanPointList());//删除点
                    DatabaseHelper.getInstance().getDb().delete(plan
                            .loadInspectionPlanObjectStandardList());//删除点内要检查的项目
                }
                // After the children, the plan rows are deleted, then every row of the file and
                // incident tables whatever plan it belongs to; these table-wide deletes run only
                // when the plan list is not null.
                DatabaseHelper.getInstance().getDb().delete(plans);//删除计划
                //删除记录照片
                DatabaseHelper.getInstance().getDb().delete(InspectionPlanFileBean.class);
                DatabaseHelper.getInstance().getDb().delete(InspectionPlanIncidentBean.class);
            }
        } catch (DbException e) {
            // A DbException stops the remaining deletions, and rows already deleted stay deleted.
            e.printStackTrace();
        }
    }

    @Override
    public void deletePlan(String taskId) {
        // An unknown taskId returns without touching the database.
        InspectionPlanBean plan = findPlan(taskId);
        if (plan == null) {
            return;
        }
        try {
            // The plan row is deleted first; its points are then loaded through the plan object
            // already in memory and removed one at a time.
            DatabaseHelper.getInstance().getDb().delete(plan);
            List<InspectionPlanPointBean> points = plan.loadInspectionPlanPointList();
            for (InspectionPlanPointBean point : points) {
                DatabaseHelper.getInstance().getDb().delete(point);
                DatabaseHelper.getInstance().getDb().delete(plan
                        .loadInspectionPlanObjectStandardList());//删除点内要检查的项目
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean savePlans(List<InspectionPlanBean> planList) {
        try {
            // A null list counts as success because there is nothing to save.
            if (planList == null) {
                return true;
            } else {
                for (InspectionPlanBean plan : planList) {
                    // For each plan, its points, object standards and incidents are inserted
                    // before the plan row, and any null list is skipped.
                    List<InspectionPlanPointBean> points = plan.getPoint();
                    if (points != null)
                        DatabaseHelper.getInstance().getDb().save(points);
                    List<InspectionPlanObjectStandardBean> objectStandards = plan.getObjectStandard();
                    if (objectStandards != null)
                        DatabaseHelper.getInstance().getDb().save(objectStandards);
                    List<InspectionPlanIncidentBean> incidents = plan.getIncidents();
                    if (incidents != null)
                        DatabaseHelper.getInstance().getDb().save(incidents);

                    DatabaseHelper.getInstance().getDb().save(plan);
                }
                return true;
            }

        } catch (DbException e) {
            // A failure partway keeps the rows already inserted and returns false.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<InspectionPlanBean> listPendingPlans() {
        List<InspectionPlanBean> plans;
        try {
            // Returns every plan row with no filter, or an empty list when the query fails.
            return DatabaseHelper.getInstance().getDb().findAll(InspectionPlanBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            plans = new ArrayList<InspectionPlanBean>();
        }
        return plans;
    }

    @Override
    public InspectionPlanBean findPlan(String taskId) {
        InspectionPlanBean plan;
        try {
            // findFirst gives the first plan with this TaskId, or null when none matches; an error
            // also yields null.
            plan = DatabaseHelper.getInstance().getDb()
                    .selector(InspectionPlanBean.class).where("TaskId", "=", taskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            plan = null;
        }
        return plan;
    }

    @Override
    public List<InspectionPlanBean> listPlans() {
        List<InspectionPlanBean> plans;
        try {
            // Only plans whose IsUpdate column equals 1 are returned; on failure the exception is
            // not printed and an empty list comes back.
            plans = DatabaseHelper.getInstance().getDb()
                    .selector(InspectionPlanBean.class).where("IsUpdate", "=", 1).findAll();
        } catch (DbException e) {
            plans = new ArrayList<InspectionPlanBean>();
        }
        return plans;
    }

    @Override
    public boolean savePlanStandards(List<InspectionPlanObjectStandardBean> standards) {
        try {
            // A null list counts as success, null entries are skipped, and each standard is
            // inserted separately, so a failure leaves the earlier ones saved.
            if (standards == null) {
                return true;
            } else {
                for (InspectionPlanObjectStandardBean standard : standards) {
                    if (standard != null)
                        DatabaseHelper.getInstance().getDb().save(standard);
                }
                return true;
            }

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updatePointScan(String taskId, String pointId, String scanTime, String userCode, String userName) {
        try {
            // Writes scan time and scanning user on the point matched by TaskId and PointId; the
            // number of changed rows decides the result, so false means no such point or an error.
            int count = DatabaseHelper.getInstance().getDb().update(InspectionPlanPointBean.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("PointId", "=", pointId),
                    new KeyValue("ScanTime", scanTime),
                    new KeyValue("ScanUserCode", userCode),
                    new KeyValue("ScanUserName", userName));
            if (count > 0) {
                return true;
            } else {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updatePlanState(String taskId, int planState) {
        try {
            // Changes only PlanState of the plan with this TaskId; false when no row matched.
            int count = DatabaseHelper.getInstance().getDb().update(InspectionPlanBean.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("PlanState", planState));
            if (count > 0) {
                return true;
            } else {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as {@link #updatePlanState(String, int)}, also storing when the plan was finished.
     */
    @Override
    public boolean updatePlanState(String taskId, int planState, String finishTime) {
        try {
            // One update statement sets both PlanState and FinishTime, and the changed-row count
            // above zero is the result.
            return DatabaseHelper.getInstance().getDb().update(InspectionPlanBean.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("PlanState", planState), new KeyValue("FinishTime", finishTime)) > 0;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updatePlanBeginTime(String taskId, String beginTime) {
        try {
            // Stores the start time in DidBeginTime; false when no plan has this TaskId.
            int count = DatabaseHelper.getInstance().getDb().update(InspectionPlanBean.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("DidBeginTime", beginTime));
            if (count > 0) {
                return true;
            } else {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updatePlanProgress(String taskId, int planState, String finishTime) {
        // Delegates to the three-argument updatePlanState, so a progress write is the same update
        // of PlanState and FinishTime.
        return updatePlanState(taskId, planState, finishTime);
    }

    /**
     * Each call inserts a new file row with taskId as TaskId, pointId as PointId and filePath as
     * FilePath.
     */
    @Override
    public boolean addPlanFile(String taskId, String pointId, String filePath) {
        // Nothing checks for an existing row, so adding the same path twice gives two rows.
        InspectionPlanFileBean inspectionPlanFileBean = new InspectionPlanFileBean();
        inspectionPlanFileBean.setTaskId(taskId);
        inspectionPlanFileBean.setPointId(pointId);
        inspectionPlanFileBean.setFilePath(filePath);
        try {
            DatabaseHelper.getInstance().getDb().save(inspectionPlanFileBean);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public InspectionPlanPointBean findPlanPoint(String taskId, String pointId) {
        InspectionPlanPointBean planPoint;
        try {
            // Null when no point has both keys, or when the query fails.
            planPoint = DatabaseHelper.getInstance().getDb()
                    .selector(InspectionPlanPointBean.class).where("TaskId", "=", taskId)
                    .and("PointId", "=", pointId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            planPoint = null;
        }
        return planPoint;
    }

    /**
     * Writes Score and CheckResult on the object standard row matched by all four keys: TaskId,
     * PointId, ObjId and SysStandId. Returns false when no row matched.
     */
    @Override
    public boolean saveStandardResult(String taskId, String pointId, String objId, String sysStandId, float score, String checkResult) {
        try {
            int count = DatabaseHelper.getInstance().getDb().update(InspectionPlanObjectStandardBean.class,
                    WhereBuilder.b("TaskId", "=", taskId)
                            .and("PointId", "=", pointId)
                            .and("ObjId", "=", objId)
                            .and("SysStandId", "=", sysStandId),
                    new KeyValue("Score", score),
                    new KeyValue("CheckResult", checkResult));
            if (count > 0) {
                return true;
            } else {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deletePlanFile(String taskId, String pointId, String filePath) {
        try {
            // Removes every file row whose TaskId, PointId and FilePath all match, so duplicate
            // rows from repeated addPlanFile calls go together; true when at least one row was
            // removed.
            int count = DatabaseHelper.getInstance().getDb().delete(InspectionPlanFileBean.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("PointId", "=", pointId).and
                            ("FilePath", "=", filePath));
            if (count > 0) {
                return true;
            } else {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
