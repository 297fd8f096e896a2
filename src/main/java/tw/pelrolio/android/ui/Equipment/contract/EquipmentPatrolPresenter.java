/*
 * Declares refreshing, selecting one equipment, and loading equipment for a task id.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

public interface EquipmentPatrolPresenter {

    void refresh();

    void selectEquipment(EquipmentBean equipment);

    void loadEquipments(String taskId);
}
