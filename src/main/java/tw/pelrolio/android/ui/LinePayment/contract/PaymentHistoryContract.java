package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.JhUserBean;

/**
 * 描述: 缴费记录界面契约
 */
public interface PaymentHistoryContract {

    /**
     * Contract for the payment history screen.
     */
    interface Presenter {
        /**
         * 初始化
         */
        void init();

        void setRoomList(List<RoomBean> rooms);

        /**
         * Takes two lists: all staff to pick from, and those already picked, which show ticked.
         */
        void showStaffDialog(List<JhUserBean> allUsers, List<JhUserBean> checkedUsers);

        /**
         * Five Strings, all taken by position.
         */
        void getPaymentHistory(String roomIds, String custIds, String beginDate, String endDate, String userCodes);

        void initListener();

        void showRoomDialog();

        void setAmount(String totalText);

        void setUserNameText(String custNames);

        void setPaymentHistoryList(List<PaymentHistoryBean> result);

        void getRoomList(String custIds);

        void setHouseText(String roomSigns);

        void showUserNameDialog();

        void setUserNameList(List<UserNameBean> result);

        void setStaffText(String staffNames);

        void setStartTime(String startTime);

        void getUserNameList();

        void getStaffList();

        void setEndTime(String endTime);

        void showMsg(String msg);
    }

    interface View2 {
        void clearHouse();

        void selectStaff();

        void setSelectedRoom(List<RoomBean> rooms);

        /**
         * Takes the rooms loaded for a customer pick, with the customer ids they were loaded for as the hint.
         */
        void onRoomListLoaded(List<RoomBean> rooms, String hint);

        void setSelectedStaff(List<JhUserBean> result);

        void onStaffListLoaded(List<JhUserBean> users);

        void clearUserName();

        void onPaymentHistoryLoaded(List<PaymentHistoryBean> result);

        void selectUserName();

        void selectHouse();

        void onUserNameListLoaded(List<UserNameBean> result);

        void setSelectedUserName(List<UserNameBean> result);

        /**
         * Checks the chosen customer and both times, then asks for the payments between the
         * times.
         */
        void search(String startTime, String endTime);

        void init();
    }
}
