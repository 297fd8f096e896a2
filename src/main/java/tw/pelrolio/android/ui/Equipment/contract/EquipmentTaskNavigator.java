package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

/**
 * Presenter of the line input popup: init sets the popup up for the line passed in the intent,
 * onSubmit checks the chosen or typed value.
 */
public interface EquipmentTaskNavigator {

    void init(Intent intent);

    void onSubmit(String result);
}
