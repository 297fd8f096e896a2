/*
 * Screen methods to set up, query by base_Equipmentid and show the equipment main list.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMainBean;

public interface EquipmentMainView {

    void initEquipmentMainView();

    void queryEquipmentMain(String base_Equipmentid);

    void showEquipmentMainList(List<EquipmentMainBean> queryDatas);
}
