/*
 * Declares the deal detail screen contract: equipment, type, overdue reasons, editability and
 * permission flags, and arrive and receiving times. It also covers a signature, images, phone
 * dialogs with confirm and dial steps, amount adjustments, saving and a multi-String confirm.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportDealDetailView {
    void init();

    void setEquipment(EquipmentFixingBean equipmentFixingBean);

    void setType(JhReportTypeBean reportTypeBean);

    void setOverDueReasonList(List<ReportOverDueReasonBean> overDueReasonBeen);

    void setOverDueReason(ReportOverDueReasonBean reasonBean);

    void deleteImage(String imgPath);

    /**
     * The community id is a String, as are setWarning's and confirmDeal's first arguments below.
     */
    void showDealDetail(String commId, ReportDealDetailBean dealDetailBean);

    void setWarning(String activityFrom, ReportWarningBean warningBean);

    /**
     * Four positional Strings. Their order is fixed by this declaration, and a swap still
     * compiles.
     */
    void confirmDeal(String remark, String deal, String assignRemarkA, String assignRemarkB);

    /**
     * Takes phone numbers as an array, one entry per number.
     */
    void showPhoneDialog(String phones[]);

    void setEditable(boolean isEnable);

    /**
     * Two positional booleans, the general permission first and the jh flag second.
     */
    void setPermission(boolean permission, boolean jh);

    /**
     * addAmount and subtractAmount both take a double, so fractional values pass through but sums may
     * carry rounding error.
     */
    void addAmount(double amount);

    /**
     * Takes an int position, not a request code as openCamera does in the other contracts here.
     */
    void openCamera(int position);

    void callPhone();

    /**
     * On success the implementation receives a List of Strings.
     */
    void onSubmitSuccess(List<String> strings);

    void checkSavedImage(String changeImgPath);

    void subtractAmount(double amount);

    void showStatus(int position);

    void showFiles();

    void addImage(String imgPath);

    void selectCamera();

    /**
     * Takes the time as a String, while selectReceivingTime takes nothing.
     */
    void selectArriveTime(String time);

    void selectReceivingTime();

    void setArriveTime(String arriveDate);

    void onSignClick();

    void setReceivingTime(String receivingDate);

    void showSign();

    void setSignFile(String fileName);

    void selectType();

    void onCategoryClick(String receivingTime);

    void checkOverdue();

    void toApply(String title);

    void uploadDeal();

    /**
     * The abandon permission comes in as a String result, not as a boolean.
     */
    void setAbandonPermission(String result);

    void onTypeInfoClick();

    void confirmCall(String phone);

    void onCodeClick();

    void dial(String phone);

    void clearEquipment();

    void saveDetail();
}
