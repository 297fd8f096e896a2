/*
 * Contract for the rob single detail screen. It loads by community and incident id, and has text
 * setters and check flags for each shown field. It also covers an image list and preview, a
 * category picker, a call dialog, a permission check by int position, and the rob submission
 * itself.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface ReportRobSingleView {
    void getReportDetail(String commId, String incidentId);

    /**
     * This and robSingle both carry an int position, the only int argument either one takes.
     */
    void getCanRobSinglePermission(int position);

    void exit();

    void initActionBar();

    void setLlRobSingleVisible(int visibility);

    /**
     * The incident number and its star level arrive as separate arguments.
     */
    void setTvReportNumText(String incidentNum, int level);

    void setTvSourceText(String source);

    void setTvReportContactText(String contactNumber);

    void setTvReportCategoryText(String text);

    void setTvReserveTimeText(String reserveTime);

    void setTvEquipmentText(String equipment);

    void setTvReportUserNameText(String name);

    void setTvReportRoomNameText(String name);

    void setTvReportRoomSignText(String roomSign);

    void setEtReportContentText(String content);

    void setEquipmentVisible(int visibility);

    void showMsg(String msg);

    /**
     * The order is place, type, commId, duty. In ReportRelayView.toSelectReportCategory, type
     * comes first and duty comes before commId.
     */
    void toSelectReportCategory(final String place, final int type, final String commId, final String duty);

    void setRbReportResponsible1Checked(boolean checked);


    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);


    void initListener();

    void showCallDialog(String phone);

    void setFileList(List<FileTypeBean> list);

    void initRecyclerView();

    void toPictureView(String url);

    /**
     * Seven Strings are followed by the int position, and the compiler cannot catch two Strings given
     * in the wrong order.
     */
    void robSingle(String commId, String incidentId, String content, String duty,
                   String corpTypeId, String reserveTime, String roomId, int position);

    void toReportDelActivity(String commId, String incidentId);
}
