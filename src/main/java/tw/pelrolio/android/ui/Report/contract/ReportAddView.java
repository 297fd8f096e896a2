/*
 * Contract between the report entry screen and whatever drives it. It has setup calls for the
 * action bar, tabs, list and listeners, and setters that take text, boolean enable or check flags,
 * or int visibility for each field. It also has navigation to pickers for area, report type, room,
 * device, camera and time, plus two upload steps: one takes an array of image paths, the other
 * takes the whole report as flat arguments. The interface holds no state, so any field values live
 * in the implementing class.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportAddView {
    //初始化actionBar
    void initActionBar();

    void setTvDeviceClickable(boolean clickable);

    //初始化tab
    void initTabLayout();

    void initRecyclerView();

    void initListener();

    void showOddLayout();

    void setLlAreaNameVisible(int visibility);

    void setTvAreaNameText(String name);

    void setTvAreaNameEnable(boolean enable);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String s);

    void setTvTitle(String title);

    void setLlDeviceVisible(int visibility);

    void setImCleanVisible(int visibility);

    void setEdContentText(String s);

    /**
     * The two responsible setters and the two complaint setters each take their own boolean, and
     * nothing at this level ties the two calls of a pair together.
     */
    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setTvEquipmentText(String equipmentName);

    void setLlRoomSignVisible(int visibility);

    void setTvRoomSignText(String s);

    void setEtReportPersonText(String s);

    void setEtReportPhoneText(String s);

    void setTvTimeText(String time);

    void setTabVisible(int visibility);

    void setLlOddVisible(int visibility);

    void setLlReportSmallTypeVisible(int visibility);

    void setEdPriceEnable(boolean enable);

    void setEdSumEnable(boolean enable);

    void setDealTimeText(String dealTime);

    void result(String reportId);

    void getEquipmentNameActivity(String commId);

    /**
     * Here images travel as a String array, while uploadContent takes images as a single String,
     * so the two upload calls carry images in different shapes.
     */
    void uploadImage(String[] paths);

    /**
     * Twenty parameters in the order ReportPresenterImpl2 passes them. Only reportCategory,
     * reportFrom and billChecked are ints, so swapped Strings compile unnoticed.
     */
    void uploadContent(String reportMode, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeId, String smallTypeId, int reportCategory, String commId, int reportFrom,
                       int billChecked, String reporterName, String reporterPhone, String content, String reportNote, String reportSource, String images, String extraInfo1, String extraInfo2);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void exit();

    void getAreaName();

    void showSelectArea(List<ReportPublicAreaBean> areas);

    void showTime();

    /**
     * toCameraView and toSelectView each take only an int request code, and nothing in either
     * signature ties a given code to one of the two calls.
     */
    void toCameraView(int requestCode);

    /**
     * place comes first, then the int type, then note.
     */
    void toSelectReportType(String place, int type, String note);

    void toSelectView(int requestCode);

    void setFileList(List<FileTypeBean> list);

    /**
     * Order is place, type, big type code, note, then bill.
     */
    void toSelectReportSmallType(String place, int type, String bigTypeCode, String note,int bill);

    void toSelectRoom();

    void showArea();

    void showSelectCamera();

    void setRbreportfrom2(boolean isChecked);

    void showMsg(String msg);

    void setPlanResult(InspectionPlanIncidentBean data);
}
