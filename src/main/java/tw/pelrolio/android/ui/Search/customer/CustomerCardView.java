package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

/**
 * 功能：客户IC卡 View
 */

public interface CustomerCardView {

    /**
     * 显示请求错误
     *
     * @param message
     * @param status
     */
    void showError(String message, int status);

    /**
     * 请求成功, 显示列表
     * @param data
     */
    void showList(List<CustomerCard> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
