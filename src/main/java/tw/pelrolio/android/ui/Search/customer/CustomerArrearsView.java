package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * 功能：客户尾欠信息 View
 */

public interface CustomerArrearsView {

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
     * 显示尾欠列表
     *
     * @param data
     */
    void showList(List<CustomerArrears> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
