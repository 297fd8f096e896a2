package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Same method set as DealDetailListView.
 */
public interface DealDetailView {
    void showLoading();

    void handleIntent(Intent intent);

    void showDealDetails(List<ReportDealDetailBean> detailBeen);

    void showPublicArea(ReportPublicAreaBean publicAreaBean);

    void setPosition(int index);

}
