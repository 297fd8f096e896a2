package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Presenter contract for the rob list, with no nullability annotations. Implementations get no
 * stated null contract.
 */
public interface ReportListView {
    void init();

    void switchType(String type);

    void showReports(List<ReportBean> reportBeen);

    void callPhone(ReportBean reportBean);

    void loadMore();

    void toDetail(ReportBean reportBean);

    void reload();
}
