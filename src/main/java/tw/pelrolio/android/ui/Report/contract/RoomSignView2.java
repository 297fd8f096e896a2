package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView2 {
    //图标栏设置
    void initActionBar();

    //获取门牌号
    void getRoomSign(String roomSignId);

    //退出
    void exit();

    //显示信息
    void showMsg(String msg);

    void toSelectRoom();

    void setTvSelectRoomText(String text);

    void setTvTime(String operationTime);

    void initRecyclerView();

    void setFileList(List<FileTypeBean> list);

    void setLlDispatchReportVisible(int visible);

    void setTvDispatchUserText(String text);

    void setTvDispatchNum(String text);

    void setReportType(String text);

    void getDispatchNum();

    void getDispatchUser(String canDispatchTag);

    void setDealUserList(List<ReportDealUserBean> list);


    void toSelectView(int select_num);

    void toSelectDispatchUser();

    void toCameraView(int type);

    void showSelectCamera();

    void toSelectReportType(int type);

    void toPictureEditerView(String filename);

    void toPictureView(String Id);

    void setEtPhone(String value);

    boolean checkPermission(String takePictureFromCameraPermissions);

    /**
     * type, floor and roomsignid are ints. Every other field, including the phone and the
     * attachment id, is a String.
     */
    void uploadContent(String code, String dispatchPeople, String dealPeople, String procedures, String remark, int type, int floor, int roomsignid, String reportContent, String userPhone, String userName, String attachmentId);

    /**
     * Takes the selected images as a String array.
     */
    void uploadImage(String[] select_result);

    void setRoomList(List<RoomSignBean> list);
}
