/*
 * Drives a payment-history search screen. It lets the user pick rooms, customers and staff, keeps
 * their ids in fields, and then requests history records for a date range and shows them with a
 * total. Room and customer choices are linked: a change of customers reloads rooms for those
 * customers, and a single matching room is selected directly. Staff are loaded on demand, cached
 * in jhUsers and offered with the current selection, and search joins the chosen user codes.
 * search needs customers and both dates before it calls getPaymentHistory.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/*
* 类说明：此类为缴费记录界面的 Presenter
*
* */

public class PaymentHistoryPresenter implements PaymentHistoryContract.View2{

    /**
     * Although typed as the contract's Presenter, this receives every UI call made by this class.
     */
    private PaymentHistoryContract.Presenter view;

    private String roomIds;
    /**
     * Starts as "" so the equals check in setSelectedUserName works before any selection.
     */
    private String custIds;
    /**
     * Staff list cached from the last load; empty or null makes selectStaff request it again.
     */
    private List<JhUserBean> jhUsers;
    /**
     * Current staff choice, passed back to the dialog and joined into user codes by search.
     */
    private List<JhUserBean> selectedUsers;

    public PaymentHistoryPresenter(PaymentHistoryContract.Presenter view) {
        this.view = view;
        custIds = "";
    }

    /**
     * Sets up the view and listeners, then fills a default range of the last seven days.
     */
    @Override
    public void init() {
        view.init();
        view.initListener();

        // 1000 × 60 × 60 × 24 × 7 = 604800000 ms still fits in an int, so the subtraction gives
        // exactly one week back.
        String startDate = DateUtils.formatTime(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The start date goes to setStartTime and the end date to setEndTime.
        view.setStartTime(startDate);
        view.setEndTime(endDate);
    }

    /**
     * The empty id string makes onRoomListLoaded pass the full list to setRoomList.
     */
    @Override
    public void selectHouse() {
        view.showRoomDialog();
        view.getRoomList("");
    }

    /**
     * Joins rooms into parallel strings, e.g. rooms 5 and 7 give roomIds "5,7". A null list clears
     * all ids and both labels.
     */
    @Override
    public void setSelectedRoom(List<RoomBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        roomIds = "";
        custIds = "";
        String roomSigns = "";
        String custNames = "";
        for (int i = 0; i < list.size(); i++) {
            RoomBean item = list.get(i);
            if (item != null) {
                roomIds += item.getRoomID();
                custIds += String.valueOf(item.getCustID());
                roomSigns += item.getRoomSign();
                custNames += item.getCustName();
                if (i != list.size() - 1) {
                    roomIds += ",";
                    custIds += ",";
                    roomSigns += ",";
                    custNames += ",";
                }
            }
        }
        view.setHouseText(roomSigns);
        view.setUserNameText(custNames);
    }

    @Override
    public void onRoomListLoaded(List<RoomBean> list, String hint) {
        // With an empty hint, the whole list is passed on. Exactly one room is selected directly;
        // several open the room dialog and then offer the list. A null or empty list clears the
        // room ids and the house text.
        if (CommonUtils.isStringEmpty(hint)) {
            view.setRoomList(list);
        } else if (list != null && list.size() == 1) {
            RoomBean item = list.get(0);
            custIds = String.valueOf(item.getCustID());
            roomIds = String.valueOf(item.getRoomID());
            view.setHouseText(item.getRoomSign());
        } else if (list != null && list.size() > 1) {
            view.showRoomDialog();
            view.setRoomList(list);
        } else {
            roomIds = "";
            view.setHouseText("");
        }
    }

    /**
     * Opens the dialog before requesting the names, which arrive in onUserNameListLoaded.
     */
    @Override
    public void selectUserName() {
        view.showUserNameDialog();
        view.getUserNameList();
    }

    @Override
    public void onUserNameListLoaded(List<UserNameBean> list) {
        view.setUserNameList(list);
    }

    /**
     * Joins the chosen users, e.g. users 3 and 4 give "3,4".
     */
    @Override
    public void setSelectedUserName(List<UserNameBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        String custId = "";
        String custName = "";
        for (int i = 0; i < list.size(); i++) {
            UserNameBean item = list.get(i);
            if (item != null) {
                custId += item.getCustID();
                custName += item.getCustName();
                if (i != list.size() - 1) {
                    custId += ",";
                    custName += ",";
                }
            }
        }
        view.setUserNameText(custName);
        // getRoomList runs only when the joined customer ids change. custIds is updated after
        // the comparison.
        if (!custIds.equals(custId)) {
            view.getRoomList(custId);
        }
        custIds = custId;
    }

    /**
     * Checks run in order and stop at the first missing value. Rooms and staff are optional and
     * are sent as "".
     */
    @Override
    public void search(String start, String end) {
        //检查必填字段
        if (CommonUtils.isStringEmpty(custIds)) {
            view.showMsg("请选择客户");
            return;
        }
        if (CommonUtils.isStringEmpty(start)) {
            view.showMsg("请选择开始时间");
            return;
        }
        if (CommonUtils.isStringEmpty(end)) {
            view.showMsg("请选择结束时间");
            return;
        }

        // Joins the selected staff codes, e.g. "a" and "b" give "a,b"; no selection gives "".
        StringBuilder userCodes = new StringBuilder();
        if (selectedUsers != null) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                JhUserBean item = selectedUsers.get(i);
                if (item != null) {
                    userCodes.append(item.getUserCode());
                    if (i != size - 1) {
                        userCodes.append(",");
                    }
                }
            }
        }

