/*
 * Contract for the visitor declaration form. The presenter receives the room choice, the question
 * lists, the sex label and the six text fields. The view shows field texts, lists and a classes
 * dialog, and runs the save and the navigation calls.
 */
package tw.pelrolio.android.ui.Declare.contract;

import java.util.List;

import tw.pelrolio.android.bean.Declare.UserDeclareBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserDeclareContract {
    interface Presenter {
        void start();

        void selectRoom();

        void setQuestions(List<UserDeclareBean> questions);

        void onRoomSelected(RoomSignBean roomBean);

        void onQuestionsChanged(List<UserDeclareBean> questions);

        void onSexChecked(String sexLabel);

        /**
         * The form's six boxes in their order: owner, person, ID number, phone, site and remark.
         */
        void submitDeclare(String ownerName, String name, String idCard, String phone, String address, String remark);

        void onUserTypeClick();

        void openUserQrCode(String passCardId);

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

        void setRbType1Check(boolean isChecked);

        void setRbType2Check(boolean isChecked);

        void toSelectRoom();

        void setList(List<UserDeclareBean> userBeanList);

        void showClassesDialog(List<String> classesList);

        void getAdditionalInfoList(int type);

        /**
         * Carries the submitDeclare fields plus a customer id, a room id, an int sex code, a
         * person type and the answers as a single String. The presenter has to turn its inputs
         * into these types before it calls this method.
         */
        void getSave(String custId, String roomId, String ownerName, String name, int sex, String idCard, String phone, String personType, String address, String remark, String answers);

        /**
         * The five arguments line up with the five extra keys declared on UserQrCodeActivity: pass
         * card id, user name, card id, room name and user type.
         */
        void toUserQrCodeActivity(String passCardId, String userName, String idCard, String roomName, String userType);
    }
}
