/*
 * Contract for a material checkout screen: a paged loader keyed by community, warehouse and sort
 * code, two receivers of material type lists, a number dialog, and a result pairing one material
 * with an int count.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * setList and addList take the same element type.
 */
public interface MaterialCheckOutView {
    /**
     * Four Strings come before pageIndex and pageSize, and those two ints are adjacent, so
     * swapping them still compiles.
     */
    void getIncidentMaterialCheckOutList(String commId, String wareHouseId, String sortCode, int pageIndex, int pageSize);

    void initRecycleView();

    void setList(List<MaterialTypeBean> materials);

    void initOnRefresh();

    void showMsg(String msg);

    void initActionBar();

    void addList(List<MaterialTypeBean> materials);

    void showNumberDialog(int current);

    void setResult(MaterialTypeBean material, int number);

}
