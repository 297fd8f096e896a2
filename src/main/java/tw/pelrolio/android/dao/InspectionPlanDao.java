package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * Plans are found by TaskId; their point, object standard and file rows by TaskId and PointId.
 */
public interface InspectionPlanDao {
    void deleteAllPlans();

    List<InspectionPlanBean> listPendingPlans();

    boolean savePlans(List<InspectionPlanBean> plans);

    /**
     * score is passed as a float and stored with checkResult on the object standard.
     */
    boolean saveStandardResult(String taskId, String pointId, String objId, String sysStandId, float score, String checkResult);

    boolean updatePointScan(String taskId, String pointId, String scanTime, String userCode, String userName);

    List<InspectionPlanBean> listPlans();

    public InspectionPlanBean findPlan(String taskId);

    public InspectionPlanPointBean findPlanPoint(String taskId, String pointId);

    void deletePlan(String taskId);

    boolean deletePlanFile(String taskId, String pointId, String filePath);

    boolean addPlanFile(String taskId, String pointId, String filePath);

    boolean updatePlanProgress(String taskId, int planState, String finishTime);

    boolean updatePlanBeginTime(String taskId, String beginTime);

    boolean updatePlanState(String taskId, int planState);

    boolean updatePlanState(String taskId, int planState, String finishTime);

    boolean savePlanStandards(List<InspectionPlanObjectStandardBean> standards);
}
