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

    void setReportList(List<ReportBean> list);

    void exit();

    /**
     * Each of the three list fetches takes only the page number.
     */
    void getDispatchSingleMyList(int curPage);

    void getDispatchSingleMyDispatchList(int curPage);

    void getDispatchSingleAllList(int curPage);

    void setNoContentVisible(int visible);

    void addReportList(List<ReportBean> list);

    void setCanLoadMore(boolean isEable);

    void showMsg(String msg);

    void toDispatchSingleDetailActivity(ReportBean bean);

    void setMyBg(int id);

    void setMyDispatchBg(@ColorInt int id);

    void setAllBg(int id);

    void showCallDialog(String key);
}
