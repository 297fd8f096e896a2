package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * 功能：客户信息查看 View
 */

public interface CustomerAdvanceView {


    /**
     * 显示接口错误
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 显示列表
     *
     * @param data
     */
    void showList(List<CustomerAdvance> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
