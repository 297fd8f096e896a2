package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * 功能：客户报事列表 View
 */

public interface CustomerReportingListView {
    /**
     * 显示请求异常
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
    void showList(List<CustomerReporting> data);


    /**
     * 完成加载
     */
    void finishLoading();
}
