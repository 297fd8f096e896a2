package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;

public interface EquipmentStateView {

    void initStateView();

    void showStateTab(int id);

    void setStateTabColor(int id);

    /**
     * Both queries take the same main_id string.
     */
    void queryEquipmentState(String main_id);

    void queryEquipmentStateName(String main_id);

    void showEquipmentStateList(List<EqimentStateBean> list);

    void reloadStateList();

    void showMsg(String msg);

    void toSelectState();
}
