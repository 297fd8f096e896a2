/*
 * Drives an add-charge screen. It collects rooms and customers, a fee project and a fee standard,
 * and keeps their ids plus the quantity, area and date inputs in fields, sending every result back
 * through the FeeView. Selection runs as a chain: choosing a project blanks the standard fields
 * and asks for standards, an empty result falls back to incident standards, and a single standard
 * is applied at once. Applying a standard enables inputs according to its formula and asks the
 * view for begin and end dates. Number and date changes recompute a due amount locally and call
 * calcIncidentAmount; onCalcFeeLoaded shows the first returned amount, pay calls addCost, and
 * onCostAdded moves on to payment.
 */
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

    /**
     * Every output of this presenter goes through this view; nothing is drawn here directly.
     */
    private ServiceFeeContract.FeeView view;
    /**
     * Comma-joined room ids of the current selection, e.g. "5,7"; it stays null until a room is
     * chosen or a room list is loaded for given customers.
     */
    private String roomIds;
    /**
     * Comma-joined customer ids; pay refuses to continue while this is empty, and onUsersSelected
     * compares against it to decide whether rooms must be reloaded.
     */
    private String custIds;
    /**
     * Last applied standard. onFeeStandardSelected(null) only blanks the text fields, so after a
     * project change the number and date handlers keep working with the previous standard until a
     * new one is applied.
     */
    private ReportFeeStandardSettingBean standard;
    /**
     * Set by onFeeProjectSelected; its cost id is needed when onFeeStandardsLoaded gets an empty
     * list and when pay builds the request.
     */
    private ReportServiceFeeProjectBean project;
    /**
     * Last loaded standard list, either normal or incident. Its size decides whether
     * selectFeeStandard opens a dialog and whether the standard name gets the reselect hint.
     */
    private List<ReportFeeStandardSettingBean> standards;
    /**
     * Last parsed number1 value, 0 until entered or when the text is not an integer; it multiplies
     * into the due amount.
     */
    private int quantity;
    /**
     * Last parsed number2 value, handled like quantity; a 0 here also makes the product 0.
     */
    private int area;
    /**
     * Set only by onFeeStartDateChanged; setDefaultDates and onFeeDateInfoLoaded write to the
     * view, not to this field.
     */
    private String startDate;
    /**
     * Set only by onFeeEndDateChanged, with the same rule as startDate.
     */
    private String endDate;
    /**
     * Set to true when a ManageFees standard is applied; nothing in this class resets it.
     */
    private boolean manageFeeSelected;
    /**
     * Only stores the view; the screen is set up by init, not here.
     */
    public ChargePresenter(ServiceFeeContract.FeeView view) {
        this.view = view;
        // custIds starts as "" so the equals() comparison in onUsersSelected has a non-null receiver
        // on first use.
        custIds = "";
    }

    /**
     * Listeners are attached before the default dates are written.
     */
    @Override
    public void init() {
        view.initListener();
        setDefaultDates();
    }

    /**
     * Fills all four date fields from the device clock with second precision.
     */
    private void setDefaultDates() {
        // The second timestamp is one second later, e.g. 10:00:00 and 10:00:01. The first goes to
        // setFeeStartDate and the later one to the other three setters.
        String date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String date1 = DateUtils.formatTime(System.currentTimeMillis() + 1000, "yyyy-MM-dd HH:mm:ss");
        view.setFeeStartDate(date);
        view.setFeeEndDate(date1);
        view.setFeeDate(date1);
        view.setShouldFeeDate(date1);
    }

    /**
     * The dialog opens first; the empty id string makes onRoomListLoaded pass the full list to
     * setRoomList.
     */
    @Override
    public void selectRoom() {
        view.showRoomSelectDialog();
        view.loadRoomList("");
    }

    /**
     * Opens the user dialog and requests the list, which comes back through onUserNameListLoaded.
     */
    @Override
    public void selectUserName() {
        view.showUserNameSelectDialog();
        view.loadUserNameList();
    }

    /**
     * Builds four parallel comma-joined strings from the chosen rooms, e.g. room 5 with customer 3
     * and room 7 with customer 4 give roomIds "5,7" and custIds "3,4". A null list counts as empty
     * and clears every id and both labels.
     */
    @Override
    public void onRoomsSelected(List<RoomBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        roomIds = "";
        custIds = "";
        String roomSigns = "";
        String custNames = "";
        // Null entries are skipped, and whether a comma follows an entry depends only on its index
        // not being the last.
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
        // Both the room signs and the customer names come from the rooms, so the user label
        // follows the room choice.
        view.setHouse(roomSigns);
        view.setUserName(custNames);
    }

    @Override
    public void onRoomListLoaded(List<RoomBean> list, String requestedCustIds) {
        // With no requested customer ids, the whole list is passed on. Exactly one room is selected
        // directly; several rooms open the room dialog and then offer the list. A null or empty list
        // clears the room ids and the house.
        if (CommonUtils.isStringEmpty(requestedCustIds)) {
            view.setRoomList(list);
        } else if (list != null && list.size() == 1) {
            RoomBean item = list.get(0);
            // custIds is overwritten to match the single room, so the customer and room ids stay
            // paired.
            custIds = String.valueOf(item.getCustID());
            roomIds = String.valueOf(item.getRoomID());
            view.setHouse(item.getRoomSign());
        } else if (list != null && list.size() > 1) {
            view.showRoomSelectDialog();
            view.setRoomList(list);
        } else {
            // Only the room side is cleared; custIds keeps the customers that were requested.
            roomIds = "";
            view.setHouse("");
        }
    }

    /**
     * Joins the chosen users into ids and names, e.g. users 3 and 4 give "3,4"; a null list gives
     * "" for both.
     */
    @Override
    public void onUsersSelected(List<UserNameBean> list) {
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
        view.setUserName(custName);
        // loadRoomList runs only when the joined customer ids differ from the current ones,
        // e.g. "3,4" against "3". custIds is updated only after the comparison.
        if (!custIds.equals(custId)) {
            view.loadRoomList(custId);
        }
        custIds = custId;
    }

    /**
     * Hands the loaded list to the view unchanged.
     */
    @Override
    public void onUserNameListLoaded(List<UserNameBean> list) {
        view.setUserNameList(list);
    }

    /**
     * Passes the current ids to the project screen; roomIds may still be null if no room was ever
     * chosen.
     */
    @Override
    public void selectFeeProject() {
        view.toFeeProjectSelect(roomIds, custIds);
    }

    @Override
    public void selectFeeStandard() {
        // With no standards a message is shown, and with several the list is offered. A single
        // standard gets no dialog because onFeeStandardsLoaded and onIncidentFeeStandardsLoaded already apply
        // it.
        if (standards == null || standards.size() == 0)
            view.showMsg("没有标准可以选择");
        else if (standards.size() != 1)
            view.showFeeStandardSelectDialog(standards);
    }

    /**
     * A null item is ignored. Otherwise the standard fields are blanked and inputs disabled before
     * the new project is stored, labelled with the reselect hint and used to load its standards.
     */
    @Override
    public void onFeeProjectSelected(ReportServiceFeeProjectBean item) {
        if (item != null) {
            onFeeStandardSelected(null);
            project = item;
            view.setFeeProject(item.getCostName() + "(点击重选)");
            view.loadFeeStandards(item.getCostID());
        }
    }

    /**
     * The list is stored before branching so selectFeeStandard sees it. Empty triggers the
     * incident-standard request, one is applied directly, and several wait for the user to call
     * selectFeeStandard.
     */
    @Override
    public void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.standards = list;
        if (standards.size() == 0) {
            // An empty list dereferences project, so onFeeProjectSelected must already have set it.
            view.loadIncidentFeeStandards(project.getCostID());
        } else if (standards.size() == 1) {
            onFeeStandardSelected(list.get(0));
        }
    }

    /**
     * Second source of standards after an empty normal list. Empty shows the no-standard message,
     * one is applied directly, and several stay in standards for the dialog.
     */
    @Override
    public void onIncidentFeeStandardsLoaded(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.standards = list;
        if (list.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            // Debug log only; it does not affect the flow.
            Log.d("添加收费测试", "004");
            if (standards.size() == 1) {
                onFeeStandardSelected(list.get(0));
            }
        }
    }

    /**
     * Blanks the seven text fields and disables the three inputs first, so a null item leaves the
     * form empty while standard keeps its old value.
     */
    @Override
    public void onFeeStandardSelected(ReportFeeStandardSettingBean item) {
        //清空文本
        view.setFeeStandard("");
        view.setStandardFormula("");
        view.setChargeCalc("");
        view.setStandardAmount("");
        view.setNumber1("");
        view.setNumber2("");
        view.setDueAmount("");
        view.setNumber1Enabled(false);
        view.setNumber2Enabled(false);
        view.setDueAmountEnabled(false);

        if (item != null) {
            standard = item;
            // Anything but a null list or exactly one standard adds the hint, e.g. three standards
            // show "Name(点击重选)" while a single one shows just "Name".
            boolean isDialog = standards == null || standards.size() == 1 ? false : true;
            view.setFeeStandard(item.getStanName() + (isDialog ? "(点击重选)" : ""));
            view.setStandardFormula(item.getStanFormulaName());
            view.setChargeCalc(String.valueOf(item.getChargeCycle()));
            // The standard amount is shown with two decimals, e.g. 12.5 becomes "12.50".
            view.setStandardAmount(String.format(Locale.CHINESE, "%.2f", item.getStanAmount()));

            // PriceAmount enables both numbers, with number2 preset to "1" so only the quantity
            // must be typed.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(item.getStanFormula())) {
                view.setNumber1Enabled(true);
                view.setNumber1("");
                view.setNumber2Enabled(true);
                view.setNumber2("1");
            } else {
                view.setNumber1Enabled(false);
                view.setNumber2Enabled(false);
                // ManageFees enables the due amount for manual entry instead of the number inputs.
                if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(item.getStanFormula())) {
                    view.setDueAmount("");
                    view.setDueAmountEnabled(true);
                    manageFeeSelected = true;
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(item.getStanFormula())) {
                    view.setFeeStartDate("");
                    view.updateFeeEndDate("");
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(item.getStanFormula())) {
                    view.setNumber1Enabled(true);
                    view.setNumber1("");
                    view.setNumber2Enabled(false);
                    view.setNumber2("1");
                }
            }

            // Fixed and the five area formulas enable and check Yes; every other formula disables
            // Yes and checks No. No stays enabled in both cases.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.BuildArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.ParkArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.InteriorArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.GardenArea.toString().equals(item.getStanFormula())
                    || ReportFeeStandardSettingBean.StanFormulaEnum.PropertyArea.toString().equals(item.getStanFormula())) {
                view.setYesEnabled(true);
                view.setYesChecked(true);
                view.setNoEnabled(true);
            } else {
                view.setYesEnabled(false);
                view.setNoEnabled(true);
                view.setNoChecked(true);
            }

            // Asks the view for begin and end dates using the charge cycle and formula, with "" in
            // place of empty id strings.
            view.calcCostBeginEndDate(CommonUtils.isStringEmpty(custIds) ? "" : custIds, item.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, item.getChargeCycle(), item.getStanFormula(), "");
        }
    }

    /**
     * Checks run in order: customers first, then the amount. Room, project and standard are
     * optional and are sent as "" when missing.
     */
    @Override
    public void pay(String feesStartDate, String feesEndDate, String feeDate, String shouldFeeDate, String dueAmount, String memo) {
        //检查必填字段
        if (CommonUtils.isStringEmpty(custIds)) {
            view.showMsg("请选择客户");
            return;
        }

        if (CommonUtils.isStringEmpty(dueAmount)) {
            view.showMsg("收费金额为空");
            return;
        }

        view.addCost(CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, custIds,
                project == null ? "" : project.getCostID(), standard == null ? "" : standard.getStanID(),
                feesStartDate, feesEndDate, feeDate, shouldFeeDate, dueAmount, memo);
    }

    /**
     * Forwards the new fee id with the current room and customer ids to the payment step.
     */
    @Override
    public void onCostAdded(String feesId) {
        view.toPayment(feesId, roomIds, custIds);
    }

    /**
     * The unit is appended here, so the view receives display text, not a number.
     */
    @Override
    public void onDueAmountChanged(String dueAmount) {
        // The amount is shown with a unit suffix, e.g. "8" becomes "8 元".
        view.setAmount(dueAmount + " 元");
    }

    /**
     * A null result is ignored; otherwise the server dates replace the fee start and end dates
     * shown.
     */
    @Override
    public void onFeeDateInfoLoaded(ReportServiceFeeDateInfoBean item) {
        if (item != null) {
            view.setFeeStartDate(item.getFeesBeginDate());
            view.updateFeeEndDate((item.getFeesEndDate()));
        }
    }

    /**
     * Does nothing until a standard is applied. Empty or non-integer text counts as 0, with the
     * parse error only printed.
     */
    @Override
    public void onNumber1Changed(String value) {
        if (standard != null) {
            int count = 0;
            if (!CommonUtils.isStringEmpty(value)) {
                try {
                    count = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            quantity = count;
            // Empty date fields are normalised to "" before being sent.
            if (CommonUtils.isStringEmpty(startDate)) {
                startDate = "";
            }
            if (CommonUtils.isStringEmpty(endDate)) {
                endDate = "";
            }
            // Standard amount times quantity times area, e.g. 2.5 × 4 × 1 = 10.0, formatted as
            // "10.00".
            double total = standard.getStanAmount() * quantity * area;
            String amount = String.format(Locale.CHINESE, "%.2f", total);
            // A zero total shows as an empty field rather than "0.00".
            view.setDueAmount("0.00".equals(amount) ? "" : amount);
            // The local amount is shown first; calcIncidentAmount is called with the same inputs
            // and the current dates.
            view.calcIncidentAmount(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, endDate, quantity, area, "");
        }
    }

    @Override
    public void onNumber2Changed(String value) {
        // Same as onNumber1Changed, but this input sets area while keeping the last quantity.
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
            // Uses the quantity from the last onNumber1Changed, so a quantity of 0 gives ""
            // whatever the area.
            double total = standard.getStanAmount() * quantity * area;
            String amount = String.format(Locale.CHINESE, "%.2f", total);
            view.setDueAmount("0.00".equals(amount) ? "" : amount);
            view.calcIncidentAmount(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, endDate, quantity, area, "");
        }
    }

    @Override
    public void onFeeStartDateChanged(String value) {
        // startDate is stored even without a standard, so later calculations use it.
        startDate = value;
        if (standard != null) {
            if (CommonUtils.isStringEmpty(value)) {
                value = "";
            }
            if (CommonUtils.isStringEmpty(endDate)) {
                endDate = "";
            }
            // The normalised value is sent rather than the field, with endDate from the last
            // end-date change.
            view.calcIncidentAmount(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    value, endDate, quantity, area, "");
        }
    }

    @Override
    public void onFeeEndDateChanged(String value) {
        // endDate is stored even without a standard, so later calculations use it.
        endDate = value;
        if (standard != null) {
            if (CommonUtils.isStringEmpty(startDate)) {
                startDate = "";
            }
            if (CommonUtils.isStringEmpty(value)) {
                value = "";
            }
            // Mirrors onFeeStartDateChanged with the roles of the two dates swapped.
            view.calcIncidentAmount(CommonUtils.isStringEmpty(custIds) ? "" : custIds, standard.getCostID(),
                    CommonUtils.isStringEmpty(roomIds) ? "" : roomIds, standard.getStanID(),
                    startDate, value, quantity, area, "");
        }
    }

    /**
     * Only the first entry is used. Its due amount replaces any locally computed value, e.g. 120.5
     * shows as "120.50" and 0 shows as an empty field.
     */
    @Override
    public void onCalcFeeLoaded(List<ReportDealServiceCalcFeeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() != 0) {
            ReportDealServiceCalcFeeBean feeBean = list.get(0);
            if(feeBean != null) {
                double total = feeBean.getDueAmount();
                String amount = String.format(Locale.CHINESE, "%.2f", total);
                view.setDueAmount("0.00".equals(amount) ? "" : amount);
            }
        }
    }
}
