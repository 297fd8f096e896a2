package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * 功能：客户报事描述 View
 */

public interface CustomerReportingView {
    /**
     * 显示错误异常
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 客户报事
     * @param data
     */
    void showList(List<CustomerReporting> data);

    /**
     * 完成加载
     */
    void finishLoading();
}
