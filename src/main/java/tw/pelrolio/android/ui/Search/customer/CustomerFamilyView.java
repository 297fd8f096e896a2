package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * 功能：家庭成员 View
 */

public interface CustomerFamilyView {

    /**
     * 显示提示信息
     *
     * @param tip
     */
    void showTip(String tip);

    /**
     * 显示请求错误
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 家庭成员列表
     *
     * @param data
     */
    void showList(List<CustomerFamily> data);

    /**
     * 结束加载
     */
    void finishLoading();

    /**
     * 显示其他错误
     *
     * @param msg
     */
    void showMsg(String msg);
}
