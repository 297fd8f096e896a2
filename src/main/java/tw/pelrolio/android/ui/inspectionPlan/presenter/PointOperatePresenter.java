package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointOperatePresenter {
    void init();
    void setPlan(InspectionPlanBean bean);
    void setPoint(InspectionPlanPointBean point);
    void setIncident(InspectionPlanIncidentBean value);
    void setOperation(int value);
    void setChecked( String name,  boolean checked);
    void updateStatus( String value);
    void markRegistered(InspectionPlanPointBean point);
    void markScanned(InspectionPlanPointBean point);
    void markUnqualified(InspectionPlanPointBean point);
    void openRegister(InspectionPlanPointBean point);
    void openCamera(InspectionPlanPointBean point);
    void setDescription( String description);
    void setAddress( String address);
    void showMessage( String msg);
}
