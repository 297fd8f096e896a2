/*
 * Same five method signatures as DealDetailView: Intent-based init, a more-click, a loaded detail
 * list, a chosen public area and an int tab index.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface DealDetailListView {
    void onMoreClick();

    void init(Intent intent);

    void onReportDetailLoaded(List<ReportDealDetailBean> detailBeen);

    void onPublicAreaSelected(ReportPublicAreaBean publicAreaBean);

    void onTabSelected(int index);

}
