package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

public interface EquipmentSubmitView {

    /**
     * Passes the start time, end time, state and note of the record together.
     */
    void onSubmit(String startTime, String endTime, String state, String note);

    void init(Intent intent);
}
