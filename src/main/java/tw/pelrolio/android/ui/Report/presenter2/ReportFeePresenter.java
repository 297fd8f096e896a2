/*
 * Collects a service fee for an incident and submits it. init reads the customer, room, incident,
 * coordination number and community IDs from the Intent and fills the form with today's date.
 * setFeeProject clears the form and requests the project's standards, which arrive in
 * setFeeStandardSetting or, through a fallback request, in setFeeStandardSettingList. setStandard
 * configures the inputs for the chosen formula and requests the fee period. Each change to the two
 * numbers or formula values requests a recalculated amount, which returns in setCalcFeeAmount;
 * submit validates and sends the fee, and addSuccess reports the amount and closes the screen.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.util.Log;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter.FeeStandardView;
import tw.pelrolio.android.ui.Report.contract.ServiceFeeView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportFeePresenter implements FeeStandardView {
    private ServiceFeeView view;
    private String custId, roomId, incidentId, coordinateNum;
    private ReportFeeStandardSettingBean standard;
    private List<ReportFeeStandardSettingBean> standards;
    private ReportServiceFeeProjectBean project;
    private String nowText, todayText;
    /**
     * These hold the last parsed values of the two number inputs. Every calculation request sends
     * both, so changing one input reuses the stored value of the other.
     */
    private int number1, number2;
    private boolean manageFee;
    /**
     * These are set by setFormulaValue1 and setFormulaValue2. Empty values are sent as "" in
     * calculation requests and replaced by nowText at submit.
     */
    private String formulaValue1, formulaValue2;
    /**
     * This is parsed in submit and later passed to the view's result by addSuccess.
     */
    private double feeAmount = 0d;
    private boolean loaded;
    private String commId;

    public ReportFeePresenter(ServiceFeeView view) {
        this.view = view;
        // Both texts are fixed once at construction and serve as defaults for the dates sent by
        // submit.
        nowText = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        todayText = DateUtils.formatNow("yyyy-MM-dd");
    }

    @Override
    public void init(Intent intent) {
        custId = intent.getStringExtra("param_cust_id");
        roomId = intent.getStringExtra("param_room_id");
        incidentId = intent.getStringExtra("param_incident_id");
        coordinateNum = intent.getStringExtra("param_coordinate_num");
        commId = intent.getStringExtra("commId");
        // The error path schedules the exit after one second but does not return, so the form is
        // still set up below.
        if (CommonUtils.isStringEmpty(custId)
                || CommonUtils.isStringEmpty(roomId)
                || CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initClickListener();
        if (CommonUtils.isStringEmpty(coordinateNum)) {
            view.setEtServiceFeeMemoText("");
        } else {
            view.setEtServiceFeeMemoText(coordinateNum);
        }

        view.setTvFeeStartDateText(todayText);
        view.setTvFeeEndDateText(todayText);

        view.initFeeDate();
        view.initShouldFeeDate();
    }

    @Override
    public void setFeeStandardSetting(List<ReportFeeStandardSettingBean> list) {
        if (list == null)
            list = new ArrayList<>();
        standards = list;
        // With no standards for this customer and room, the view is asked for the list by the
        // current project's cost ID, and that reply comes to setFeeStandardSettingList. A single
        // standard is applied at once, and two or more wait for selectStandard.
        if (standards.size() == 0) {
            view.getFeeStandardSettingList(project.getCostID());
        } else if (standards.size() == 1) {
            setStandard(list.get(0));
        }
    }

    @Override
    public void selectStandard() {
        if (standards == null || standards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            // A lone standard was already applied automatically, so the chooser opens only when
            // there are two or more.
            if (standards.size() != 1) {
                view.showSelectStandard(standards);
            }
        }
    }

    @Override
    public void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> list) {
        if (list == null)
            list = new ArrayList<>();
        standards = list;
        if (standards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试", "004");
            if (standards.size() == 1) {
                setStandard(list.get(0));
            }
        }
    }

    /**
     * Clears every standard-related field and disables the number and amount inputs before
     * applying the new standard. A null argument performs only this reset and leaves the standard
     * field unchanged.
     */
    @Override
    public void setStandard(ReportFeeStandardSettingBean standard) {
        //切换标准后恢复初始状态
        view.setTvServiceFeeStandardText("");
        view.setEtServiceFeeStandardFormulaText("");
        view.setEtServiceFeeChargeCalcText("");
        view.setEtServiceFeeStandardAmountText("");
        view.setEtNumber1Text("");
        view.setEtNumber2Text("");
        //收费金额
        view.setEtDueAmountText("");
        //输入框状态恢复初始状态
        view.setEtNumber1Enable(false);
        view.setEtNumber2Enable(false);
        view.setEtDueAmountEnable(false);
        manageFee = false;
        if (standard != null) {
            //取出选择的标准
            this.standard = standard;

            // The reselect hint is added only when the loaded list does not hold exactly one
            // entry; a null list counts as a single entry.
            boolean multi = (standards != null && standards.size() != 1);

            //初始状态恢复结束
            view.setTvServiceFeeStandardText(standard.getStanName() + (multi ? "(点击重选)" : ""));
            view.setEtServiceFeeStandardFormulaText(standard.getStanFormulaName());
            //收费周期
            view.setEtServiceFeeChargeCalcText(standard.getChargeCycle() + "");
            //标准金额
            view.setEtServiceFeeStandardAmountText(String.format(Locale.CHINESE, "%.2f", standard.getStanAmount()));
            //根据公式类型选择输入框
            if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(standard.getStanFormula())) {
                //单价*数量：输入框1和输入框2可编辑
                view.setEtNumber1Enable(true);
                view.setEtNumber1Text("");
                view.setEtNumber2Enable(true);
                // For price times amount, the first input starts empty and the second shows "1" as
                // its default quantity.
                view.setEtNumber2Text("1");
            } else {
                //输入框1和输入框2不可编辑
                view.setEtNumber1Enable(false);
                view.setEtNumber2Enable(false);
                if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(standard.getStanFormula())) {
                    //管理费类型：收费金额可编辑
                    view.setEtDueAmountText("");
                    view.setEtDueAmountEnable(true);
                    // This is the only formula type that enables the due amount input.
                    manageFee = true;
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(standard.getStanFormula())) {
                    //固定类型：清空费用日期
                    view.setTvFeeStartDateText("");
                    view.setTvFeeEndDateText("");
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(standard.getStanFormula())) {
                    //建筑面积*收费标准
                    view.setEtNumber1Enable(true);
                    view.setEtNumber1Text("");
                    view.setEtNumber2Enable(false);
                    view.setEtNumber2Text("1");
                }
            }
            // Fixed and the area-based formulas enable both radio options and preselect yes; every
            // other formula disables yes and preselects no.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(standard.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.BuildArea.toString().equals(standard.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.ParkArea.toString().equals(standard.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.InteriorArea.toString().equals(standard.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.GardenArea.toString().equals(standard.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.PropertyArea.toString().equals(standard.getStanFormula())) {
                view.setRbYesEnable(true);
                view.setRbYesChecked(true);
                view.setRbNoEnable(true);
            } else {
                view.setRbYesEnable(false);
                view.setRbNoEnable(true);
                view.setRbNoChecked(true);
            }
            //取循环周期
            view.getFeeDateInfo(custId, standard.getCostID(), roomId, standard.getChargeCycle(), standard.getStanFormula(), commId);
        }
    }

    @Override
    public void setLoaded(boolean isChecked) {
        // submit sends this state as 1 when checked and 0 otherwise.
        loaded = isChecked;
    }

    @Override
    public void setFeeDateInfo(ReportServiceFeeDateInfoBean item) {
        if (item != null) {
            view.setTvFeeStartDateText(item.getFeesBeginDate());
            view.setTvFeeEndDateText(item.getFeesEndDate());
        }
    }

    @Override
    public void setNumber1(String text) {
        if (standard != null) {
            // Empty or non-numeric text such as "abc" or "2.5" yields 0 after the stack trace is
            // printed, and the calculation is still requested.
            int num1 = 0;
            if (!CommonUtils.isStringEmpty(text)) {
                try {
                    num1 = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            number1 = num1;
            //计算金额
            if (CommonUtils.isStringEmpty(formulaValue1)) {
                formulaValue1 = "";
            }
            if (CommonUtils.isStringEmpty(formulaValue2)) {
                formulaValue2 = "";
            }
            view.getCalcFeeAmount(custId, standard.getCostID(), roomId, standard.getStanID(), formulaValue1, formulaValue2, num1, number2, commId);
        }
    }

    @Override
    public void setNumber2(String text) {
        if (standard != null) {
            int num2 = 0;
            if (!CommonUtils.isStringEmpty(text)) {
                try {
                    num2 = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            number2 = num2;
            //计算金额
            if (CommonUtils.isStringEmpty(formulaValue1)) {
                formulaValue1 = "";
            }
            if (CommonUtils.isStringEmpty(formulaValue2)) {
                formulaValue2 = "";
            }
            view.getCalcFeeAmount(custId, standard.getCostID(), roomId, standard.getStanID(), formulaValue1, formulaValue2, number1, num2, commId);
        }
    }

    @Override
    public void setFormulaValue1(String value1) {
        // The raw value is stored before the standard check, so it is kept even when no standard
        // is set. Only the copy sent in this request is turned into "" when empty.
        formulaValue1 = value1;
        if (standard != null) {
            //计算金额
            if (CommonUtils.isStringEmpty(value1)) {
                value1 = "";
            }
            if (CommonUtils.isStringEmpty(formulaValue2)) {
                formulaValue2 = "";
            }
            view.getCalcFeeAmount(custId, standard.getCostID(), roomId, standard.getStanID(), value1, formulaValue2, number1, number2, commId);
        }
    }

    @Override
    public void setFormulaValue2(String value2) {
        formulaValue2 = value2;
        if (standard != null) {
            if (CommonUtils.isStringEmpty(formulaValue1)) {
                formulaValue1 = "";
            }
            //计算金额
            if (CommonUtils.isStringEmpty(value2)) {
                value2 = "";
            }
            view.getCalcFeeAmount(custId, standard.getCostID(), roomId, standard.getStanID(), formulaValue1, value2, number1, number2, commId);
        }
    }

    @Override
    public void setCalcFeeAmount(List<ReportDealServiceCalcFeeBean> list) {
        if (list == null)
            list = new ArrayList<ReportDealServiceCalcFeeBean>();
        if (list.size() != 0) {
            ReportDealServiceCalcFeeBean calcFeeBean = list.get(0);
            if (calcFeeBean != null) {
                // The amount is shown with two decimals, so 12.5 shows as "12.50". A result that
                // formats to "0.00" leaves the field blank.
                view.setEtDueAmountText("0.00".equals(String.format(Locale.CHINESE, "%.2f", calcFeeBean.getDueAmount())) ? "" : String.format(Locale.CHINESE, "%.2f", calcFeeBean.getDueAmount()));
            }
        }
    }

    @Override
    public void submit(String startDate, String endDate, String memo, String dueAmount) {
        if (project == null) {
            view.showMsg("请先选择费用项目");
        } else if (standard == null) {
            view.showMsg("请先选择费用标准");
        } else {
            //收费金额
            if (CommonUtils.isStringEmpty(dueAmount)) {
                // A blank amount becomes "0" and then fails the positive check below, and text
                // that cannot be parsed also ends up as 0.
                dueAmount = "0";
            }
            try {
                feeAmount = Double.parseDouble(dueAmount);
            } catch (NumberFormatException e) {
                feeAmount = 0d;
                e.printStackTrace();
            }
            // Only a strictly positive amount is submitted. Blank start dates fall back to the
            // construction time with seconds, blank end dates to the construction day, and blank
            // formula values to the construction time. The dueAmount text, not feeAmount, is what
            // gets sent.
            if (feeAmount <= 0) {
                view.showMsg("收费金额不能为0");
            } else {
                //提交
                view.addServiceFee(
                        custId,
                        standard.getCostID(),
                        roomId,
                        standard.getStanID(),
                        standard.getCorpStanID(),
                        CommonUtils.isStringEmpty(startDate) ? nowText : startDate,
                        CommonUtils.isStringEmpty(endDate) ? todayText : endDate,
                        CommonUtils.isStringEmpty(formulaValue1) ? nowText : formulaValue1,
                        CommonUtils.isStringEmpty(formulaValue2) ? nowText : formulaValue2,
                        number1,
                        number2,
                        loaded ? 1 : 0,
                        incidentId,
                        memo,
                        dueAmount);
            }
        }
    }

    @Override
    public void addSuccess() {
        view.showMsg("添加成功");
        // The view gets the amount parsed in submit before the exit that follows one second later.
        view.result(feeAmount);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void selectFeeProject() {
        view.toFeeProjectSelect();
    }

    @Override
    public void setFeeProject(ReportServiceFeeProjectBean item) {
        if (item != null) {
            // setStandard(null) only resets the form and keeps the old standard, so it is cleared
            // here explicitly; submit then asks for a standard again until a new one is chosen.
            setStandard(null);
            standard = null;
            project = item;
            view.setTvServiceFeeProjectText(project.getCostName() + "(点击重选)");
            view.getFeeStandardSetting(custId, roomId, item.getCostID(), commId);
        }
    }
}
