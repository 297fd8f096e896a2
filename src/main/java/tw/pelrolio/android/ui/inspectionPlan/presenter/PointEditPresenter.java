/*
 * Contract for a presenter editing one point's attachments: it takes the point, starts the camera
 * or recording, and adds, removes or receives captured files.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointEditPresenter {
    void init();
    void setPoint(InspectionPlanPointBean bean);
    void onImageTaken( String imagePath);
    void toRecord( int requestCode);
    void toCamera();
    void addFile( String filePath);
    void deleteFile( String filePath);
}
