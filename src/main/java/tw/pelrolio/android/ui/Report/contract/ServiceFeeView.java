/*
 * Lists what a service fee entry screen offers. It picks a fee item and a standard, loads date
 * information, and computes the amount for the chosen standard. It has text and enable setters for
 * the form fields and the yes and no radios, and the add call that sends the whole form.
 * getCalcFeeAmount and addServiceFee share stanId, the two formula values and the two int numbers,
 * so the inputs of the computed amount are also part of the add call.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;

public interface ServiceFeeView {
    //图标栏设置
    void initActionBar();

    //初始化监听器
    void initClickListener();

    //退出
    void exit();

    //获取服务费转付标准
    void getFeeStandardSetting(String custId,String roomId,String costId,String commId);

    //选择服务费标准
    void getFeeStandardSettingList(String costId);

    //增加服务费转付
    void addServiceFee(String custId, String costId, String roomId, String stanId, String corpStanId, String feeDateStart, String feeDateEnd, String formulaValue1, String formulaValue2, int number1, int number2, int loaded, String incidentId, String memo, String dueAmount);

    //提示信息
    void showMsg(String msg);

    void toFeeProjectSelect();

    void setTvServiceFeeProjectText(String text);

    void initFeeDate();

    void initShouldFeeDate();

    /**
     * Dates travel as Strings, so their format is fixed by the caller.
     */
    void getFeeDateInfo(String custId,String costId,String roomId,int chargeCycle,String stanFormula,String commId);

    void setTvFeeStartDateText(String text);

    void setTvFeeEndDateText(String text);

    /**
     * The no and yes radios each have their own checked setter and their own enable setter.
     */
    void setRbNoChecked(boolean isChecked);

    void setRbNoEnable(boolean enable);

    void setRbYesChecked(boolean isChecked);

    void setRbYesEnable(boolean enable);

    /**
     * number1 and number2 are ints here and in addServiceFee.
     */
    void getCalcFeeAmount(String custId,String costId,String roomId,String stanId,String formulaValue1,String formulaValue2,int number1,int number2,String commId);

    void setEtNumber1Text(String text);

    void setEtNumber1Enable(boolean enable);

    void setEtNumber2Text(String text);

    void setEtNumber2Enable(boolean enable);

    /**
     * Takes the amount as a double, while every field setter on this screen takes a String.
     */
    void result(double amount);

    void setEtDueAmountText(String text);

    void setEtDueAmountEnable(boolean enable);

    void setEtServiceFeeChargeCalcText(String text);

    void setEtServiceFeeStandardFormulaText(String text);

    void setTvServiceFeeStandardText(String text);

    void setEtServiceFeeStandardAmountText(String text);

    void setEtServiceFeeMemoText(String text);


    void showSelectStandard(List<ReportFeeStandardSettingBean>list);
}
