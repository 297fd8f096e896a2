/*
 * Lists what an incident dispatch list screen offers: list setup, list and paging setters, and
 * three background setters for the tabs. It also has three list loaders with the same shape, each
 * taking only a page index.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.ColorInt;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 设备待分派列表
 */
public interface DispatchListView {
    void initActionBar();
    //初始化RecyclerView
    void initRecyclerView();

    //初始化下拉刷新
    void initMaterialRefresh();

    void setReportList(List<ReportBean> incidentList);

    void exit();

    void getDispatchSingleMyList(int pageIndex);

    void getDispatchSingleMyDispatchList(int pageIndex);

    void getDispatchSingleAllList(int pageIndex);

    void setNoContentVisible(int visible);

    void addReportList(List<ReportBean> incidentList);

    void setCanLoadMore(boolean isCanLoadMore);

    void showMsg(String msg);

    void toDispatchSingleDetailActivity(ReportBean reportBean);

    void setMyBg(int color);

    void setMyDispatchBg(@ColorInt int color);

    void setAllBg(int color);

    void showCallDialog(String phone);
}
