package tw.pelrolio.android.ui.Declare.contract;

import java.util.List;

import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Declaration screen: pick a room and a user, fill in details, save, then open the user's QR code.
 */
public interface UserDeclareContract {
    interface Presenter {
        void start();

        void selectRoom();

        void setUserList(List<UserDeclareBean> userList);

        void onRoomSelected(RoomSignBean roomBean);

        void appendUserList(List<UserDeclareBean> userList);

        void loadUserInfo(String userId);

        /**
         * All values are passed as strings, isPass included; any conversion happens in the
         * implementation.
         */
        void submitDeclare(String id, String cardId, String sex, String address, String imagePath, String isPass);

        void onSaveClick();

        void queryUserByName(String name);

        void setClassesList(List<String> classesList);

    }

    interface View2 extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void setTvCallInUserText(String s);

        void setTvUserNameText(String s);

        void setTvRoomNumText(String s);

        void setTvUserIdText(String s);

        void setTvPhoneText(String s);

        void setTvUserTypeText(String s);

        void setRbType1Check(boolean s);

        void setRbType2Check(boolean s);

        void toSelectRoom();

        void setList(List<UserDeclareBean> userBeanList);

        void showClassesDialog(List<String> classesList);

        void getAdditionalInfoList(int type);

        /**
         * Eleven positional arguments with only the fifth an int, so the caller and the
         * implementation must agree on the order.
         */
        void getSave(String s, String s1, String s2, String s3, int s4, String s5, String s6, String s7, String s8, String s9, String s10);

        /**
         * Opens the QR code screen with the selected user's details.
         */
        void toUserQrCodeActivity(String userName, String cardID, String userType, String s, String mUserRoomID);
    }
}
