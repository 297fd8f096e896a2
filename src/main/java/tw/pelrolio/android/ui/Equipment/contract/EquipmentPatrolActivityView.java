package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

public interface EquipmentPatrolActivityView {

    void showMessage(String msg);

    /**
     * Source of the task id; setCurrentTab takes a tab index.
     */
    String getTaskId();

    void setCurrentTab(int index);

    void refreshView();

    void finishView();

    void startActivity(Intent it);
}
