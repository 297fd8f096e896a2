/*
 * Contract for an equipment's repair page: showSearch shows the EquipmentSearchBean, showRepairs
 * its EquipmentRepairBean list, and refresh reloads it.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentRepairView {
    void init();

    void showRepairs(List<EquipmentRepairBean> list);

    void showSearch(EquipmentSearchBean bean);

    void refresh();
}
