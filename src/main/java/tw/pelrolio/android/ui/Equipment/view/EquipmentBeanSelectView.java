package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

/**
 * Equipment list of one patrol task. openLine opens the line screen for one equipment.
 */
public interface EquipmentBeanSelectView {
    void showEquipments(List<EquipmentBean> result);

    void initRecycler();

    void openLine(EquipmentBean equipment);

    void showMsg(String msg);
}
