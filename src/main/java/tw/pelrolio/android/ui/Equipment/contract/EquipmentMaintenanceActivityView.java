package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

/**
 * 设备维保任务详情
 */
public interface EquipmentMaintenanceActivityView {

    void showMessage(String msg);

    /**
     * Source of the task id; setCurrentTab takes a tab index.
     */
    String getTaskId();

    void setCurrentTab(int index);

    void refreshView();

    void finishView();

    void startActivity(Intent it);

    void showDialog(String tip, String text);
}
