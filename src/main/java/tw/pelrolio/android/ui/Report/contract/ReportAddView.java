package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Add-report screen contract. Images and form content are sent through separate calls.
 */
public interface ReportAddView {
    //初始化actionBar
    void initActionBar();

    void setTvDeviceClickable(boolean b);

    //初始化tab
    void initTabLayout();

    void initRecyclerView();

    void initListener();

    void isCanCheckBills();

    void setLlAreaNameVisible(int visibility);

    void setTvAreaNameText(String name);

    void setTvAreaNameEnable(boolean i);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String s);

    void setTvTitle(String title);

    void setLlDeviceVisible(int visibility);

    void setImCleanVisible(int visibility);

    void setEdContentText(String s);

    void setRbReportResponsible1Checked(boolean b);

    void setRbReportResponsible2Checked(boolean b);

    void setRbReportComplaints1Checked(boolean b);

    void setRbReportComplaints2Checked(boolean b);

    void setTvEquipmentText(String equipmentName);

    void setLlRoomSignVisible(int visibility);

    void setTvRoomSignText(String s);

    void setEtReportPersonText(String s);

    void setEtReportPhoneText(String s);

    void setTvTimeText(String time);

    void setTabVisible(int visibility);

    void setLlOddVisible(int visibility);

    void setLlReportSmallTypeVisible(int visibility);

    void setEdPriceEnable(boolean b);

    void setEdSumEnable(boolean b);

    void setDealTimeText(String dealTime);

    void result(String name);

    void getEquipmentNameActivity(String id);

    void uploadImage(String[] strings);

    /**
     * Twenty parameters in the order ReportPresenterImpl2 passes them. Only reportCategory,
     * reportFrom and billChecked are ints, so swapped Strings compile unnoticed.
     */
    void uploadContent(String reportMode, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeId, String smallTypeId, int reportCategory, String commId, int reportFrom,
                       int billChecked, String reporterName, String reporterPhone, String content, String reportNote, String reportSource, String images, String extraInfo1, String extraInfo2);

    void toPictureEditerView(String text);

    void toPictureView(String text);

    void exit();

    void getAreaName();

    void showSelectArea(List<ReportPublicAreaBean> d);

    void showTime();

    void toCameraView(int tag);

    /**
     * tag_name comes first, then the int tag, then name.
     */
    void toSelectReportType(String tag_name, int tag, String name);

    void toSelectView(int tag);

    void setFileList(List<FileTypeBean> strings);

    /**
     * Order is title, num, big type id, big type name, then type.
     */
    void toSelectReportSmallType(String title, int num, String big_type_id, String big_type_name,int type);

    void toSelectRoom();

    void showArea();

    void showSelectCamera();

    void setRbreportfrom2(boolean isChecked);

    void showMsg(String msg);

    /**
     * Takes a bean from the InspectionPlan package, the only such type in this contract.
     */
    void setPlanResult(InspectionPlanIncidentBean data);
}
