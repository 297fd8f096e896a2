/*
 * Lists what an incident repair detail screen must offer the code that drives it. It fills text
 * fields, checks radio pairs and turns action buttons on or off. It also opens other screens, asks
 * for permissions, photos or a signature, and starts incident actions keyed by a community id and
 * an incident id. Each action button has its own enabled setter and its own background setter, so
 * changing one is a separate call from changing the other. Camera and album screens get their
 * request codes from the caller.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 事件报修详情
 */

public interface DealDetailView {
    void setReceivingTimeText(String receivingDate);

    void setDealManText(String reportDate);

    void setAssistantManText(String reportStatus);

    void setCompleteContentText(String dealSituation);

    void setRatedWorkHourText(String remark);

    void setKpiRatioText(String count);

    void initView();

    //显示图片数据
    void showFileList(List<FileTypeBean> groups);

    void toCameraView(int requestCode);

    void showMsg(String message);

    /**
     * The level is passed as a separate int next to the incident number, not folded into the text.
     */
    void setReportNumText(String reportNum, int level);

    void toSelectReportType(String place, int type, String bigTypeCode, String duty);

    void arriveIncident(String commId, String incidentId);

    void submitReportDeal(String commId, String corpTypeId, String incidentId);

    void toServiceFeeAddActivity(String custId, String roomId, String incidentId, String coordinateNum, String commId);

    /**
     * drClass and isTouSu are passed as ints. The complaint and responsible radio pairs on this
     * screen are set with booleans instead.
     */
    void toReportForwardActivity(String commId, String incidentId, String incidentPlace, int drClass, int isTouSu, String bigTypeName, String corpTypeId, String duty);

    /**
     * isOverDue is a boolean here, as in the DealListView method of the same name.
     */
    void toReportFollowActivity(String commId, String incidentId, boolean isOverDue);

    /**
     * Sets only the enabled state. The background of the same button goes through
     * setDeleteBackground.
     */
    void setDeleteEnabled(boolean enable);

    /**
     * Takes an array of numbers, while showCallDialog, showCallConfirm and callPhone each take one
     * number.
     */
    void showPhoneDialog(String[] phones);

    /**
     * Hands over the whole ReportDealDetailBean together with a title, rather than ids.
     */
    void toApplyActivity(String title, ReportDealDetailBean fixDealBean);

    //加载事件详情及类别
    void toReportAccomplishActivity(String commId, ReportDealDetailBean detailBean,JhReportTypeBean typeBean);

    void exit();

    /**
     * Takes the request code the album picker answers under.
     */
    void toSelectView(int requestCode);

    void setReportUsernameText(String msg);

    void getReportCount(String code, int position);

    void receiveIncident(String commId, String incidentId);

    void showOverDueReasonList(List<ReportOverDueReasonBean>list);

    void setReceivingEnabled(boolean enable);

    void showSelectCamera();

    void setDeleteBackground(int backgroundRes);

    void setRoomSignText(String text);

    void toReportDelActivity(String commId, String incidentId);

    void setArriveEnabled(boolean enable);

    /**
     * Opens the signature screen; its result comes back under request code 12.
     */
    void toSignUser();

    void setReceivingBackground(int backgroundRes);

    void setRoomNameText(String remark);

    void setFollowUpEnabled(boolean enable);

    void initListener();

    void setArriveBackground(int backgroundRes);

    void setCategoryText(String bigTypeName);

    void setForwardEnabled(boolean enable);

    void setFollowUpBackground(int backgroundRes);

    void setDealLimitText(String amount);

    void setCompleteEnabled(boolean enable);

    void setForwardBackground(int backgroundRes);

    void setReportContentText(String content);

    void setAssistApplyEnabled(boolean enable);

    void setCompleteBackground(int backgroundRes);

    void setReserveTimeText(String address);

    /**
     * The complaint and responsible flags each use two setters, 1 and 2. The caller sets the state
     * of each radio button itself.
     */
    void setComplaints1Checked(boolean checked);

    void setAssistApplyBackground(int backgroundRes);

    void setContactPhoneText(String phone);

    void setComplaints2Checked(boolean checked);

    /**
     * Takes an int where the enable setters on this screen take a boolean.
     */
    void setScheduleVisibility(int visible);

    void showCallDialog(String phone);

    void setResponsible1Checked(boolean checked);

    void setSignPreviewVisibility(int visibility);

    void toPictureView(String filePath);

    void setResponsible2Checked(boolean checked);

    void toPictureEditerView(String path);

    void setReceivingVisibility(int visibility);

    void setArriveTimeText(String arriveDate);

    void setArriveVisibility(int visibility);

    /**
     * Answers whether the given permission is already granted.
     */
    boolean checkPermission(String permission);

    void setDealLayoutVisibility(int visibility);

    void setSmallTypeText(String smallTypeName);

    /**
     * Asks by community id only. showOverDueReasonList is the member that takes a list of
     * ReportOverDueReasonBean.
     */
    void getOverDueReason(String commId);

    void setOverdueReasonText(String overdueReason);

    void setSourceText(String totalText);

    void toEquipmentNameActivity(String commId);

    void setDeviceNameText(String text);

    void setViewNameText(String text);

    void showCallConfirm(String phone);

    /**
     * callPhone and showCallConfirm are separate members, so the caller decides whether a
     * confirmation comes before the call.
     */
    void callPhone(String phone);

    void setSignUserText(String signHint);



    /**
     * Takes a path to the signature image. Whether the preview shows is set separately through
     * setSignPreviewVisibility.
     */
    void showSignImage(String path);

    void setDispatchTimeText(String reportSource);
}
