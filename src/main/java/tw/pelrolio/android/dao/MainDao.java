/*
 * Declares the store behind the main and decision menus: it lists menu entries, optionally with
 * property-service items, and takes one count per feature, each through its own setter.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface MainDao {
    List<MainBean> listPropertyMenus(boolean hasPropertyService);

    void setWarningCount(long count);

    void setReportAcceptedCount(long count);

    /**
     * Takes a boxed Integer, unlike setWarningCount, so a null argument can reach the implementation.
     */
    void setInspectionRectificationCount(Integer count);

    List<MainBean> listAllMain();

    void setInspectionPlanCount(long count);

    void setQualityImprovementCount(long count);

    /**
     * Also takes a boxed Integer, as setInspectionRectificationCount does, while the other count
     * setters take a primitive long.
     */
    void setRevisitConfirmCount(Integer count);

    List<MainBean> listDecisionMenus();

    void setEquipmentMaintenanceCount(long count);

    void setWorkOrderPoolCount(long count);

    void setReportClosedCount(long count);

    void setEquipmentInspectionCount(long count);

    void setQualityCheckCount(long count);

    void setReportDisposeCount(long count);
}
