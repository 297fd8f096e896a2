package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * View contract for choosing a fee standard and showing calculated service fees.
 */
public interface FeeStandardView {
    void showLoading();

    void handleIntent(Intent intent);

    void showMessage(String message);

    /**
     * All four arguments are Strings, index included.
     */
    void showSelection(String index, String code, String name, String value);

    void showFeeStandards(List<ReportFeeStandardSettingBean> feeStandardSettingBeen);

    void showFeeStandard(ReportFeeStandardSettingBean feeStandardSettingBean);

    void showServiceFeeDate(ReportServiceFeeDateInfoBean dateInfoBean);

    void showServiceFeeProject(ReportServiceFeeProjectBean feeProjectBean);

    void setEnabled(boolean enabled);

    void hideLoading();

    void showFeeStandardChoices(List<ReportFeeStandardSettingBean> feeStandardSettingBeen);

    void showTitle(String title);

    void showEmpty();

    void showCalcFees(List<ReportDealServiceCalcFeeBean> feeBeen);

    void showContent(String content);

    void showRemark(String remark);
}
