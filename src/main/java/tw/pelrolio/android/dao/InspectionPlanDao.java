package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * Point and standard rows are keyed by planId, itemId and pointId together with uniqueId.
 */
public interface InspectionPlanDao {
    void deleteAllPlans();

    List<InspectionPlanBean> listPendingPlans();

    boolean savePlans(List<InspectionPlanBean> plans);

    /**
     * radius is passed as a float and stored with the point.
     */
    boolean savePlanPoint(String planId, String itemId, String pointId, String pointName, float radius, String uniqueId);

    boolean savePlanStandard(String planId, String itemId, String pointId, String standardId, String uniqueId);

    List<InspectionPlanBean> listPlans();

    public InspectionPlanBean findPlan(String uniqueId);

    public InspectionPlanPointBean findPlanPoint(String uniqueId, String pointId);

    void deletePlan(String planId);

    boolean updatePlanPoint(String status, String uniqueId, String pointId);

    boolean updatePlanRecord(String remark, String path, String shareId);

    boolean updatePlanProgress(String status, int pointSum, String uniqueId);

    boolean updatePlanOwner(String status, String corporationId);

    boolean updatePlanState(String planId, int state);

    boolean updatePlanState(String planId, int state, String finishTime);

    boolean savePlanStandards(List<InspectionPlanObjectStandardBean> standards);
}
