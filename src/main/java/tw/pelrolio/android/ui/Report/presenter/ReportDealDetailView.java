package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * View contract for the deal detail screen, covering equipment, overdue reasons, warnings,
 * amounts, dialogs and form actions.
 */
public interface ReportDealDetailView {
    void showLoading();

    void showEquipment(EquipmentFixingBean equipmentFixingBean);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showReasons(List<ReportOverDueReasonBean> overDueReasonBeen);

    void showReason(ReportOverDueReasonBean reasonBean);

    void showMessage(String message);

    /**
     * The index is a String, as in showWarning and showDetails below.
     */
    void showDealDetail(String index, ReportDealDetailBean dealDetailBean);

    void showWarning(String index, ReportWarningBean warningBean);

    /**
     * Four positional String arguments; order is not checked by the compiler.
     */
    void showDetails(String index, String name, String phone, String time);

    /**
     * C-style array syntax; the parameter type is String[].
     */
    void showImages(String images[]);

    void setEnabled(boolean enabled);

    /**
     * Two unnamed flags, positional.
     */
    void setButtons(boolean permission, boolean jh);

    /**
     * setAmount and setTotal both take a double, so fractional values pass through but sums may
     * carry rounding error.
     */
    void setAmount(double amount);

    void setPosition(int index);

    void hideLoading();

    void showStrings(List<String> strings);

    void showTitle(String title);

    void setTotal(double total);

    void setStatus(int index);

    void showEmpty();

    void showContent(String content);

    void clearForm();

    void showDate(String date);

    void submitForm();

    void showAddress(String address);

    void finishPage();

    void showPhone(String phone);

    void refresh();

    void showRemark(String remark);

    void reset();

    void showImage(String image);

    void confirm();

    void showExtra(String extra);

    void cancel();

    void showNote(String note);

    void close();

    void showLabel(String label);

    void retry();

    void showValue(String value);

    void showDialog();

    void dismissDialog();
}
