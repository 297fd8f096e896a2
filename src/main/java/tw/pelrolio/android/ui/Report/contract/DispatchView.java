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
    void getCanDispatchSinglePermission(int requestTag);

    //分派或接单
    void gteCanAbandon(String userId,int taskIntId);

    //获取受理详情
    void getReportDetail(String requestTag,String request);

    //单次分派
    void dispatchSingle(String reportCode,String femporaryUserId,String alsoLetUserId,String dealUserId,String remark,String content,String requestGuid,int reportLevel,String canDispatchUserId);

    //提示信息
    void showMsg(String msg);

    //提示对话框
    void hintDialog(String msg);

    //获取可分派人员
    void getDispatchUser(String dispatchUserType);

    void setBtDelEnable(boolean canDel);

    void setBtDelBackground(int color);

    void setTvDispatchUserText(String text);

    void setRbReportResponsible1Checked(boolean isChecked);

    void setRbReportResponsible2Checked(boolean isChecked);

    /**
     * Takes an array of keys. showCallDialog below takes a single key.
     */
    void showPhoneDialog(String[] key);

    void callPhone(String phone);

    void setDealUserList(List<ReportDealUserBean> list);

    void setTvReportCategoryText(String text);

    void setEquipment(int equipment);

    void setTvSourceText(String text);

    void setEquipmentText(String text);

    void setTvReportUserNameText(String text);

    void setTvReportRoomNameText(String text);

    void setTvReportRoomSignText(String text);

    /**
     * The number text comes with an int size.
     */
    void setTvReportNumText(String num,int size);

    void setTvReserveTimeText(String text);

    void setTvAssistantManText(String text);

    void setFileList(List<FileTypeBean> list);

    /**
     * Needs an ArrayList, not just any List.
     */
    void toPictureView(ArrayList<String> list);

    void setTvReportContactText(String text);

    void setTvReportCategoryEnable(boolean enable);

    void setRbReportComplaints1Checked(boolean b);

    void setRbReportComplaints2Checked(boolean b);

    void setLLScheduleVisible(int t);

    void setPowerVisibe(int v);

    void setEtReportContentText(String text);

    void showCallDialog(String key);


    void initRecyclerView();

    void toReportDelActivity(String idcode, String id);

    /**
     * The flag passed here is the only input for the dispatch user selection.
     */
    void toSelectDispatchUser(boolean canDispatchData);

    /**
     * roomSignId is an int, while the other ids are Strings.
     */
    void toSelectReportCategory(String roomSignName, int roomSignId, String reportCode, String receiveId);
}
