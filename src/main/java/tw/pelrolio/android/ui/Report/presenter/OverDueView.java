package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * View contract for the overdue handling screen.
 */
public interface OverDueView {
    void showLoading();

    /**
     * Three positional String arguments; order is not checked.
     */
    void showDetails(String code, String title, String type);

    /**
     * A double keeps fractions, but sums of doubles can carry binary rounding error.
     */
    void setAmount(double amount);

    void showEquipment(EquipmentFixingBean equipmentFixingBean);

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    void showReason(ReportOverDueReasonBean reasonBean);

    void showRoomSign(RoomSignBean roomSignBean);

    void showMessage(String message);

    void setPosition(int index);

    void hideLoading();

    void showTitle(String title);

    void setStatus(int status);

    void showEmpty();

    void showContent(String content);

    void clearForm();

    void showDate(String date);

    void submitForm();

    void showAddress(String address);

    void finishPage();

    void showPhone(String phone);

    void refresh();

    void reset();

    void confirm();
}
