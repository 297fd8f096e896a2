package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

/**
 * 功能：客户 车位信息 View
 */

public interface CustomerParkingView {
    /**
     * 显示请求错误
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 车位信息
     *
     * @param data
     */
    void showList(List<CustomerParking> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
