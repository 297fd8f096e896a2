/*
 * Lists what an incident dispatch screen offers. It has loaders for the dispatch permission, the
 * incident detail and the users who can take the work, plus the single-dispatch call. Text and
 * check setters fill the incident form, and other members open the delete, user-select and
 * category-select screens. Throughout, an incident is addressed by a community id and incident id
 * pair.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface DispatchView {
    //图标栏设置
    void initActionBar();

    //初始化设监听器
    void initListener();

    //退出
    void exit();

    //获取是否可以单次分派
    void getCanDispatchSinglePermission(int position);

    //分派或接单
    void gteCanAbandon(String incidentID,int fromAPP);

    //获取受理详情
    void getReportDetail(String commId,String incidentId);

    //单次分派
    void dispatchSingle(String commId,String incidentId,String content,String duty,String corpTypeId,String userNames,String userCodes,int level,String assistantNames);

    //提示信息
    void showMsg(String msg);

    //提示对话框
    void hintDialog(String phone);

    //获取可分派人员
    void getDispatchUser(String corpTypeId);

    void setBtDelEnable(boolean enable);

    void setBtDelBackground(int backgroundId);

    void setTvDispatchUserText(String dispatchUserText);

    /**
     * The responsible and complaint states each come as two setters, one per radio button.
     */
    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    /**
     * Takes an array of phone numbers. showCallDialog below takes a single one.
     */
    void showPhoneDialog(String[] phones);

    void callPhone(String phone);

    /**
     * Takes ReportDealUserBean entries, the same bean type that RelayWrittenView and RoomSignView2
     * show.
     */
    void setDealUserList(List<ReportDealUserBean> robDealUsers);

    void setTvReportCategoryText(String categoryText);

    /**
     * Takes an int visibility even though its name has no Visibility, as do setPowerVisibe and
     * setLLScheduleVisible.
     */
    void setEquipment(int visibility);

    void setTvSourceText(String sourceText);

    void setEquipmentText(String equipmentText);

    void setTvReportUserNameText(String userName);

    void setTvReportRoomNameText(String roomName);

    void setTvReportRoomSignText(String roomSignText);

    /**
     * level is the number of stars shown after the incident number.
     */
    void setTvReportNumText(String incidentNum,int level);

    void setTvReserveTimeText(String reserveTime);

    void setTvAssistantManText(String assistantText);

    void setFileList(List<FileTypeBean> fileTypeBeans);

    /**
     * Takes an ArrayList of image paths, while toPictureView on the follow-up, detail and entry
     * screens takes a single path.
     */
    void toPictureView(ArrayList<String> images);

    void setTvReportContactText(String contactText);

    void setTvReportCategoryEnable(boolean enable);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setLLScheduleVisible(int visibility);

    void setPowerVisibe(int visibility);

    void setEtReportContentText(String content);

    void showCallDialog(String phone);


    void initRecyclerView();

    void toReportDelActivity(String commid, String incidentID);

    /**
     * isSingle is the only argument; the RelayWrittenView member of the same name takes none.
     */
    void toSelectDispatchUser(boolean isSingle);

    /**
     * Has the same shape as toSelectReportCategory in RelayWrittenView: place, type, duty, then
     * commId.
     */
    void toSelectReportCategory(String place, int type, String duty, String commId);
}
