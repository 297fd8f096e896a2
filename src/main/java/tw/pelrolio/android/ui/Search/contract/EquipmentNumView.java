package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * View for equipment numbers. It shows a list, a single item or a detail, and reports page and
 * total separately.
 */
public interface EquipmentNumView {
    void init();

    void showMessage(String msg);

    void onEquipmentIdClick();

    void showError(String msg);

    void showWarning(String msg);

    void onEquipmentNumClick();

    /**
     * reset sits beside refresh and loadMore.
     */
    void hasMore();

    void showNums(List<EquipmentNumBean> list);

    void showSearch(EquipmentSearchBean bean);

    void showPage(int n);

    void showTotal(int total);

    void showNum(EquipmentNumBean bean);

    void showNumList(List<EquipmentNumBean> list);

    void showNumDetail(EquipmentNumBean bean);
}
