/*
 * Declares Intent setup, task id lookup, tab switching, room scanning, scan results, completion
 * and acceptance with two strings.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

/**
 * 设备维保任务详情
 */
public interface EquipmentMaintenanceActivityView {

    void onScanResult(String spaceId);

    String getTaskId();

    void setCurrentTab(int index);

    void onComplete();

    void onScanRoom();

    void init(Intent intent);

    void onAccept(String inspect, String result);
}