        view.getPaymentHistory(CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, custIds, start, end,
                CommonUtils.isStringEmpty(userCodes.toString()) ? "" : userCodes.toString());
    }

    /**
     * Shows the list, then a total built by sumBillsAmount.
     */
    @Override
    public void onPaymentHistoryLoaded(List<PaymentHistoryBean> list) {
        view.setPaymentHistoryList(list);
        String total = sumBillsAmount(list);
        view.setAmount("总计：" + total);
    }

    /**
     * Clears only the room side; custIds is kept.
     */
    @Override
    public void clearHouse() {
        view.setHouseText("");
        roomIds = "";
    }

    /**
     * After this, any non-empty customer selection differs from "" and reloads rooms.
     */
    @Override
    public void clearUserName() {
        view.setUserNameText("");
        custIds = "";
    }

    @Override
    public void selectStaff() {
        // With no users, getStaffList is called; otherwise the staff dialog opens with the full list and
        // the current selection.
        if (jhUsers == null || jhUsers.size() == 0) {
            view.getStaffList();
        } else {
            view.showStaffDialog(jhUsers, selectedUsers);
        }
    }

    @Override
    public void onStaffListLoaded(List<JhUserBean> list) {
        // The list is stored even when empty, so a later selectStaff calls getStaffList.
        jhUsers = list;
        if (jhUsers == null || jhUsers.size() == 0) {
            view.showMsg("没有获取到用户列表,请重试");
        } else {
            // With a non-empty list, selectStaff now opens the dialog, so one tap both loads and
            // shows the staff.
            selectStaff();
        }
    }

    /**
     * Names are joined with the reselect hint, e.g. "Ann,Bo(点击重选)"; an empty list gives "" and
     * clears the selection.
     */
    @Override
    public void setSelectedStaff(List<JhUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        StringBuilder staffNames = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                JhUserBean item = list.get(i);
                if (item != null) {
                    staffNames.append(item.getUserName());
                    if (i != size - 1) {
                        staffNames.append(",");
                    }
                }
            }
            staffNames.append("(点击重选)");
        }
        selectedUsers = list;

        view.setStaffText(staffNames.toString());
    }

    /**
     * Adds each bill amount, e.g. 10.5 and 20 give "30.5"; an empty list gives "0.0", since
     * String.valueOf on a double always shows a decimal part.
     */
    private String sumBillsAmount(List<PaymentHistoryBean> list) {
        double amount = 0.0D;
        if (list.size() > 0) {
            for (PaymentHistoryBean item : list) {
                amount += item.getBillsAmount();
            }
        }
        return String.valueOf(amount);
    }
}
