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
        void onJhUsersMerged(List<JhUserBean> result, List<JhUserBean> result2);

        /**
         * Five String keys, all taken by position.
         */
        void onQueryRequested(String houseId, String keyword, String periodKey, String chargeCodeKey, String statusKey);

        void onRefresh();

        void onLoadMore();

        void onFilterChanged(String filter);

        void onKeywordChanged(String keyword);

        void onHistoryLoaded(List<PaymentHistoryBean> result);

        void onRoomSelected(String houseId);

        void onUserSelected(String periodKey);

        void onPageReset();

        void onUserNamesLoaded(List<UserNameBean> result);

        void onStatusChanged(String statusKey);

        void onDateChanged(String date);

        void onEmptyClick();

        void onRetry();

        void onTypeChanged(String chargeCodeKey);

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

        void showJhUsers(List<JhUserBean> result2);

        void showNoData();

        void showHistory(List<PaymentHistoryBean> result);

        void showEmpty();

        void hideLoading();

        void showUserNames(List<UserNameBean> result);

        void showUserNameList(List<UserNameBean> result);

        /**
         * Opens the detail for one record, given its status code and payment number.
         */
        void showDetail(String paymentStatusCode, String paymentNumber);

        void showLoading();
    }
}
