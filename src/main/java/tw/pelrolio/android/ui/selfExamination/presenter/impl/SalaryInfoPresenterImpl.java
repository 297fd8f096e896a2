/*
 * Relays the salary screen's calls. start runs the view's hideProgress and then showProgress.
 * loadSalaryInfo hands the time straight back to the view's setSalaryMonth, which makes the
 * request, and showSalaryInfo shows the bean or a no-data message when it is null.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.ui.selfExamination.contract.SalaryInfoView;
import tw.pelrolio.android.ui.selfExamination.presenter.SalaryInfoPresenter;

public class SalaryInfoPresenterImpl implements SalaryInfoPresenter {

    private SalaryInfoView view;

    public SalaryInfoPresenterImpl(SalaryInfoView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.hideProgress();
        view.showProgress();
    }

    @Override
    public void loadSalaryInfo(String month) {
        view.setSalaryMonth(month);
    }

    @Override
    public void showSalaryInfo(SalaryInfoBean bean) {
        if (bean != null) {
            view.showSalaryInfo(bean);
        } else {
            view.showMsg("暂无数据");
        }
    }
}
