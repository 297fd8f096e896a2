/*
 * Lists what an incident entry screen offers. It covers room sign search and selection, camera and
 * album entry points that take request codes, and dispatch users and counts. It also has two
 * upload calls: one for the image files and one for the incident content.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView2 {
    //图标栏设置
    void initActionBar();

    //获取门牌号
    void getRoomSign(String filter);

    //退出
    void exit();

    //显示信息
    void showMsg(String msg);

    void toSelectRoom();

    void setTvSelectRoomText(String text);

    void setTvTime(String time);

    void initRecyclerView();

    void setFileList(List<FileTypeBean> fileTypeBeans);

    /**
     * Takes an int, like the other visibility setters in these views.
     */
    void setLlDispatchReportVisible(int visibility);

    void setTvDispatchUserText(String text);

    void setTvDispatchNum(String num);

    void setReportType(String type);

    void getDispatchNum();

    void getDispatchUser(String corpTypeId);

    void setDealUserList(List<ReportDealUserBean> items);


    void toSelectView(int requestCode);

    void toSelectDispatchUser();

    void toCameraView(int requestCode);

    void showSelectCamera();

    /**
     * Takes only a request code, unlike the DealDetailView member of the same name, which takes
     * the place, type, category code and duty.
     */
    void toSelectReportType(int requestCode);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void setEtPhone(String phone);

    boolean checkPermission(String takePictureFromCameraPermissions);

    /**
     * dealLimit, level and drClass are ints. Every other field, including the phone and the
     * user codes, is a String.
     */
    void uploadContent(String custId, String content, String roomId, String phone, String corpTypeId, int dealLimit, int level, int drClass, String images, String reserveDate, String userNames, String userCodes);

    /**
     * Takes an array of file paths, while uploadContent gets the images as a single String.
     */
    void uploadImage(String[] files);

    void setRoomList(List<RoomSignBean> items);
}
