package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Contract for the customer search screen. Exact search first picks a customer, room sign,
 * telephone or plate from a drop-down; the drop-downs are filled through setCustList,
 * setRoosmign, setTelephone and setPlate, and opened with the matching toSelect method. Category
 * search sends its four flags through search. Results reach the list through setCustomerList or
 * addCustomerList, and custfinish stops the refresh.
 */
public interface CustomerSearchView {

    /**
     * 获取电话
     */
    void getSelectTelephone(int type, String content);

    /**
     * 获取车牌号
     */
    void getSelectPlate(int type, String content);

    /**
     * 获取房间标识
     */
    void getSelectRoomSign(int type, String content);

    /**
     * 获取客户列表
     */
    void getSelectCustList(int type, String content);

    /**
     * 精确查询
     */
    void exactSearch(int type, String content);

    /**
     * 设置近似查询显示
     */
    void setLlSearchClassifyVisible(int visible);

    /**
     * 设置精确查询显示
     */
    void setLlSearchExactVisible(int visible);

    /**
     * 设置顶部textview的内容
     */
    void setTvContentText(String s);

    /**
     * 设置下面ED：精确查询的textview
     */
    void setResuleText(String s);

    /**
     * 查找客户信息列表
     */
    void addCustomerList(List<CustomerSearchBean> customerList);

    /**
     * 设置subtitle显示内容
     */
    void setTvClean();

    /**
     * 设置近似查询字体颜色
     */
    void setTvSearchClassifyTextColor(int color);

    /**
     * 设置精确查询字体颜色
     */
    void setTvSearchExactTextColor(int color);

    /**
     * 初始化创建头部菜单
     */
    void initActionBar();

    /**
     * 刷新停止
     */
    void custfinish();

    /**
     * 设置recyclerView的适配器
     */
    void setCustomerList(List<CustomerSearchBean> customerList);

    /**
     * 移动下划线
     */
    void switchView(int moveLocation);

    /**
     * 设置初始位置
     */
    void initCursorPos();

    /**
     * 初始化刷新样式
     */
    void initMaterialRefresh();

    /**
     * 初始化recyclerView
     */
    void initRecyclerView();

    /**
     * 初始化ed_content
     */
    void initEdContent();

    /**
     * 分类查询: the four category flags (欠费, 报事, 投诉, 装修) and the page to load.
     */
    void search(boolean owe, boolean report, boolean complaints, boolean decorate, int page);

    /**
     * 显示打电话界面
     */
    void showCallDialog(String telphoneNum);

    /**
     * 初始化recycleView的适配器，点击事件
     */
    void initAdapter();

    /**
     * toast提示信息提示
     */
    void showMsg(String msg);

    /**
     * 设置select:电话
     */
    void setTelephone(List<TelephoneBean> telephones);

    /**
     * 设置select:车牌号
     */
    void setPlate(List<PlateBean> plates);

    /**
     * 设置房间标识
     */
    void setRoosmign(List<RoomSignBean> roomSigns);

    /**
     * 设置客户列表
     */
    void setCustList(List<CustInfoBean> custInfoBeans);

    /**
     * 进入客户详情界面
     */
    void toCustomerDetail(CustomerSearchBean customerSearchBean);

    /**
     * 打开下拉列表：电话
     */
    void toSelectTelephone();

    /**
     * 打开下拉列表：车牌号
     */
    void toSelectPlate();

    /**
     * 打开下拉列表：房间信息
     */
    void toSelectRoomSign();

    /**
     * 打开下拉列表：客户姓名
     */
    void toSelectCust();

}
