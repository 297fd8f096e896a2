/*
 * Declares loading a task by its id and refreshing it.
 */
package tw.pelrolio.android.ui.Equipment.contract;

public interface EquipmentPatrolTaskPresenter {

    void loadTask(String taskId);

    void refresh();
}
