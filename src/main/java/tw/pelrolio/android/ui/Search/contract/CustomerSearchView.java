package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * View for customer search. It filters by customer name, telephone, plate or room sign, and shows
 * lists and single items for each.
 */
public interface CustomerSearchView {
    void init();

    void showPage(int n);

    void showMessage(String msg);

    /**
     * Four flags mark which filter is selected; the string is shown alongside that selection.
     */
    void setFilter(boolean isCustNameSelected, boolean isTelSelected,
                   boolean isPlateSelected, boolean isRoomSignSelected, String msg);

    void showCustomers(List<CustomerSearchBean> list);

    void showError(String msg);

    void refresh();

    boolean hasMore();

    void showWarning(String msg);

    void showCustInfo(CustInfoBean bean);

    void showRoomSignList(List<RoomSignBean> list);

    void showCustomer(CustomerSearchBean bean);

    void showTelephoneList(List<TelephoneBean> list);

    void showTelephone(TelephoneBean bean);

    void showPlateList(List<PlateBean> list);

    void showPlate(PlateBean bean);

    void showCustInfoList(List<CustInfoBean> list);

    /**
     * Same four flags as setFilter, but the last argument is hint text.
     */
    void setFilterState(boolean isCustNameSelected, boolean isTelSelected,
                        boolean isPlateSelected, boolean isRoomSignSelected, String hint);

    /**
     * Takes the total count, separate from showPage.
     */
    void showTotal(int total);

    void showRoomSign(RoomSignBean bean);
}
