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
        void initListener();

        void loadRoomList(String custIds);

        void setRoomList(List<RoomBean> roomList);

        /**
         * Opens the payment screen for the added fee, with the rooms and customers it was added
         * for.
         */
        void toPayment(String feesId, String roomIds, String custIds);

        void showRoomSelectDialog();

        void showFeeStandardSelectDialog(List<ReportFeeStandardSettingBean> standards);

        void setUserName(String custNames);

        void setHouse(String roomSigns);

        void setUserNameList(List<UserNameBean> users);

        void loadUserNameList();

        void showUserNameSelectDialog();

        void toFeeProjectSelect(String roomIds, String custIds);

        void setYesEnabled(boolean enabled);

        /**
         * The dates are Strings here, while quantity and area are ints.
         */
        void calcIncidentAmount(String custIds, String costId, String roomIds, String stanId, String feesStartDate, String feesEndDate,
                             int quantity, int area, String calcBaseId);

        void loadIncidentFeeStandards(String costId);

        void updateFeeEndDate(String feesEndDate);

        void setNumber1Enabled(boolean enabled);

        void setStandardAmount(String stanAmount);

        void setNumber2Enabled(boolean enabled);

        void setDueAmountEnabled(boolean enabled);

        void setNoChecked(boolean checked);

        void setDueAmount(String dueAmount);

        void setNumber2(String number2);

        void setFeeStartDate(String feesStartDate);

        void setChargeCalc(String chargeCycle);

        void setFeeProject(String feeProject);

        void setFeeEndDate(String feesEndDate);

        void setNumber1(String number1);

        void setStandardFormula(String stanFormulaName);

        void setYesChecked(boolean checked);

        void setNoEnabled(boolean enabled);

        void setFeeStandard(String stanName);

        void setShouldFeeDate(String shouldFeeDate);

        void setAmount(String amountText);

        void setFeeDate(String feeDate);

        void loadFeeStandards(String costId);

        /**
         * Ten String parameters in a fixed order. The compiler cannot catch two values swapped,
         * for example the fee date and the should-fee date.
         */
        void addCost(String roomIds, String custIds, String costId, String stanId, String feesStartDate, String feesEndDate,
                             String feeDate, String shouldFeeDate, String dueAmount, String memo);

        /**
         * chargeCycle is an int here, unlike the String dates in calcIncidentAmount.
         */
        void calcCostBeginEndDate(String custIds, String costId, String roomIds, int chargeCycle, String stanFormula, String calcBaseId);

        /**
         * showMsg sits on the presenter, not on the view.
         */
        void showMsg(String msg);
    }

    interface Presenter {
        void onNumber2Changed(String number2);

        void init();

        void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> standardSettingList);

        void selectFeeStandard();

        void onRoomsSelected(List<RoomBean> rooms);

        void selectRoom();

        void onNumber1Changed(String number1);

        /**
         * Opens the fee project picker for the chosen rooms and customers.
         */
        void selectFeeProject();

        void onDueAmountChanged(String dueAmount);

        void onUserNameListLoaded(List<UserNameBean> users);

        void selectUserName();

        void onFeeStartDateChanged(String feesStartDate);

        /**
         * Takes the customers picked in the dialog; onUserNameListLoaded takes the list it offers.
         */
        void onUsersSelected(List<UserNameBean> users);

        /**
         * Takes the rooms loaded for the requested customer ids; onRoomsSelected takes the rooms
         * picked in the dialog.
         */
        void onRoomListLoaded(List<RoomBean> rooms, String requestedCustIds);

        void onFeeEndDateChanged(String feesEndDate);

        void onIncidentFeeStandardsLoaded(List<ReportFeeStandardSettingBean> standardSettingList);

        void onFeeStandardSelected(ReportFeeStandardSettingBean reportFeeStandardSettingBean);

        void onCalcFeeLoaded(List<ReportDealServiceCalcFeeBean> result);

        void onCostAdded(String feesId);

        void pay(String feesStartDate, String feesEndDate, String feeDate, String shouldFeeDate, String dueAmount, String memo);

        void onFeeDateInfoLoaded(ReportServiceFeeDateInfoBean reportServiceFeeDateInfoBean);

        void onFeeProjectSelected(ReportServiceFeeProjectBean reportServiceFeeProjectBean);
    }
}
