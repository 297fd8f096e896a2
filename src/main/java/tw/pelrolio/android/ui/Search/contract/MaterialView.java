package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

/**
 * View for material queries covering infos, supply names, supply numbers and warehouses. Loading
 * display is toggled by showLoading and hideLoading.
 */
public interface MaterialView {
    void init();

    void finish();

    void showMessage(String msg);

    void showLoading();

    void showError(String msg);

    void showWarning(String msg);

    boolean hasMore();

    void hideLoading();

    /**
     * isEmpty is a query on the view, alongside hasMore.
     */
    boolean isEmpty();

    void loadMore();

    void refresh();

    void showInfos(List<MaterialInfoBean> list);

    void showSuppliesNames(List<MaterialSuppliesNameBean> list);

    void showSuppliesNums(List<MaterialSuppliesNumBean> list);

    void showWareHouses(List<MaterialWareHouseBean> list);

    void showWareHouse(MaterialWareHouseBean bean);

    void showSuppliesName(MaterialSuppliesNameBean suppliesNames);

    void showSuppliesNum(MaterialSuppliesNumBean num);
}
