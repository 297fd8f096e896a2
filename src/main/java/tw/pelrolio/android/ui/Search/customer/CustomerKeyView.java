package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

/**
 * 客户：钥匙信息获取
 */

public interface CustomerKeyView {

    /**
     * 请求异常显示
     *
     * @param s
     * @param i
     */
    void showError(String s, int i);

    /**
     * 钥匙门禁信息
     *
     * @param data
     */
    void showList(List<CustomerKey> data);

    /**
     * 结束加载
     */
    void finishLoading();
}
