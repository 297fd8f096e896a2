package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

/**
 * Equipment list of one maintenance task. openLine opens the line screen for one equipment.
 */
public interface EquipmentSelectView {
    void setEquipmentList(List<EquipmentBean> result);

    void showMsg(String msg);

    void openLine(EquipmentBean equipment);

    void initRecycler();
}
