/*
 * Declares the view side of a salary screen: a month label, a SalaryInfoBean to show, progress
 * control and messages.
 */
package tw.pelrolio.android.ui.selfExamination.contract;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

/**
 * 薪资
 */

public interface SalaryInfoView {

    void setSalaryMonth(String salaryMonth);

    void showSalaryInfo(SalaryInfoBean bean);

    void hideProgress();

    void showProgress();

    void showMsg(String msg);

}
