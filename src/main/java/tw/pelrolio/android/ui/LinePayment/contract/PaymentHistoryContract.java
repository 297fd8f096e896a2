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

        void onRoomsLoaded(List<RoomBean> rooms);

        /**
         * Takes two lists. The view offers appendJhUsers to add to what is shown and showJhUsers
         * to replace it.
         */
        void onJhUsersMerged(List<JhUserBean> allUsers, List<JhUserBean> checkedUsers);

        /**
         * Five Strings, all taken by position.
         */
        void onQueryRequested(String roomIds, String custIds, String beginDate, String endDate, String userCodes);

        void onRefresh();

        void onLoadMore();

        void onFilterChanged(String totalText);

        void onKeywordChanged(String custNames);

        void onHistoryLoaded(List<PaymentHistoryBean> result);

        void onRoomSelected(String custIds);

        void onUserSelected(String roomSigns);

        void onPageReset();

        void onUserNamesLoaded(List<UserNameBean> result);

        void onStatusChanged(String staffNames);

        void onDateChanged(String startTime);

        void onEmptyClick();

        void onRetry();

        void onTypeChanged(String endTime);

        void showMsg(String msg);
    }

    interface View2 {
        void dismissProgress();

        void clearList();

        void showRooms(List<RoomBean> rooms);

        /**
         * Like showRooms, but with a hint string as well.
         */
        void showRoomsWithHint(List<RoomBean> rooms, String hint);

        void appendJhUsers(List<JhUserBean> result);

        void showJhUsers(List<JhUserBean> users);

        void showNoData();

        void showHistory(List<PaymentHistoryBean> result);

        void showEmpty();

        void hideLoading();

        void showUserNames(List<UserNameBean> result);

        void showUserNameList(List<UserNameBean> result);

        /**
         * Checks the chosen customer and both times, then asks for the payments between the
         * times.
         */
        void showDetail(String startTime, String endTime);

        void showLoading();
    }
}
