package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;

/**
 * setItemList replaces the whole list, addItem appends one entry, and clearItemList empties it.
 */
public interface EquipmentBeanSelectView {
    void showEquipments(List<EquipmentBean> result);

    void initRecycler();

    void openLine(EquipmentBean equipment);

    void showMsg(String msg);
}
