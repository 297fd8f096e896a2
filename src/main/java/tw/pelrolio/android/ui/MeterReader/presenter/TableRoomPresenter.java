/*
 * Presenter calls for the reading form: set up from an intent, then submit the entered values.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

public interface TableRoomPresenter {
    void init(Intent intent);
    void submit(String nowWater, String newStartingDegree, String newEndDegree, String tranLoss);


}
