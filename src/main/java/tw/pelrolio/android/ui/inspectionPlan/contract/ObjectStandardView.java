/*
 * Callbacks for the object-standard screen: setting up the list, icons and listeners, then filling
 * the rows and the point text.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Standards of one inspection object, each marked normal or abnormal.
 */
public interface ObjectStandardView extends BaseView {
    void initRecyclerView();

    void initListener();

    void delayExit(int delay);

    /**
     * The list arrives together with the isEnable flag in one call, so both are applied to the
     * rows at the same time.
     */
    void setStandardList(List<InspectionPlanObjectStandardBean> beenList, boolean isEnable);

    void setSelectAllChecked(boolean checked);

    void initDrawables();

    void setPointText(String text);
}
