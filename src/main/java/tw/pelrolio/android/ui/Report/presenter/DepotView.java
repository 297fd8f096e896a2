package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * Declares hideLoading with no matching showLoading.
 */
public interface DepotView {
    void handleIntent(Intent intent);

    void showDepots(List<ReportDepotBean> depotBeen);

    void showDepot(ReportDepotBean depotBean);

    void hideLoading();

    void showDepotChoices(List<ReportDepotBean> depotBeen);
}
