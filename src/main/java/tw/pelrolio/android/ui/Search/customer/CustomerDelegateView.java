package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

/**
 * 功能：客户代办 View
 */

public interface CustomerDelegateView {

    /**
     * 提示信息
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
     * 代办信息
     *
     * @param data
     */
    void showList(List<CustomerDelegate> data);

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
