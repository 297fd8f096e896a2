package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Contract for the customer search screen. Classify search first picks a telephone, plate, room
 * sign or customer from a drop-down, while exact search uses the typed content directly. The
 * drop-downs are filled through setTelephone, setPlate, setRoosmign and setCustList, and opened
 * with the matching toSelect method. Results reach the list through setCustomerList or
 * addCustomerList, and custfinish stops the refresh. search takes flags that choose which of the
 * input, the exact-search parts, the result text and the subtitle to initialise, plus a state
 * value.
 */
public interface CustomerSearchView {

    /**
     * 获取电话
     */
    void getSelectTelephone(int position, String content);

    /**
     * 获取车牌号
     */
    void getSelectPlate(int position, String content);

    /**
     * 获取房间标识
     */
    void getSelectRoomSign(int position, String content);

    /**
     * 获取客户列表
     */
    void getSelectCustList(int position, String content);

    /**
     * 精确查询
     */
    void exactSearch(int position, String content);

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
     * 初始化EdContent,SearchClassify.SearchExact部分参数
     *
     * @param isSearchExactInit
     * @param isEdInit
     */
    void search(boolean isSearchExactInit, boolean isEdInit, boolean isResuleInit, boolean isCleanInit, int state);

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
    void showMsg(String e);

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
