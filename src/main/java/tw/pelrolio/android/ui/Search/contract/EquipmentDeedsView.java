/*
 * Contract for an equipment's deeds page: showSearch shows the EquipmentSearchBean, showDeeds its
 * EquipmentDeedsBean list, and refresh reloads it.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentDeedsBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentDeedsView {
    void init();

    void showDeeds(List<EquipmentDeedsBean> list);

    void showSearch(EquipmentSearchBean bean);

    void refresh();
}
