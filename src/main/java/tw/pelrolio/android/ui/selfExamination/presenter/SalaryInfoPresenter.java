/*
 * Contract for a presenter that requests salary data for a given time and then shows it.
 */
package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

public interface SalaryInfoPresenter {
    void start();

    void loadSalaryInfo(String month);

    void showSalaryInfo(SalaryInfoBean bean);
}
