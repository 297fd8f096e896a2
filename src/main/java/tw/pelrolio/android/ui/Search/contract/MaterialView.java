/*
 * Contract for material queries built from three pickers that share one pattern: a select method,
 * a search method taking the typed text, a list setter for the matches and a selected callback.
 * canSearch pairs with search, and canLoadMore pairs with loadMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

/**
 * Presenter for material queries: warehouse, supply name and supply number pickers, then paged
 * material infos.
 */
public interface MaterialView {
    void init();

    void loadMore();

    boolean canLoadMore();

    boolean canSearch();

    void search();

    void selectWareHouseName();

    void selectSuppliesName();

    void selectSuppliesNum();

    /**
     * The typed text narrows the warehouse matches, which come back through setWareHouseNameList.
     */
    void searchWareHouseName(String content);

    void searchSuppliesName(String content);

    void searchSuppliesNum(String content);

    void onWareHouseSelected(MaterialWareHouseBean warehouse);

    void onSuppliesNameSelected(MaterialSuppliesNameBean suppliesName);

    void onSuppliesNumSelected(MaterialSuppliesNumBean suppliesNum);

    void setWareHouseNameList(List<MaterialWareHouseBean> warehouseList);

    void setSuppliesNameList(List<MaterialSuppliesNameBean> suppliesNameList);

    void setSuppliesNumList(List<MaterialSuppliesNumBean> suppliesNumList);

    /**
     * Receives the MaterialInfoBean page produced by search or loadMore.
     */
    void setMaterialInfoList(List<MaterialInfoBean> materialInfoList);
}
