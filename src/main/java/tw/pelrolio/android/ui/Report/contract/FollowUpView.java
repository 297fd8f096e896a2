/*
 * Lists what a follow-up reply screen offers. It has permission checks and camera or album entry
 * points, image upload and image results, and loaders for follow types and overdue reasons with
 * dialogs to pick from. It also has the follow-up submit call, keyed by community id and incident
 * id.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 跟进回复
 */
public interface FollowUpView {
    boolean checkPermission(String takePictureFromCameraPermissions);
    void initActionBar();
    void initListener();

    /**
     * Image paths come as a String array.
     */
    void uploadImage(String[] paths, String commId, String incidentId, String remark);

    void exit();

    /**
     * Takes a List of image paths, while uploadImage takes an array.
     */
    void seResult(List<String> images);

    void toPictureView(String path);

    void toSelectView(int requestCode);

    void toCameraView(int requestCode);

    void setEnable(boolean isEnable);

    void showMsg(String msg);

    void toPictureEditerView(String path);

    void getIncidentFollowType(String commId);

    void setFileList(List<FileTypeBean> list);

    /**
     * Sends content, dispose and overDueReason as Strings after the two ids.
     */
    void onFollowUp(String commId,String incidentId,String content,String dispose,String overDueReason);

    void getOverDueReason(String commId);

    void setTvFollowTypeText(String text);

    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> types);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reasons);

    void showSelectCamera();

    void setTvOverDueReasonText(String text);

    void initRecyclerView();

}
