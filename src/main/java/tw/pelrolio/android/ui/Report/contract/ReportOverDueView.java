package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * Overdue screen contract. checkPermission is its only member that returns a value.
 */
public interface ReportOverDueView {

    void getOverDueReason(String reportId);

    /**
     * Takes a double, unlike the String text setters around it.
     */
    void intentResut(double number);

    void setEnable(boolean b);

    void setStatusVisible(int visibility);

    void initActionBar();

    void initListener();

    void initRecyclerView();

    void getEquipmentNameActivity(String equipmentId);

    void setTvOverDueReasonText(String closeCauseName);

    void setTvKpiRatioText(String kpiRatio);

    void setTvRatedWorkHourText(String ratedWorkHour);

    void setTvReportSmallTypeText(String reportSmallType);

    void setTvDueAmountText(String dueAmount);

    void setTvDeviceNameText(String equipmentName);

    void setAmount(String name);

    void setBtnAmountVisible(int visibility);

    /**
     * reportSource and equipmentCount are the only ints among the five arguments.
     */
    void toSelectReportSmallType(String selectId, int reportSource, String reportContent,String reportId,int equipmentCount);

    void saveSmallType(String selectId, String reportContent,String equipmentName);

    void toSelectRoom();

    void setTvRoomSignText(String roomSign);

    void setFileList(List<FileTypeBean> list);

    void uploadImage(String[] split);

    void setTvDealInfoText(String dealInfo);

    void setLlSignUserPreviewVisible(int visibility);

    void setTvSignUserText(String signUser);

    void setRlCoseVisible(int visibility);

    void setIvSignUserPath(String path);

    void toSelectView(int tag);

    void toCameraView(int tag);

    void showMsg(String msg);

    void toPictureView(String path);

    void toPictureEditerView(String path);

    void toSignUser();

    void showSelectCamera();

    boolean checkPermission(String tagName);

    void showOverDueReasonSelectDialog(final List<ReportOverDueReasonBean> reasonList);

    /**
     * Only reportId, category, kpiRatio and unitPrice are final. That matters only inside
     * implementations.
     */
    void toServiceFeeAddActivity(final String reportId, final String category, String reportSmallType, final String kpiRatio, final String unitPrice);

    /**
     * Eleven Strings in fixed order. Here imagePaths is one String, while uploadImage takes an
     * array.
     */
    void submitContent(String remarkText, String category, String reportType,String equipmentId,String reportId,String status,String equipmentName, String description,String imagePaths, String roomSign,String overDueReason);
}
