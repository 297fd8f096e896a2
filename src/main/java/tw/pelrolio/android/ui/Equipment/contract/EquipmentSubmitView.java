package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

public interface EquipmentSubmitView {

    /**
     * Passes a record's task type, event type, sub event type and sub id together.
     */
    void showRecord(String taskType, String eventType, String subEventType, String subID);

    void startActivity(Intent it);
}
