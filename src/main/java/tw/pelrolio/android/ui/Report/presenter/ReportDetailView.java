/*
 * Declares report creation: Intent handling, public areas, equipment, report type and small type,
 * room sign, bill, price, category, origin, note and time. It also covers an image flow, a
 * seven-String submit, submitContent and the success callback.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportDetailView {
    void refreshPictureList();

    void onTabSelected(int pos);

    void handleIntent(Intent intent);

    /**
     * Takes a String argument for the odd visibility setting.
     */
    void setOddVisible(String s);

    /**
     * Seven positional Strings. Order mistakes compile, so callers must follow this declaration
     * exactly.
     */
    void submit(String reportName, String reportPhone, String reportContent, String reportSource, String equipmentKind, String extraInfo1, String extraInfo2);

    void showPublicAreas(List<ReportPublicAreaBean> publicAreaBeen);

    void showEquipment(EquipmentFixingBean equipmentFixingBean);

    /**
     * The report type may be null, while showSmallType declares no annotation.
     */
    void showReportType(@Nullable JhReportTypeBean reportTypeBean);

    void showPublicArea(ReportPublicAreaBean publicAreaBean);

    void showRoomSign(RoomSignBean roomSignBean);

    /**
     * A single boolean for whether the bill is checked.
     */
    void setBillChecked(boolean billChecked);

    void selectRoom();

    void showSmallType(JhReportTypeBean reportTypeBean);

    void editPicture(String path);

    void setPriceEnabled(boolean enabled);

    /**
     * Takes an int category; 2 shows the small-type row.
     */
    void setReportCategory(int category);

    void loadPublicAreas();

    void addImage(String photoPath);

    /**
     * The report origin is an int, unlike submit's reportSource String.
     */
    void setReportFrom(int reportFrom);

    void selectType();

    void openPicture(String path);

    /**
     * The request code is a plain int, passed on to the camera screen.
     */
    void openCamera(int requestCode);

    void selectSmallType();

    void deleteImage(String path);

    void openAlbum(int requestCode);

    void selectEquipment();

    /**
     * Images are passed as one String.
     */
    void submitContent(String images);

    void clearEquipment();

    void setReportNote(String note);

    void selectTime();

    void onSubmitSuccess(String result);

    void selectCamera();
}
