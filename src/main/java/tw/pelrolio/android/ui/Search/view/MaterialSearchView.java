/*
 * Screen methods for a paged material search filtered by keyword, warehouse and supplies name.
 * Each of the three pickers (warehouse, supplies name, supplies number) has a list fetch, a list
 * setter, a text setter and an open call.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

public interface MaterialSearchView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    /**
     * The page argument goes with the two ways results reach the screen, setMaterialInfoList and
     * addMaterialInfoList.
     */
    void search(String keyword, String wareHouse, String suppliesName, int page);

    void getWareHouseName(String keyword);

    /**
     * The supplies name and supplies number lookups are scoped by warehouse as well as keyword,
     * while the warehouse lookup takes only a keyword.
     */
    void getSuppliesName(String wareHouse, String keyword);

    void getSuppliesNum(String wareHouse, String keyword);

    void showMsg(String message);

    void setTvWareHouseNameText(String wareHouseName);

    void setTvSuppliesNameText(String suppliesName);

    void setTvSuppliesNumText(String suppliesNum);

    void setWareHouseNameList(List<MaterialWareHouseBean> list);

    void setSuppliesNameList(List<MaterialSuppliesNameBean> list);

    void setSuppliesNumList(List<MaterialSuppliesNumBean> list);

    void toSelectWareHouseName();

    void toSelectSuppliesName();

    void toSelectSuppliesNum();

    void setMaterialInfoList(List<MaterialInfoBean> list);

    void addMaterialInfoList(List<MaterialInfoBean> list);
}
