/*
 * Drives a paged picker of materials to check out against an incident. handleIntent reads the
 * community, incident and sort code, sets up the view and requests page 1. refresh and loadMore
 * change pageIndex and loadingMore before requesting again, and showMaterialTypes then replaces or
 * appends rows. Selecting a row remembers it with its stock and opens a number dialog, and
 * onQuantityEntered checks the typed amount before handing the bean and its original stock back to
 * the view.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Report.presenter.MaterialTypeView;
import tw.pelrolio.android.ui.Report.contract.MaterialCheckOutView;
import tw.pelrolio.android.util.CommonUtils;

public class MaterialCheckOutPresenter implements MaterialTypeView {
    private MaterialCheckOutView view;

    private String commId;
    private String incidentId;
    private String sortCode;
    private int pageIndex;
    private int pageSize;
    /**
     * Set by loadMore and cleared by refresh; showMaterialTypes reads it to choose between setList
     * and addList for the next response.
     */
    private boolean loadingMore;
    private MaterialTypeBean selectedMaterial;
    /**
     * Stock before the entered amount overwrites the bean's quantity; it is passed back with the
     * bean so the caller still has the starting value.
     */
    private int originalQuantity;

    public MaterialCheckOutPresenter(MaterialCheckOutView view) {
        this.view = view;
        pageIndex = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        commId = intent.getStringExtra("commId");
        incidentId = intent.getStringExtra("id");
        sortCode = intent.getStringExtra("sortCode");

        view.initActionBar();
        view.initRecycleView();
        view.initOnRefresh();

        loadMaterials();
    }

    @Override
    public void refresh() {
        loadingMore = false;
        pageIndex = 1;

        loadMaterials();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        pageIndex++;

        loadMaterials();
    }

    public void loadMaterials() {
        view.getIncidentMaterialCheckOutList(commId, incidentId, sortCode, pageIndex, pageSize);
    }

    @Override
    public void showMaterialTypes(List<MaterialTypeBean> lists) {
        if (lists == null) lists = new ArrayList<>();

        if (!loadingMore) {
            view.setList(lists);
        } else {
            view.addList(lists);
        }
    }

    @Override
    public void selectMaterial(MaterialTypeBean bean) {
        if (bean != null) {
            selectedMaterial = bean;
            originalQuantity = bean.getQuantity();
            view.showNumberDialog(bean.getQuantity());
        }
    }

    @Override
    public void onQuantityEntered(String msg) {
        if (selectedMaterial != null) {

            // 验证数量是否可用
            if (CommonUtils.isStringEmpty(msg)) {
                view.showMsg("请输入数量");
            } else {
                // The check is strict, so taking the whole stock passes: with a quantity of 5,
                // entering 5 is accepted and 6 shows the shortage message.
                if (Integer.valueOf(msg) > selectedMaterial.getQuantity()) {
                    view.showMsg("库存不足");
                    return;
                }

                // Overwrites the quantity on the selected bean itself, while originalQuantity
                // keeps the prior stock.
                selectedMaterial.setQuantity(Integer.valueOf(msg));
                view.setResult(selectedMaterial, originalQuantity);
            }
        }
    }
}
