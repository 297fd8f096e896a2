package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

/**
 * The view returns one long value per customer section, from arrears to reporting, and shows the
 * section list in a pop-up; setCusrrentItem moves the pager to a position and dismissPop closes
 * the pop-up.
 */
public interface CustomerPopWindowView {

    /**
     * 显示弹框
     *
     * @param data
     */
    void showMorePopWindow(List<CustomerPopWindowBean> data);

    /**
     * 得到 尾欠
     *
     * @return
     */
    long getarrears();

    /**
     * 得到 代办
     *
     * @return
     */
    long getdelegate();

    /**
     * 得到 装修
     *
     * @return
     */
    long getdecorate();

    /**
     * 得到 家庭成员
     *
     * @return
     */
    long getfamily();

    /**
     * 得到 advance
     *
     * @return
     */
    long getadvance();

    /**
     * 得到 客户基本情况
     *
     * @return
     */
    long getbasis();

    /**
     * 得到 IC卡
     *
     * @return
     */
    long getcard();

    /**
     * 得到 钥匙及门禁卡
     *
     * @return
     */
    long getkey();

    /**
     * 得到 房屋信息
     *
     * @return
     */
    long gethouses();

    /**
     * 得到 车位信息
     *
     * @return
     */
    long getparking();

    /**
     * 得到 客户投诉
     *
     * @return
     */
    long getcomplaint();

    /**
     * 得到 客户报事
     *
     * @return
     */
    long getporting();

    /**
     * 初始化pagerAdapter
     */
    void initViewpager();

    /**
     * 设置当前选项
     *
     * @param position
     */
    void setCusrrentItem(int position);

    /**
     * ActionBar
     */
    void initActionBar();

    /**
     * 关闭弹窗
     */
    void dismissPop();

}
