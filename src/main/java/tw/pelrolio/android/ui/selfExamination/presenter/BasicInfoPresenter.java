/*
 * Contract for a presenter that starts a basic-information screen and displays its bean.
 */
package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

public interface BasicInfoPresenter {
    void start();

    void showBasicInfo(BasicInfoBean bean);
}
