package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Screen contract for a single report. The four radio setters come in two pairs, responsible 1/2
 * and complaints 1/2.
 */
public interface ReportRobSingleView {
    void getReportDetail(String reportId, String name);

    void getCanRobSinglePermission(int reportSource);

    void exit();

    void initActionBar();

    void setLlRobSingleVisible(int visibility);

    /**
     * Text and count arrive as separate arguments.
     */
    void setTvReportNumText(String text, int count);

    void setTvSourceText(String text);

    void setTvReportContactText(String text);

    void setTvReportCategoryText(String text);

    void setTvReserveTimeText(String text);

    void setTvEquipmentText(String text);

    void setTvReportUserNameText(String text);

    void setTvReportRoomNameText(String text);

    void setTvReportRoomSignText(String text);

    void setEtReportContentText(String text);

    void setEquipmentVisible(int visibility);

    void showMsg(String msg);

    /**
     * The final modifiers bind only the implementing method body, not callers.
     */
    void toSelectReportCategory(final String d, final int currentNum, final String reportType, final String syncId);

    void setRbReportResponsible1Checked(boolean checked);


    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);


    void initListener();

    void showCallDialog(String phone);

    void setFileList(List<FileTypeBean> d);

    void initRecyclerView();

    void toPictureView(String path);

    /**
     * Seven Strings are followed by the int type, and the compiler cannot catch two Strings given
     * in the wrong order.
     */
    void robSingle(String equipmentId, String description, String livePersonPhone, String serviceType,
                   String category, String serviceWay, String uncommonService, int type);

    void toReportDelActivity(String tag, String tag_text);
}
