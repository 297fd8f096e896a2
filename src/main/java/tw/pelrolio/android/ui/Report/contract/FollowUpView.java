package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 跟进回复
 */
public interface FollowUpView {
    /**
     * Takes the permission as a String and returns whether it is held.
     */
    boolean checkPermission(String takePictureFromCameraPermissions);
    void initActionBar();
    void initListener();

    /**
     * Images come as a String array. isOwnerRead is a String, not a boolean.
     */
    void uploadImage(String[] imgDatas, String isOwnerRead, String userid, String remark);

    void exit();

    void seResult(List<String> select_result);

    void toPictureView(String type);

    void toSelectView(int select_num);

    void toCameraView(int type);

    void setEnable(boolean isEnable);

    void showMsg(String msg);

    void toPictureEditerView(String filename);

    void getIncidentFollowType(String getId);

    void setFileList(List<FileTypeBean> list);

    /**
     * isOwnerRead and followUpTypeID are passed as Strings, along with the case and user ids.
     */
    void onFollowUp(String caseid,String userid,String remark,String isOwnerRead,String followUpTypeID);

    void getOverDueReason(String getId);

    void setTvFollowTypeText(String text);

    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> bean);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> bean);

    void showSelectCamera();

    void setTvOverDueReasonText(String text);

    void initRecyclerView();

}
