package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

/**
 * Minimal view a presenter needs to open screens and show toasts.
 */
public interface EquipmentTaskNavigator {

    void startActivity(Intent it);

    void showToast(String tip);
}
