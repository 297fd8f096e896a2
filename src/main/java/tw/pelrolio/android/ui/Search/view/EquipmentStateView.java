package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;

public interface EquipmentStateView {

    void initStateView();

    /**
     * visibility is a View visibility constant for the empty-content view.
     */
    void setEmptyViewVisible(int visibility);

    void setAddButtonVisible(int visibility);

    /**
     * Opens the screen that adds a state to this equipment.
     */
    void toAddState(String equipmentId);

    void queryEquipmentStates(String equipmentId);

    void showEquipmentStateList(List<EqimentStateBean> list);

    void reloadStateList();

    void showMsg(String msg);

    /**
     * Makes the add button open the add-state screen.
     */
    void initAddButton();
}
