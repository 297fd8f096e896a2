/*
 * Contract for the presenter behind point operations in a plan. After init and setPlan, it opens,
 * scans, photographs, reports incidents for and completes single points. It also takes back scan
 * results, image paths and file names. Scan results arrive through onScanResult, which also says
 * whether the code was a barcode, or through onPointScanResult.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointOperatePresenter {
    void init();
    void setPlan(InspectionPlanBean bean);
    void openPoint(InspectionPlanPointBean point);
    void saveIncident(InspectionPlanIncidentBean incident);
    void toScan(int requestCode);
    void onScanResult( String content,  boolean isBarCode);
    void onImageTaken( String imagePath);
    void scanPoint(InspectionPlanPointBean point);
    void toCamera(InspectionPlanPointBean point);
    void reportIncident(InspectionPlanPointBean point);
    void showPointInfo(InspectionPlanPointBean point);
    void completePoint(InspectionPlanPointBean point);
    void toReport( String description);
    void addFile( String fileName);
    void onPointScanResult( String content);
}
