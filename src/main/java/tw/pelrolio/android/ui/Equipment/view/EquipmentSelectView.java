package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

/**
 * Single-choice equipment picker. selectEquipment marks one item and clearSelection removes the
 * mark.
 */
public interface EquipmentSelectView {
    void setEquipmentList(List<EquipmentBean> result);

    void showMsg(String msg);

    void selectEquipment(EquipmentBean equipment);

    void clearSelection();
}
