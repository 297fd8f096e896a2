/*
 * Contract for an equipment's state page: loadStates and showStates fill the EqimentStateBean
 * list, showSearch shows the equipment's EquipmentSearchBean, and addState is a separate action.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentStateView {
    void init();

    void addState();

    void loadStates();

    void showStates(List<EqimentStateBean> list);

    void showSearch(EquipmentSearchBean bean);
}
