package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Presenter of the incident detail screen. init reads the incident and community ids from the
 * launching Intent.
 */
public interface ReportPublicAreaView {
    void showRetreatDialog();

    void init(Intent intent);

    void selectTab(int position);

    void onDialogItemSelected(ReportPublicAreaBean bean);

    void onReportDealDetailList(List<ReportDealDetailBean> list);
}
