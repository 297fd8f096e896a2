package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointEditPresenter {
    void init();
    void setPoint(InspectionPlanPointBean bean);
    void setRemark( String remark);
    void setPointStatus( int status);
    void save();
    void setLocation( String value);
    void setDescription( String value);
}
