package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;

/**
 * Service fee transfer form. Several values change type between calls and must be converted by the
 * caller.
 */
public interface ServiceFeeView {
    //图标栏设置
    void initActionBar();

    //初始化监听器
    void initClickListener();

    //退出
    void exit();

    //获取服务费转付标准
    void getFeeStandardSetting(String isOutService,String projectId,String amount,String months);

    //选择服务费标准
    void getFeeStandardSettingList(String showHide);

    //增加服务费转付
    void addServiceFee(String buildId, String unitId, String roomId, String roomName, String feeProjectName, String feeDateStart, String feeDateEnd, String shouldFeeDate, String shouldPayFee, int isOutService, int isChargeCalc, int months, String shouldFeePerMonth, String remarks, String serviceFeeStandardId);

    //提示信息
    void showMsg(String msg);

    void toFeeProjectSelect();

    void setTvServiceFeeProjectText(String text);

    void initFeeDate();

    void initShouldFeeDate();

    /**
     * Dates travel as Strings, so their format is fixed by the caller. months is an int here but a
     * String in getFeeStandardSetting.
     */
    void getFeeDateInfo(String feeDateStart,String feeDateEnd,String feeStartCalculationDate,int months,String projectId,String buildId);

    void setTvFeeStartDateText(String text);

    void setTvFeeEndDateText(String text);

    /**
     * The Yes and No radio buttons each have separate checked and enabled setters. Keeping them
     * consistent is up to the caller.
     */
    void setRbNoChecked(boolean isChecked);

    void setRbNoEnable(boolean enable);

    void setRbYesChecked(boolean isChecked);

    void setRbYesEnable(boolean enable);

    /**
     * isChargeCalc is an int here and in addServiceFee, while amount stays a String.
     */
    void getCalcFeeAmount(String buildId,String projectId,String feeStartCalcDate,String feeDateStart,String feeDateEnd,String feeStandardId,int months,int isChargeCalc,String amount);

    void setEtNumber1Text(String text);

    void setEtNumber1Enable(boolean enable);

    void setEtNumber2Text(String text);

    void setEtNumber2Enable(boolean enable);

    /**
     * The calculated amount is delivered as a double, separate from the String setters for the
     * amount fields.
     */
    void result(double result);

    void setEtDueAmountText(String text);

    void setEtDueAmountEnable(boolean enable);

    void setEtServiceFeeChargeCalcText(String text);

    void setEtServiceFeeStandardFormulaText(String text);

    void setTvServiceFeeStandardText(String text);

    void setEtServiceFeeStandardAmountText(String text);

    void setEtServiceFeeMemoText(String text);


    void showSelectStandard(List<ReportFeeStandardSettingBean>list);
}
