package tw.pelrolio.android.ui.selfExamination.contract;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

/**
 * 正常登陆时的个人信息
 */

public interface BasicInfoView {
    /**
     * 基础信息
     * @param bean
     */
    void showBasicInfo(BasicInfoBean bean);

    /**
     * 进度条
     */
    void hideProgress();

    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 提示
     *
     * @param msg 提示所需要的信息
     */
    void showMsg(String msg);
}
