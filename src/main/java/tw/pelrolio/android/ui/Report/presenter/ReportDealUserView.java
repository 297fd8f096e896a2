/*
 * Declares init, report mode and type, and room search and selection with a room sign list. It
 * also covers deal-user choice and selection, a dispatch count, an image flow, a four-String
 * submit and the success callback.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportDealUserView {
    void init();

    void onDealUsersSelected(List<ReportDealUserBean> dealUserBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showRoomSign(RoomSignBean roomSignBean);

    void setReportMode(String mode);

    /**
     * All four arguments are Strings, type included.
     */
    void submit(String details, String receiverPhone, String type, String time);

    /**
     * Album and camera both take an int request code.
     */
    void openAlbum(int requestCode);

    void selectType();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    /**
     * The search keyword is a String. The matching rooms go to showRoomSigns.
     */
    void searchRooms(String keyword);

    void openCamera(int requestCode);

    void selectRoom();

    void showRoomSigns(List<RoomSignBean> roomSignBeen);

    void openPicture(String url);

    void selectDealUser();

    void editPicture(String absolutePath);

    void loadDispatchNum();

    void addImage(String path);

    void selectCamera();

    /**
     * Image URLs come as one String, not as a List.
     */
    void submitContent(String urls);

    void refreshPictureList();

    void onSubmitSuccess(String message);

    void showDispatchNum(String dispatchNumText);

    void deleteImage(String path);
}
