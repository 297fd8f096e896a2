/*
 * Contract for the overdue handling screen. It has a reason loader and a selection dialog, and
 * text setters for reason, KPI ratio, rated work hours, type, due amount, device, room and sign
 * user. It also covers image and signature capture, and navigation to the type, room and service
 * fee screens. A final submit carries every field as a String.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface ReportOverDueView {

    void getOverDueReason(String commId);

    /**
     * The amount leaves as a double here but enters as a String through setAmount, so any parsing
     * or formatting between the two belongs to the implementation.
     */
    void intentResut(double amount);

    void setEnable(boolean enable);

    void setDeviceVisible(int visible);

    void initActionBar();

    void initListener();

    void initRecyclerView();

    void getEquipmentNameActivity(String commId);

    void setTvOverDueReasonText(String reason);

    void setTvKpiRatioText(String kpiRatio);

    void setTvRatedWorkHourText(String ratedWorkHour);

    void setTvReportSmallTypeText(String reportType);

    void setTvDueAmountText(String dueAmount);

    void setTvDeviceNameText(String equipmentName);

    void setAmount(String amount);

    void setBtnAmountVisible(int visible);

    /**
     * flag and isHouse are the only ints among the five arguments.
     */
    void toSelectReportSmallType(String place, int flag, String bigType,String duty,int isHouse);

    /**
     * Takes commId, corpTypeId, then incidentId, unlike submitContent, where incidentId comes
     * second.
     */
    void saveSmallType(String commId, String corpTypeId,String incidentId);

    void toSelectRoom();

    void setTvRoomSignText(String roomSign);

    void setFileList(List<FileTypeBean> fileTypeBeans);

    void uploadImage(String[] paths);

    void setTvDealInfoText(String dealInfo);

    void setLlSignUserPreviewVisible(int visible);

    void setTvSignUserText(String signUser);

    void setRlCoseVisible(int visible);

    void setIvSignUserPath(String path);

    void toSelectView(int requestCode);

    void toCameraView(int requestCode);

    void showMsg(String msg);

    void toPictureView(String path);

    void toPictureEditerView(String path);

    void toSignUser();

    void showSelectCamera();

    /**
     * The only call in this contract that returns a value: a boolean looked up by a tag name
     * String.
     */
    boolean checkPermission(String tagName);

    void showOverDueReasonSelectDialog(final List<ReportOverDueReasonBean> reasons);

    /**
     * Only incidentId is not final. That matters only inside implementations.
     */
    void toServiceFeeAddActivity(final String custId, final String roomId, String incidentId, final String coordinateNum, final String commId);

    /**
     * Eleven Strings in fixed order. Here images is one String, while uploadImage takes an
     * array.
     */
    void submitContent(String commId, String incidentId, String content,String corpTypeId,String typeCode,String dealSituation,String overdueReason, String images,String signFile, String dealState,String eqId);
}
