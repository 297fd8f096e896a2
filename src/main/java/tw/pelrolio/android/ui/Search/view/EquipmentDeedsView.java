/*
 * Screen methods to set up, query by equipment id and show an equipment deeds list.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentDeedsBean;

public interface EquipmentDeedsView {

    void initDeedsView();

    void queryDeeds(String equipmentId);

    void showDeedsList(List<EquipmentDeedsBean> equipmentDeedsBeanList);
}
