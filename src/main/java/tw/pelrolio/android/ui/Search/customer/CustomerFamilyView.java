package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * 功能：家庭成员 View
 */

public interface CustomerFamilyView {

    /**
     * Asks whether to call the number.
     */
    void showCallDialog(String phone);

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 家庭成员列表
     *
     * @param data
     */
    void showList(List<CustomerFamily> data);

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
