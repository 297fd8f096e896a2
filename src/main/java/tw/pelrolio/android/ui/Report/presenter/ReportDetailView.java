package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * View contract for the full report detail screen, the largest form-style view in this package.
 */
public interface ReportDetailView {
    void showLoading();

    void setPosition(int index);

    void handleIntent(Intent intent);

    void showMessage(String message);

    /**
     * Seven positional String arguments; any two can be swapped without a compile error.
     */
    void showDetails(String content, String code, String name, String type, String index, String value, String address);

    void showPublicAreas(List<ReportPublicAreaBean> publicAreaBeen);

    void showEquipment(EquipmentFixingBean equipmentFixingBean);

    /**
     * The report type may be null, while showReportTypeChoice declares no annotation.
     */
    void showReportType(@Nullable JhReportTypeBean reportTypeBean);

    void showPublicArea(ReportPublicAreaBean publicAreaBean);

    void showRoomSign(RoomSignBean roomSignBean);

    void setEnabled(boolean enabled);

    void hideLoading();

    void showReportTypeChoice(JhReportTypeBean reportTypeBean);

    void showTitle(String title);

    void setChecked(boolean checked);

    /**
     * Takes an int status; several sibling views name the same parameter index.
     */
    void setStatus(int status);

    void showEmpty();

    void showContent(String content);

    void setCount(int count);

    void clearForm();

    void showDate(String date);

    /**
     * Level is a plain int with no range stated in this contract.
     */
    void setLevel(int level);

    void submitForm();

    void showAddress(String address);

    void setIndex(int index);

    void finishPage();

    void showPhone(String phone);

    void refresh();

    void showRemark(String remark);

    void reset();

    void showImage(String image);

    void confirm();
}
