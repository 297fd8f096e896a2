package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.os.Bundle;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;

public interface EquipmentPresenter {
    void loadEquipment();
    void showEquipment(EquipmentBean equipment);
    void onScan(String code);
    void showEquipmentMode(EquipmentBean equipmentBean, boolean isAllEquipment);
    void openPage(String page, Bundle bundle);
}
