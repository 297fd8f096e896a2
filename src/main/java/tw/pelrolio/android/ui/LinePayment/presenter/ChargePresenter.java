package tw.pelrolio.android.ui.LinePayment.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceFeeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/*
* 类说明：此类为费用报表添加收费的 Presenter
*
* */

public class ChargePresenter implements ServiceFeeContract.Presenter{

    private ServiceFeeContract.FeeView view;
    private String roomIds;
    private String custIds;
    private ReportFeeStandardSettingBean standard;
    private ReportServiceFeeProjectBean project;
    private List<ReportFeeStandardSettingBean> standards;
    private int quantity;
    private int area;
    private String startDate;
    private String endDate;
    private boolean manageFeeSelected;
    public ChargePresenter(ServiceFeeContract.FeeView view) {
        this.view = view;
        // custIds starts as "" so the equals() comparison in showUserNames has a non-null receiver
        // on first use.
        custIds = "";
    }

    @Override
    public void showLoading() {
        view.init();
        setDefaultDates();
    }

    private void setDefaultDates() {
        // The second timestamp is one second later, e.g. 10:00:00 and 10:00:01. The first goes to
        // onAreaChanged and the later one to the other three setters.
        String date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String date1 = DateUtils.formatTime(System.currentTimeMillis() + 1000, "yyyy-MM-dd HH:mm:ss");
        view.onAreaChanged(date);
        view.onDateChanged(date1);
        view.onCategoryChanged(date1);
        view.onUnitChanged(date1);
    }

    @Override
    public void hideLoading() {
        view.onRefresh();
        view.onServiceSelected("");
    }

    @Override
    public void showEmpty() {
        view.onLoadRequested();
        view.onDestroyed();
    }

    /**
     * A null list is treated as empty and null items are skipped. Room ids are joined with commas,
     * e.g. rooms 5 and 7 give "5,7".
     */
    @Override
    public void showRooms(List<RoomBean> list) {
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
        view.onOwnerChanged(roomSigns);
        view.onPriceChanged(custNames);
    }

    @Override
    public void showRooms(List<RoomBean> list, String requestedCustIds) {
        // With no requested customer ids, the whole list is passed on. Exactly one room is selected
        // directly; several rooms refresh and then offer the list. A null or empty list clears the
        // room ids and the owner.
        if (CommonUtils.isStringEmpty(requestedCustIds)) {
            view.onRoomsLoaded(list);
        } else if (list != null && list.size() == 1) {
            RoomBean item = list.get(0);
            custIds = String.valueOf(item.getCustID());
            roomIds = String.valueOf(item.getRoomID());
            view.onOwnerChanged(item.getRoomSign());
        } else if (list != null && list.size() > 1) {
            view.onRefresh();
            view.onRoomsLoaded(list);
        } else {
            roomIds = "";
            view.onOwnerChanged("");
        }
    }

    @Override
    public void showUserNames(List<UserNameBean> list) {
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
        view.onPriceChanged(custName);
        // onServiceSelected fires only when the joined customer ids differ from the current ones,
        // e.g. "3,4" against "3". custIds is updated only after the comparison.
        if (!custIds.equals(custId)) {
            view.onServiceSelected(custId);
        }
        custIds = custId;
    }

    @Override
    public void showUserNameList(List<UserNameBean> list) {
        view.onUserNamesLoaded(list);
    }

    @Override
    public void dismissProgress() {
        view.onPeriodChanged(roomIds, custIds);
    }

    @Override
    public void showNoData() {
        // With no standards a message is shown, and with several the list is offered. A single
        // standard gets no dialog because showStandardList and showStandardOptions already apply
        // it.
        if (standards == null || standards.size() == 0)
            view.showMsg("没有标准可以选择");
        else if (standards.size() != 1)
            view.onStandardsLoaded(standards);
    }

    @Override
    public void showFeeProject(ReportServiceFeeProjectBean item) {
        if (item != null) {
            // The standard fields are cleared before switching project. The standard field itself
            // is left as it was.
            showFeeStandard(null);
            project = item;
            view.onPhoneChanged(item.getCostName() + "(点击重选)");
            view.onCarChanged(item.getCostID());
        }
    }

    @Override
    public void showStandardList(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.standards = list;
        if (standards.size() == 0) {
            // An empty list dereferences project, so showFeeProject must already have set it.
            view.onCodeChanged(project.getCostID());
        } else if (standards.size() == 1) {
            showFeeStandard(list.get(0));
        }
    }

    @Override
    public void showStandardOptions(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.standards = list;
        if (list.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试", "004");
            if (standards.size() == 1) {
                showFeeStandard(list.get(0));
            }
        }
    }

    @Override
    public void showFeeStandard(ReportFeeStandardSettingBean item) {
        //清空文本
        view.onAddressChanged("");
        view.onPeriodSelected("");
        view.onTotalChanged("");
        view.onMemoChanged("");
        view.onRemarkChanged("");
        view.onTypeChanged("");
        view.onHouseChanged("");
        view.onCheckChanged(false);
        view.onFlagChanged(false);
        view.onSwitchChanged(false);

        if (item != null) {
            standard = item;
            // The "(点击重选)" suffix is added only when more than one standard can be chosen. A null
            // list counts as a choice.
            boolean isDialog = standards == null || standards.size() == 1 ? false : true;
            view.onAddressChanged(item.getStanName() + (isDialog ? "(点击重选)" : ""));
            view.onPeriodSelected(item.getStanFormulaName());
            view.onTotalChanged(String.valueOf(item.getChargeCycle()));
            // The amount uses two decimals, e.g. 3.5 becomes "3.50".
            view.onMemoChanged(String.format(Locale.CHINESE, "%.2f", item.getStanAmount()));

            // PriceAmount and BuildAreaAmount both check the box and set type "1". They differ
            // only in the flag, which PriceAmount sets true.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(item.getStanFormula())) {
                view.onCheckChanged(true);
                view.onRemarkChanged("");
                view.onFlagChanged(true);
                view.onTypeChanged("1");
            } else {
                view.onCheckChanged(false);
                view.onFlagChanged(false);
                if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(item.getStanFormula())) {
                    view.onHouseChanged("");
                    view.onSwitchChanged(true);
                    manageFeeSelected = true;
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(item.getStanFormula())) {
                    view.onAreaChanged("");
                    view.onNameChanged("");
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(item.getStanFormula())) {
                    view.onCheckChanged(true);
                    view.onRemarkChanged("");
                    view.onFlagChanged(false);
                    view.onTypeChanged("1");
                }
            }

