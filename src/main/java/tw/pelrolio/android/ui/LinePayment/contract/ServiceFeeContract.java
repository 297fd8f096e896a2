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

        void onServiceSelected(String serviceType);

        void onRoomsLoaded(List<RoomBean> roomList);

        /**
         * Overloads the one-argument onServiceSelected. Which one runs depends only on the
         * argument count.
         */
        void onServiceSelected(String room, String service, String payId);

        void onRefresh();

        void onStandardsLoaded(List<ReportFeeStandardSettingBean> resultlist);

        void onPriceChanged(String price);

        void onOwnerChanged(String owner);

        void onUserNamesLoaded(List<UserNameBean> result2);

        void onDestroyed();

        void onLoadRequested();

        void onPeriodChanged(String startTime, String endTime);

        void onToggled(boolean toggled);

        /**
         * num and total are Strings here, while type and amount are ints.
         */
        void onCalcRequested(String stand, String price, String num, String total, String houseNo, String number,
                             int type, int amount, String payId);

        void onCodeChanged(String code);

        void onNameChanged(String name);

        void onCheckChanged(boolean checked);

        void onMemoChanged(String memo);

        void onFlagChanged(boolean flag);

        void onSwitchChanged(boolean on);

        void onSelectionChanged(boolean boo);

        void onHouseChanged(String houseid);

        void onTypeChanged(String type);

        void onAreaChanged(String areaCode);

        void onTotalChanged(String total);

        void onPhoneChanged(String phone);

        void onDateChanged(String date);

        void onRemarkChanged(String remark);

        void onPeriodSelected(String period);

        void onEnabledChanged(boolean enabled);

        void onStateChanged(boolean state);

        void onAddressChanged(String address);

        void onUnitChanged(String unit);

        void onCountChanged(String countCode);

        void onCategoryChanged(String categoryCode);

        void onCarChanged(String car);

        /**
         * Ten String parameters in a fixed order. The compiler cannot catch two values swapped,
         * for example area code and unit.
         */
        void onSaveRequested(String type, String house, String address, String type1, String project, String time,
                             String period, String areaCode, String unit, String remark);

        /**
         * num is an int here, unlike the String num in onCalcRequested.
         */
        void onFeeCalcRequested(String standName, String houseNo, String projectName, int num, String name, String remark);

        /**
         * showMsg sits on the presenter, not on the view.
         */
        void showMsg(String msg);
    }

    interface Presenter {
        void showAddress(String address);

        void showLoading();

        void showStandardList(List<ReportFeeStandardSettingBean> standardSettingList);

        void showNoData();

        void showRooms(List<RoomBean> result);

        void hideLoading();

        void showPrice(String price);

        /**
         * dismissProgress and hideLoading are separate calls, and an implementation may back them
         * with different widgets.
         */
        void dismissProgress();

        void showOwner(String owner);

        void showUserNameList(List<UserNameBean> result2);

        void showEmpty();

        void showPeriod(String period);

        /**
         * Takes the same list type as showUserNameList. Both exist side by side.
         */
        void showUserNames(List<UserNameBean> result);

        /**
         * Overload of showRooms with a type string. The one-argument form is kept alongside it.
         */
        void showRooms(List<RoomBean> serviceFeeRooms, String type);

        void showTotal(String total);

        void showStandardOptions(List<ReportFeeStandardSettingBean> standardSettingList);

        void showFeeStandard(ReportFeeStandardSettingBean reportFeeStandardSettingBean);

        void showCalcResults(List<ReportDealServiceCalcFeeBean> result);

        void showServiceName(String serviceName);

        void showFeeDetail(String title, String price, String amount, String total, String startDate, String endDate);

        void showFeeDateInfo(ReportServiceFeeDateInfoBean reportServiceFeeDateInfoBean);

        void showFeeProject(ReportServiceFeeProjectBean reportServiceFeeProjectBean);
    }
}
