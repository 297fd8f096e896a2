package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter of the equipment search screen: tab selection, scanning, the number and name pickers
 * and the search itself.
 */
public interface EquipmentNumView {
    void init();

    void onScanResult(String code);

    void selectEquipmentName();

    void loadEquipmentNum(String keyword);

    void loadEquipmentName(String keyword);

    void selectEquipmentNum();

    /**
     * Searches by the scanned code, or else by the picked equipment's id.
     */
    void search();

    void onEquipmentNumList(List<EquipmentNumBean> list);

    void onEquipmentSearchResult(EquipmentSearchBean bean);

    void selectTab(int position);

    void scan(int requestCode);

    void onEquipmentNumSelected(EquipmentNumBean bean);

    void onEquipmentNameList(List<EquipmentNumBean> list);

    void onEquipmentNameSelected(EquipmentNumBean bean);
}
