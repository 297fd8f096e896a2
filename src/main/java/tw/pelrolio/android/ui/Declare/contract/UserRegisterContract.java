package tw.pelrolio.android.ui.Declare.contract;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Registration form for recording a person's entry or exit.
 */
public interface UserRegisterContract {


    interface Presenter {
        void start();

        void selectGoal();

        /**
         * UserRegisterFragment passes inOutType 1 from the out button and 0 from the into button.
         */
        void submitRegister(String temperature, String purpose, int inOutType);

        void onCheckClick();

        void showCheckResult(UserCheckScanBean userCheckBean);
    }

    interface View2 extends BaseView {
        void initListener();

        void openSelectGoal();

        void setTvUserNameText(String s);

        void setTvCardIdText(String s);

        void setTvRoomNumText(String s);

        void setTvUserTypeText(String s);

        void setTvPhoneText(String s);

        void setLayoutVisible(int visible);

        void setTvCallInUserText(String s);

        /**
         * color is a color resource id, not an ARGB value.
         */
        void setCallInTextColor(int color);

        void setEtUserIdText(String text);

        void setEtPhoneText(String text);

        void setSubmitEnabled(boolean isEnable);

        void setCancelEnabled(boolean isEnable);

        /**
         * backgroudId is a drawable resource id.
         */
        void setSubmitBackground(int backgroudId);

        void setCancelBackground(int backgroudId);

        /**
         * Sends one in/out record. On success the fragment clears both input fields.
         */
        void requestRegister(String passCardId, int inOutType, String temperature, String phone, String purpose);
    }
}
