/*
 * Contract for an equipment's mains page: showSearch shows the EquipmentSearchBean, showMains its
 * EquipmentMainBean list, and refresh reloads it.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMainBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentMainView {
    void init();

    void showMains(List<EquipmentMainBean> list);

    void showSearch(EquipmentSearchBean bean);

    void refresh();
}
