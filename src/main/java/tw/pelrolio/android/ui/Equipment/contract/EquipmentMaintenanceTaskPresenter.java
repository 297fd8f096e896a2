/*
 * Declares loading a task by id, refreshing, and returning result text.
 */
package tw.pelrolio.android.ui.Equipment.contract;

public interface EquipmentMaintenanceTaskPresenter {
    void loadTask(String taskId);

    void refresh();

    String getResultText();
}
