/*
 * Runs a paged material search filtered by warehouse, supplies name and supplies number. A
 * warehouse must be chosen before any supplies lookup or search. Opening a picker clears the
 * narrower filters below it. search(boolean) sets the page and the isLoadMore flag before asking
 * the view to query, and setMaterialInfoList uses that flag and the result size to append or
 * replace the list and to set hasMore. Null lists from the callbacks become empty lists.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.ui.Search.contract.MaterialView;
import tw.pelrolio.android.ui.Search.view.MaterialSearchView;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialSearchPresenter implements MaterialView {

    private MaterialSearchView view;

    /**
     * Set for each request by loadMore() or search() and cleared when a result list arrives. It decides both the page step
     * in search() and whether results are appended or replace the list.
     */
    private boolean isLoadMore;

    /**
     * True only when the last result page was full at 10 items; read by canLoadMore.
     */
    private boolean hasMore;

    /**
     * Page requested last: a fresh search resets it to 1 and each loadMore raises it by one.
     */
    private int page = 1;

    /**
     * Required filter; once set, it stays until onWareHouseSelected replaces it.
     */
    private MaterialWareHouseBean wareHouse;
    /**
     * Optional filters, sent to the query as "" while null.
     */
    private MaterialSuppliesNameBean suppliesName;
    private MaterialSuppliesNumBean suppliesNum;

    public MaterialSearchPresenter(MaterialSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void loadMore() {
        search(true);
    }

    @Override
    public boolean canLoadMore() {
        // Needs a full last page as well as a warehouse, so load-more stays off until a search has
        // returned 10 items.
        return hasMore && wareHouse != null;
    }

    @Override
    public boolean canSearch() {
        return wareHouse != null;
    }

    @Override
    public void search() {
        search(false);
    }

    private void search(boolean loadMore) {
        if (wareHouse == null) {
            view.showMsg("请选择仓库");
            return;
        }

        isLoadMore = loadMore;
        if (isLoadMore) {
            // Example: search requests page 1, two loadMore calls request pages 2 and 3, and a new
            // search goes back to 1.
            page++;
        } else {
            page = 1;
        }
        // The query sends the warehouse value, while the supplies lookups send its key.
        view.search(wareHouse.getValue(), suppliesName == null ? "" : suppliesName.getValue(), suppliesNum == null ? "" : suppliesNum.getValue(), page);
    }

    @Override
    public void selectWareHouseName() {
        // Clears all three labels and both supplies filters before the warehouse picker opens. The
        // wareHouse field keeps its old value until a new one is picked, so canSearch still holds
        // meanwhile.
        view.setTvWareHouseNameText("");
        view.setTvSuppliesNameText("");
        view.setTvSuppliesNumText("");
        suppliesName = null;
        suppliesNum = null;
        view.toSelectWareHouseName();
        searchWareHouseName("");
    }

    @Override
    public void selectSuppliesName() {
        if (wareHouse == null) {
            view.showMsg("请先选择仓库");
            return;
        }

        // Opening either supplies picker clears both supplies filters, so a name and a number
        // chosen earlier never stay combined.
        view.setTvSuppliesNameText("");
        view.setTvSuppliesNumText("");
        suppliesName = null;
        suppliesNum = null;
        view.toSelectSuppliesName();
        searchSuppliesName("");
    }

    @Override
    public void selectSuppliesNum() {
        if (wareHouse == null) {
            view.showMsg("请先选择仓库");
            return;
        }

        view.setTvSuppliesNameText("");
        view.setTvSuppliesNumText("");
        suppliesName = null;
        suppliesNum = null;
        view.toSelectSuppliesNum();
        searchSuppliesNum("");
    }

    @Override
    public void searchWareHouseName(String content) {
        view.getWareHouseName(content);
    }

    @Override
    public void onWareHouseSelected(MaterialWareHouseBean warehouse) {
        if (warehouse == null) {
            return;
        }
        wareHouse = warehouse;
        // The label shows the value followed by a fixed suffix.
        view.setTvWareHouseNameText(wareHouse.getValue() + "(点击重选)");
    }

    @Override
    public void onSuppliesNameSelected(MaterialSuppliesNameBean suppliesName) {
        if (suppliesName == null) {
            return;
        }
        this.suppliesName = suppliesName;
        view.setTvSuppliesNameText(this.suppliesName.getValue() + "(点击重选)");
    }

    @Override
    public void setWareHouseNameList(List<MaterialWareHouseBean> warehouseList) {
        List<MaterialWareHouseBean> newWarehouseList = warehouseList;
        if (newWarehouseList == null) {
            newWarehouseList = new ArrayList<>();
        }
        view.setWareHouseNameList(newWarehouseList);
    }

    @Override
    public void searchSuppliesName(String content) {
        if (wareHouse == null) {
            view.showMsg("请先选择仓库");
            return;
        }
        // An empty content string asks for the unfiltered list for this warehouse key.
        view.getSuppliesName(wareHouse.getKey(), content);
    }

    @Override
    public void searchSuppliesNum(String content) {
        if (wareHouse == null) {
            view.showMsg("请先选择仓库");
            return;
        }
        view.getSuppliesNum(wareHouse.getKey(), content);
    }

    @Override
    public void onSuppliesNumSelected(MaterialSuppliesNumBean suppliesNum) {
        if (suppliesNum == null) {
            return;
        }
        this.suppliesNum = suppliesNum;
        view.setTvSuppliesNumText(this.suppliesNum.getValue() + "(点击重选)");
    }

    @Override
    public void setSuppliesNameList(List<MaterialSuppliesNameBean> suppliesNameList) {
        List<MaterialSuppliesNameBean> newSuppliesNameList = suppliesNameList;
        if (newSuppliesNameList == null) {
            newSuppliesNameList = new ArrayList<>();
        }
        view.setSuppliesNameList(newSuppliesNameList);
    }

    @Override
    public void setSuppliesNumList(List<MaterialSuppliesNumBean> suppliesNumList) {
        List<MaterialSuppliesNumBean> newSuppliesNumList = suppliesNumList;
        if (newSuppliesNumList == null) {
            newSuppliesNumList = new ArrayList<>();
        }
        view.setSuppliesNumList(newSuppliesNumList);
    }

    @Override
    public void setMaterialInfoList(List<MaterialInfoBean> materialInfoList) {
        List<MaterialInfoBean> newMaterialInfoList = materialInfoList;
        if (newMaterialInfoList == null) {
            newMaterialInfoList = new ArrayList<>();
        }

        // a full page of 10 means more pages may follow
        if (CommonUtils.isListEmpty(newMaterialInfoList) || newMaterialInfoList.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isLoadMore) {
            // The flag is cleared once used, so a result that follows without a new loadMore
            // replaces the list.
            isLoadMore = false;
            view.addMaterialInfoList(newMaterialInfoList);
        } else {
            view.setMaterialInfoList(newMaterialInfoList);
        }
    }
}
