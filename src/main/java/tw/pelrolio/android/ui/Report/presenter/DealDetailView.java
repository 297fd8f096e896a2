/*
 * Setup takes the launching Intent, and later calls deliver a ReportDealDetailBean list, one
 * chosen ReportPublicAreaBean and a tab as an int index.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface DealDetailView {
    void onMoreClick();

    void init(Intent intent);

    void onReportDetailLoaded(List<ReportDealDetailBean> detailBeen);

    void onPublicAreaSelected(ReportPublicAreaBean publicAreaBean);

    void onTabSelected(int index);

}
