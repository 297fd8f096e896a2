/*
 * Defines the upload presenter contract: started with the launching intent, then fed back presses
 * and the upload adapters' callbacks.
 */
package tw.pelrolio.android.ui.Main.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;

public interface UploadPresenter {
    void start(Intent intent);
    void handleBack();
    void uploadInfo(UploadInfoBean infoBean);
    void finishUpload();
    void uploadInspectionPlan(InspectionPlanBean planBean);
}
