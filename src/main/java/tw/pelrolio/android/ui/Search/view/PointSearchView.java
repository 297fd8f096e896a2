/*
 * Screen methods for searching points by card number, where the number can be filled in by a scan
 * started with a request code, with set and add result lists.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;

public interface PointSearchView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    void setEtScanResultText(String cardNum);

    void search(String cardNum);

    void toScanView(int requestCode);

    void showMsg(String msg);

    void setPointSearchList(List<PointSearchBean> list);

    void addPointSearchList(List<PointSearchBean> list);
}
