/*
 * Drives the basic-information view. start calls hideProgress and then showProgress, in that
 * order, and showBasicInfo forwards a non-null bean to the view or shows a no-data message for
 * null.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;
import tw.pelrolio.android.ui.selfExamination.contract.BasicInfoView;
import tw.pelrolio.android.ui.selfExamination.presenter.BasicInfoPresenter;

public class BasicInfoPresenterImpl implements BasicInfoPresenter {

    private BasicInfoView view;

    public BasicInfoPresenterImpl(BasicInfoView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.hideProgress();
        view.showProgress();
    }

    @Override
    public void showBasicInfo(BasicInfoBean bean) {
        if (bean != null) {
            view.showBasicInfo(bean);
        } else {
            view.showMsg("暂无数据");
        }
    }
}
