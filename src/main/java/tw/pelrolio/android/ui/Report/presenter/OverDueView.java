/*
 * Declares equipment selection and clearing, report type, room and reason choices, and a signature
 * file. It also covers an image flow, an added amount as a double, a service-fee screen, and a
 * three-String submit followed by submitContent with one String.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Presenter contract for the report complete screen (报事完成).
 */
public interface OverDueView {
    void selectEquipment();

    /**
     * Three positional Strings, so any order mix-up compiles unnoticed.
     */
    void submit(String first, String dealDesc, String remark);

    /**
     * The amount is a double, so fractional sums may carry rounding error.
     */
    void addAmount(double amount);

    void showEquipment(EquipmentFixingBean equipmentFixingBean);

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    void showReason(ReportOverDueReasonBean reasonBean);

    void showRoomSign(RoomSignBean roomSignBean);

    void editPicture(String path);

    void openCamera(int requestCode);

    void clearEquipment();

    void addImage(String path);

    void openAlbum(int requestCode);

    void selectCamera();

    /**
     * Receives the signature as a file path String.
     */
    void setSignFile(String signPath);

    void loadOverDueReasons();

    void openPicture(String path);

    void onSignClick();

    void deleteImage(String path);

    void showSign();

    void submitContent(String onlyNumber);

    void selectType();

    void toAddServiceFee();

    void selectRoom();
}
