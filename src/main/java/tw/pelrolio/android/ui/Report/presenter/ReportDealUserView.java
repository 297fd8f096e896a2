package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * View contract for deal users tied to a room sign.
 */
public interface ReportDealUserView {
    void showLoading();

    void showDealUsers(List<ReportDealUserBean> dealUserBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showRoomSign(RoomSignBean roomSignBean);

    void showMessage(String message);

    /**
     * All four arguments are Strings, index included.
     */
    void showSelection(String index, String code, String name, String value);

    void setPosition(int index);

    void hideLoading();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    void showTitle(String title);

    void setStatus(int index);

    void showEmpty();

    void showRoomSigns(List<RoomSignBean> roomSignBeen);

    void showContent(String content);

    void refresh();

    void showDate(String date);

    void submitForm();

    void showAddress(String address);

    void finishPage();

    void showPhone(String phone);

    void reset();

    void showRemark(String remark);

    void showImage(String image);

    void showExtra(String extra);
}
