package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Standards of one inspection object, each marked normal or abnormal.
 */
public interface ObjectStandardView extends BaseView {
    void showLoading();

    void hideLoading();

    void setCheckCount(int delay);

    void setStandardList(List<InspectionPlanObjectStandardBean> beenList, boolean isEnable);

    void setLoadMoreEnabled(boolean state);

    void refreshList();

    void setSearchKey(String scanIdentity);
}
