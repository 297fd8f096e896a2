/*
 * Contract for the equipment screen that shows one EquipmentSearchBean result.
 */
package tw.pelrolio.android.ui.Search.contract;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentSearchView {
    void init();

    void showSearch(EquipmentSearchBean bean);
}
