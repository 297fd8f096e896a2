/*
 * Declares a load call and opening a route by task id with a Bundle.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.os.Bundle;

public interface EquipmentNavPresenter {

    void onLoad();

    void openRoute(String taskId, Bundle bundle);

}
