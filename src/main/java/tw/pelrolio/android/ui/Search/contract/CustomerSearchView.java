package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Presenter of the customer search: category search by four flags, or exact search by a name,
 * room, phone or plate picked from the server's matches.
 */
public interface CustomerSearchView {
    void init();

    /**
     * 0 is the category search, 1 the exact search.
     */
    void selectTab(int position);

    void callPhone(String phone);

    /**
     * The four category flags (欠费, 报事, 投诉, 装修); content is the exact search's pick.
     */
    void search(boolean owe, boolean report, boolean complaints, boolean decorate, String content);

    void onCustomerList(List<CustomerSearchBean> list);

    void loadChoices(String keyword);

    void selectContent();

    boolean hasMore();

    void showCount(String count);

    void onCustInfoSelected(CustInfoBean bean);

    void onRoomSignList(List<RoomSignBean> list);

    void openCustomer(CustomerSearchBean bean);

    void onTelephoneList(List<TelephoneBean> list);

    void onTelephoneSelected(TelephoneBean bean);

    void onPlateList(List<PlateBean> list);

    void onPlateSelected(PlateBean bean);

    void onCustInfoList(List<CustInfoBean> list);

    /**
     * Same arguments as search; loads the next page and appends it.
     */
    void loadMore(boolean owe, boolean report, boolean complaints, boolean decorate,
                  String content);

    /**
     * 0 to 3: name, room, phone, plate.
     */
    void selectExactType(int type);

    void onRoomSignSelected(RoomSignBean bean);
}
