/*
 * Declares loading equipment, handling a scanned code or EquipmentBean, opening one item read-only
 * or editable, and opening a page by task id.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.os.Bundle;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;

public interface EquipmentPresenter {
    void loadEquipment();
    void scanEquipment(EquipmentBean equipment);
    void onScanResult(String code);
    void openEquipment(EquipmentBean equipmentBean, boolean readOnly);
    void openPage(String taskId, Bundle bundle);
}
