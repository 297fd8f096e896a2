package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Same shape as ReportListView; here toDetail opens the dispatch detail instead of the rob detail.
 */
public interface ReportBeanView {
    void init();

    void switchType(String type);

    void showReports(List<ReportBean> itemBeen);

    void callPhone(ReportBean itemBean);

    void loadMore();

    void toDetail(ReportBean itemBean);

    void reload();
}
