package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * View for a public-area report. startActivity lets the presenter open further screens with an
 * Intent.
 */
public interface ReportPublicAreaView {
    void init();

    void startActivity(Intent intent);

    void showPage(int n);

    void showPublicArea(ReportPublicAreaBean bean);

    void showDealDetails(List<ReportDealDetailBean> list);
}
