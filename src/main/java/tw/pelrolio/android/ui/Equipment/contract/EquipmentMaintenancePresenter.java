/*
 * Declares loading equipment for a task id, refreshing, and selecting one equipment.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

public interface EquipmentMaintenancePresenter {
    void selectEquipment(EquipmentBean equipment);

    void loadEquipments(String taskId);

    void refresh();
}
