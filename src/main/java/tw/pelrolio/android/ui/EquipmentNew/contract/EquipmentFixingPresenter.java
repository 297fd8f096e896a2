/*
 * Declares a paged, searchable list of EquipmentFixingBean items: set up from an Intent, load,
 * replace or append results, search or clear, load more, select one item and go back.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;

public interface EquipmentFixingPresenter {
    void loadFixings();
    void initIntent(Intent intent);
    void showFixings(List<EquipmentFixingBean> fixings);
    void appendFixings(List<EquipmentFixingBean> fixings);
    void onSearch(String keyword);
    void onClearSearch();
    void onBack();
    void onLoadMore();
    void selectFixing(EquipmentFixingBean fixingBean);
}
