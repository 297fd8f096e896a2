package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

/**
 * 功能：关联房屋 View
 */

public interface CustomerHousingView {

    /**
     * 显示请求错误
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 关联房屋列表
     *
     * @param data
     */
    void showList(List<CustomerHousing> data);

    /**
     * 结束加载效果
     */
    void finishLoading();


}