            // Fixed and the area-based formulas take one set of toggles, and every other formula
            // takes the other set.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.BuildArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.ParkArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.InteriorArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.GardenArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.PropertyArea.toString().equals(item.getStanFormula())) {
                view.onToggled(true);
                view.onEnabledChanged(true);
                view.onStateChanged(true);
            } else {
                view.onToggled(false);
                view.onStateChanged(true);
                view.onSelectionChanged(true);
            }

            // Empty customer or room ids are sent as "".
            view.onFeeCalcRequested(CommonUtils.isStringEmpty(custIds) ? "" : custIds, item.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, item.getChargeCycle(), item.getStanFormula(), "");
        }
    }

    @Override
    public void showFeeDetail(String feesStartDate, String feesEndDate, String feeDate, String shouldFeeDate, String dueAmount, String memo) {
        //检查必填字段
        if (CommonUtils.isStringEmpty(custIds)) {
            view.showMsg("请选择客户");
            return;
        }

        if (CommonUtils.isStringEmpty(dueAmount)) {
            view.showMsg("收费金额为空");
            return;
        }

        view.onSaveRequested(CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, custIds,
                project == null ? "" : project.getCostID(), standard == null ? "" : standard.getStanID(),
                feesStartDate, feesEndDate, feeDate, shouldFeeDate, dueAmount, memo);
    }

    @Override
    public void showServiceName(String feesId) {
        view.onServiceSelected(feesId, roomIds, custIds);
    }

    @Override
    public void showOwner(String dueAmount) {
        // The amount is shown with a unit suffix, e.g. "8" becomes "8 元".
        view.onCountChanged(dueAmount + " 元");
    }

    @Override
    public void showFeeDateInfo(ReportServiceFeeDateInfoBean item) {
        if (item != null) {
            view.onAreaChanged(item.getFeesBeginDate());
            view.onNameChanged((item.getFeesEndDate()));
        }
    }

    @Override
    public void showPrice(String value) {
        // Ignored until a standard is chosen. The local total is amount × quantity × area, e.g.
        // 2.5 × 3 × 4 = "30.00". A total of "0.00" is shown blank, and a server calculation is
        // requested either way.
        if (standard != null) {
            int count = 0;
            if (!CommonUtils.isStringEmpty(value)) {
                try {
                    count = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Empty or unparsable input counts as 0, which makes the local total 0 and the field
            // blank.
            quantity = count;
            if (CommonUtils.isStringEmpty(startDate)) {
                startDate = "";
            }
            if (CommonUtils.isStringEmpty(endDate)) {
                endDate = "";
            }
            double total = standard.getStanAmount() * quantity * area;
            String amount = String.format(Locale.CHINESE, "%.2f", total);
            view.onHouseChanged("0.00".equals(amount) ? "" : amount);
            view.onCalcRequested(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, endDate, quantity, area, "");
        }
    }

    @Override
    public void showAddress(String value) {
        // Same as showPrice, but this input sets area while keeping the last quantity.
        if (standard != null) {
            int count = 0;
            if (!CommonUtils.isStringEmpty(value)) {
                try {
                    count = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            area = count;
            if (CommonUtils.isStringEmpty(startDate)) {
                startDate = "";
            }
            if (CommonUtils.isStringEmpty(endDate)) {
                endDate = "";
            }
            double total = standard.getStanAmount() * quantity * area;
            String amount = String.format(Locale.CHINESE, "%.2f", total);
            view.onHouseChanged("0.00".equals(amount) ? "" : amount);
            view.onCalcRequested(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, endDate, quantity, area, "");
        }
    }

    @Override
    public void showPeriod(String value) {
        // startDate is stored even without a standard, so later calculations use it.
        startDate = value;
        if (standard != null) {
            if (CommonUtils.isStringEmpty(value)) {
                value = "";
            }
            if (CommonUtils.isStringEmpty(endDate)) {
                endDate = "";
            }
            view.onCalcRequested(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    value, endDate, quantity, area, "");
        }
    }

    @Override
    public void showTotal(String value) {
        // endDate is stored even without a standard, so later calculations use it.
        endDate = value;
        if (standard != null) {
            if (CommonUtils.isStringEmpty(startDate)) {
                startDate = "";
            }
            if (CommonUtils.isStringEmpty(value)) {
                value = "";
            }
            view.onCalcRequested(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, value, quantity, area, "");
        }
    }

    @Override
    public void showCalcResults(List<ReportDealServiceCalcFeeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first result's due amount is shown; further entries are ignored. A zero amount
        // shows as blank.
        if (list.size() != 0) {
            ReportDealServiceCalcFeeBean feeBean = list.get(0);
            if(feeBean != null) {
                double total = feeBean.getDueAmount();
                String amount = String.format(Locale.CHINESE, "%.2f", total);
                view.onHouseChanged("0.00".equals(amount) ? "" : amount);
            }
        }
    }
}
