/*
 * Declares Intent-based init, standard-setting lists and a chosen standard, and fee date info. It
 * also covers two number texts, two formula values, calculated fee amounts, a chosen fee project,
 * submit and a success callback.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

public interface FeeStandardView {
    void init(Intent intent);

    void setFeeStandardSetting(List<ReportFeeStandardSettingBean> list);

    void selectStandard();

    void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> list);

    void setStandard(ReportFeeStandardSettingBean standard);

    void setLoaded(boolean isChecked);

    void setFeeDateInfo(ReportServiceFeeDateInfoBean item);

    /**
     * The number arrives as text, not as a numeric type, as does setNumber2, so any parsing is
     * left to the implementation.
     */
    void setNumber1(String text);

    void setNumber2(String text);

    /**
     * Formula values are also Strings, passed one per call for value1 and value2.
     */
    void setFormulaValue1(String value1);

    void setFormulaValue2(String value2);

    void setCalcFeeAmount(List<ReportDealServiceCalcFeeBean> list);

    /**
     * Dates and the due amount are all passed as positional Strings, so callers format them before
     * the call.
     */
    void submit(String startDate, String endDate, String memo, String dueAmount);

    void addSuccess();

    void selectFeeProject();

    void setFeeProject(ReportServiceFeeProjectBean item);
}
