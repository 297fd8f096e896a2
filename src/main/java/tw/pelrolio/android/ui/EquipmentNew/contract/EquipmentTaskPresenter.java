/*
 * Declares the task-list contract: load and screen tasks, switch tabs, download and upload, and
 * scan by request code and handle the scanned code. It also covers the tool click, a space filter
 * with a one-key-scan flag, and acting on one task together with its list position.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;

public interface EquipmentTaskPresenter {

    void loadTasks();
    void initIntent(Intent intent);
    void onScreening();
    void markTaskScanned();
    void onScanResult(String code);
    void onTabSelect(int position);
    void onDownload();
    void onToolClick();
    void setSpaceFilter(String spaceId, boolean oneKeyScan);
    void onScan(int requestCode);
    void onUpload();
    void onOpenScan(EquipmentTaskBean task, int position);
    void onSee(EquipmentTaskBean task, int position);
    void onComplete(EquipmentTaskBean task, int position);


}
