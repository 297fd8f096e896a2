package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

/**
 * 功能：客户代办 View
 */

public interface CustomerDelegateView {

    /**
     * Asks whether to call the number.
     */
    void showCallDialog(String phone);

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 代办信息
     *
     * @param data
     */
    void showList(List<CustomerDelegate> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();

    /**
     * 显示其他错误
     *
     * @param msg
     */
    void showMsg(String msg);
}
