/*
 * Declares seven calls: start, setup from an Intent, tab selection by label, reading the task id,
 * handling a scan result, scanning a room and completing.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;

public interface EquipmentDetailPresenter {
    void start();

    void initIntent(Intent intent);

    void onTabSelected(String tabLabel);

    String getTaskId();

    void onScanResult(String scanResult);

    void onScanRoom();

    void onComplete();
}
