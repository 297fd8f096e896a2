package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

/**
 * 功能：客户装修 View
 */

public interface CustomerDecorationView {
    /**
     * 显示请求错误
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 客户装修列表
     *
     * @param data
     */
    void showList(List<CustomerDecoration> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
