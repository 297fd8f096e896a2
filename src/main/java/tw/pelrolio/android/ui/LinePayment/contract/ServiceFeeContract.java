package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * Contract for the service fee screen. Most arguments are plain Strings passed by position, so the
 * order in each signature is the only guard against mixing them up.
 */
public interface ServiceFeeContract {
    interface FeeView {
        void init();

        void onServiceSelected(String custIds);

        void onRoomsLoaded(List<RoomBean> roomList);

        /**
         * Overloads the one-argument onServiceSelected. Which one runs depends only on the
         * argument count.
         */
        void onServiceSelected(String feesId, String roomIds, String custIds);

        void onRefresh();

        void onStandardsLoaded(List<ReportFeeStandardSettingBean> standards);

        void onPriceChanged(String custNames);

        void onOwnerChanged(String roomSigns);

        void onUserNamesLoaded(List<UserNameBean> users);

        void onDestroyed();

        void onLoadRequested();

        void onPeriodChanged(String roomIds, String custIds);

        void onToggled(boolean enabled);

        /**
         * The dates are Strings here, while quantity and area are ints.
         */
        void onCalcRequested(String custIds, String costId, String roomIds, String stanId, String feesStartDate, String feesEndDate,
                             int quantity, int area, String calcBaseId);

        void onCodeChanged(String costId);

        void onNameChanged(String feesEndDate);

        void onCheckChanged(boolean enabled);

        void onMemoChanged(String stanAmount);

        void onFlagChanged(boolean enabled);

        void onSwitchChanged(boolean enabled);

        void onSelectionChanged(boolean checked);

        void onHouseChanged(String dueAmount);

        void onTypeChanged(String number2);

        void onAreaChanged(String feesStartDate);

        void onTotalChanged(String chargeCycle);

        void onPhoneChanged(String feeProject);

        void onDateChanged(String feesEndDate);

        void onRemarkChanged(String number1);

        void onPeriodSelected(String stanFormulaName);

        void onEnabledChanged(boolean checked);

        void onStateChanged(boolean enabled);

        void onAddressChanged(String stanName);

        void onUnitChanged(String shouldFeeDate);

        void onCountChanged(String amountText);

        void onCategoryChanged(String feeDate);

        void onCarChanged(String costId);

        /**
         * Ten String parameters in a fixed order. The compiler cannot catch two values swapped,
         * for example the fee date and the should-fee date.
         */
        void onSaveRequested(String roomIds, String custIds, String costId, String stanId, String feesStartDate, String feesEndDate,
                             String feeDate, String shouldFeeDate, String dueAmount, String memo);

        /**
         * chargeCycle is an int here, unlike the String dates in onCalcRequested.
         */
        void onFeeCalcRequested(String custIds, String costId, String roomIds, int chargeCycle, String stanFormula, String calcBaseId);

        /**
         * showMsg sits on the presenter, not on the view.
         */
        void showMsg(String msg);
    }

    interface Presenter {
        void showAddress(String number2);

        void showLoading();

        void showStandardList(List<ReportFeeStandardSettingBean> standardSettingList);

        void showNoData();

        void showRooms(List<RoomBean> rooms);

        void hideLoading();

        void showPrice(String number1);

        /**
         * dismissProgress and hideLoading are separate calls, and an implementation may back them
         * with different widgets.
         */
        void dismissProgress();

        void showOwner(String dueAmount);

        void showUserNameList(List<UserNameBean> users);

        void showEmpty();

        void showPeriod(String feesStartDate);

        /**
         * Takes the same list type as showUserNameList. Both exist side by side.
         */
        void showUserNames(List<UserNameBean> users);

        /**
         * Overload of showRooms with the customer ids the rooms were loaded for. The one-argument
         * form is kept alongside it.
         */
        void showRooms(List<RoomBean> rooms, String requestedCustIds);

        void showTotal(String feesEndDate);

        void showStandardOptions(List<ReportFeeStandardSettingBean> standardSettingList);

        void showFeeStandard(ReportFeeStandardSettingBean reportFeeStandardSettingBean);

        void showCalcResults(List<ReportDealServiceCalcFeeBean> result);

        void showServiceName(String feesId);

        void showFeeDetail(String feesStartDate, String feesEndDate, String feeDate, String shouldFeeDate, String dueAmount, String memo);

        void showFeeDateInfo(ReportServiceFeeDateInfoBean reportServiceFeeDateInfoBean);

        void showFeeProject(ReportServiceFeeProjectBean reportServiceFeeProjectBean);
    }
}
