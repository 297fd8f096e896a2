/*
 * Screen methods to set up, query by equipment id and show an equipment repair list.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairBean;

public interface EquipmentRepairView {

    void initRepairView();

    void queryRepair(String equipmentId);

    void showRepairList(List<EquipmentRepairBean> equipmentRepairBeanList);
}
