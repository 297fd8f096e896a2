package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;

/**
 * Presenter contract for the warning list: its tabs, counts, pages and the detail screen.
 */
public interface WarningCountView {
    void onTabSelected(int state);

    void handleIntent(Intent intent);

    /**
     * The list comes as a JSON String, with the total page count beside it.
     */
    void onWarningListLoaded(String json, int count);

    void toDetail(ReportWarningBean warningBean);

    void showWarningCount(WarningCountBean countBean);

    void refresh();

    void loadMore();
}
