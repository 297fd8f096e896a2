/*
 * Drives a paged, keyword-searchable equipment picker. initIntent reads the community, space and
 * region ids and sets up the view. loadFixings asks the view to fetch one page using the current
 * keyword. showFixings or appendFixings then put the rows on screen. The loadingMore flag links
 * onLoadMore to appendFixings and decides whether a page is added to the list or replaces it. A
 * chosen item is handed back through setResult.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentFixingPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentFixingView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentListPresenter implements EquipmentFixingPresenter {
    private EquipmentFixingView view;
    private boolean loadingMore;
    /**
     * Pages start at 1. pageSize of 20 is both the request size and the threshold for offering
     * another page.
     */
    private int pageIndex;
    private int pageSize;
    private String keyword = "";
    private String commId;
    private String spaceId;
    private String regionalId;

    public EquipmentListPresenter(EquipmentFixingView view) {
        this.view = view;
        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    public void initIntent(Intent intent) {
        commId = intent.getStringExtra("commid");
        spaceId = intent.getStringExtra("mSpaceId");
        regionalId = intent.getStringExtra("mRegionalId");
        view.initActionBar();
        view.initRecycleview();
        view.initOncliclisner();
        view.initMaterialRefresh();
    }

    @Override
    public void loadFixings() {
        // While loadingMore is set, the next page is requested. Otherwise the index goes back to
        // 1, as it does for a search.
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.getEquipment(commId, keyword, pageIndex, pageSize, spaceId, regionalId);
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        loadFixings();
    }

    @Override
    public void showFixings(List<EquipmentFixingBean> result) {
        view.setEdText("");
        view.setTvtitleText("设备");
        view.setNoContent(CommonUtils.isListEmpty(result) ? View.VISIBLE : View.GONE);
        if (result == null) {
            result = new ArrayList<>();
        }
        view.setFixngList(result);
    }

    @Override
    public void selectFixing(EquipmentFixingBean fixing) {
        if (fixing == null) {
            view.showMsg("数据异常");
            return;
        }
        view.setResult(fixing);
    }

    @Override
    public void onBack() {
        view.setEdText("");
        view.exti();
    }

    @Override
    public void onSearch(String key) {
        this.keyword = key;
        view.isVisible(CommonUtils.isStringEmpty(key)?View.GONE:View.VISIBLE);
        loadFixings();
    }

    @Override
    public void onClearSearch() {
        view.setEdText("");
        // Only the keyword is cleared here; nothing reloads until the next loadFixings.
        this.keyword = "";
    }

    @Override
    public void appendFixings(List<EquipmentFixingBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // A full page hints that more rows exist. For example, 20 rows gives true and 7 rows gives
        // false.
        view.setLoadMore(beans.size() >= pageSize);
        // Clearing the flag here means the next loadFixings without onLoadMore starts over at page
        // 1.
        if (loadingMore) {
            loadingMore = false;
            view.addFixngList(beans);
        } else {
            view.setNoContent(CommonUtils.isListEmpty(beans) ? View.VISIBLE : View.GONE);
            view.setFixngList(beans);
        }
    }
}
