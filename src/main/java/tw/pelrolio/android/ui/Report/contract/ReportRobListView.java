package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Holds two list sources, all and mine. Each loads by page number alone, with no page size.
 */
public interface ReportRobListView {

    void getRobSingleAllList(int page);

    void getRobSingleMyList(int page);

    void exit();

    void initActionBar();

    void setCanLoadMore(boolean canLoadMore);

    void addReportList(List<ReportBean> d);

    void setNoContentVisible(int visibility);

    void initRecyclerView();

    void setAllBg(int colorResId);

    void setMyBg(int colorResId);

    void toRobSingleDetailActivity(ReportBean d);

    void showCallDialog(String phone);

    void setReportList(List<ReportBean> d);

    void showMsg(String msg);

    void initMaterialRefresh();
}
